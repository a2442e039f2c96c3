package com.bx.bx_voice.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bx.bx_voice.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CollectActivity$$ViewBinder<T extends com.bx.bx_voice.activity.CollectActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.collect_listview, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.collect_listview, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.recycleView, "field 'mRecyclerView'");
    target.mRecyclerView = (PullToRefreshListView) finder.castView(view, R.id.recycleView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mListView = null;
    target.mRecyclerView = null;
  }
}
