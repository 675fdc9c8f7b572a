/*
 * Connects ShopOrderFragment's two view fields to their layout views. bind looks up each required
 * view by id in the source and casts it into the field, and unbind sets both fields back to null
 * so the fragment holds no view references once its view is gone.
 */
package com.zx.amall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;

public class ShopOrderFragment$$ViewBinder<T extends ShopOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_recycle, "field 'orderRecycle'");
    target.orderRecycle = finder.castView(view, R.id.order_recycle, "field 'orderRecycle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.orderRecycle = null;
    target.mRefreshLayout = null;
  }
}
