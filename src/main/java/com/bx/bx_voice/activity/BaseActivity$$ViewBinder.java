/*
 * Connects the four shared header views of a BaseActivity to its fields and clears them again.
 * bind looks each view up by resource id in source, casts it to the field's type and assigns it.
 * unbind sets the same four fields back to null, and the subclass binders below call both methods
 * first.
 */
package com.bx.bx_voice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;

public class BaseActivity$$ViewBinder<T extends com.bx.bx_voice.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_center_head, "field 'mRlHeadtitle'");
    target.mRlHeadtitle = finder.castView(view, R.id.rl_center_head, "field 'mRlHeadtitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  @Override public void unbind(T target) {
    target.mRlHeadtitle = null;
    target.tvOk = null;
    target.tvTitle = null;
    target.imgBack = null;
  }
}
