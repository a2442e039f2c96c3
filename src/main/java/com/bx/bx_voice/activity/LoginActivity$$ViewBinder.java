/*
 * Binds the login screen's views on top of the shared header. bind runs the BaseActivity binder
 * first, then looks up, casts and stores the top bar, the phone and code inputs, the code-request
 * button and the login button. unbind clears the header fields through super and then nulls these
 * five. Every lookup is required, so a layout lacking any of these ids makes binding fail with the
 * quoted field description.
 */
package com.bx.bx_voice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;

public class LoginActivity$$ViewBinder<T extends com.bx.bx_voice.activity.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'mllTopbar'");
    target.mllTopbar = finder.castView(view, R.id.ll_topbar, "field 'mllTopbar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'mEtYanZhengMa'");
    target.mEtYanZhengMa = finder.castView(view, R.id.et_yanzhengma, "field 'mEtYanZhengMa'");
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'mTvYanZhengMa'");
    target.mTvYanZhengMa = finder.castView(view, R.id.tv_yanzhengma, "field 'mTvYanZhengMa'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mllTopbar = null;
    target.mEtPhone = null;
    target.mEtYanZhengMa = null;
    target.mTvYanZhengMa = null;
    target.mTvLogin = null;
  }
}
