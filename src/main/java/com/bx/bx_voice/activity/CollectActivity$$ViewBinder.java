/*
 * Adds the collect screen's two lists to the header binding. Each method runs the BaseActivity
 * binder first, so the header fields are bound or cleared too, then handles mListView and
 * mRecyclerView; a missing id makes the required lookup fail.
 */
package com.bx.bx_voice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;

public class CollectActivity$$ViewBinder<T extends com.bx.bx_voice.activity.CollectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.collect_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.collect_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycleView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.mRecyclerView = null;
  }
}
