/*
 * Binds the start screen's views for ButterKnife. bind first runs the base binder, then looks up
 * the top bar and the start image by id, failing with the quoted field name if either is missing.
 * unbind clears both fields after the base unbind.
 */
package com.bx.bx_voice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;

public class MyStartActivity$$ViewBinder<T extends MyStartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_topbar, "field 'mLltop'");
    target.mLltop = finder.castView(view, R.id.ll_topbar, "field 'mLltop'");
    view = finder.findRequiredView(source, R.id.img_start, "field 'imgStart'");
    target.imgStart = finder.castView(view, R.id.img_start, "field 'imgStart'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLltop = null;
    target.imgStart = null;
  }
}
