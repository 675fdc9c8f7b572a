/*
 * Connects a MessageInteractActivity to its layout: bind finds the required guToolBar, listView
 * and refreshLayout views in the source and stores them, cast to the field types, in mGuToolBar,
 * mRecyclerView and mRefreshLayout. unbind sets all three fields back to null.
 */
package com.zx.amall.rongyun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class MessageInteractActivity$$ViewBinder<T extends MessageInteractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.listView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
