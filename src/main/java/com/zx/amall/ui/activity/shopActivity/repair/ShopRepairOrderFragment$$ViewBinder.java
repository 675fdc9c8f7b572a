/*
 * Connects ShopRepairOrderFragment's orderRecycle and mRefreshLayout fields to the views in its
 * inflated layout. bind looks up each id as a required view and casts it into its field, and
 * unbind sets both fields back to null.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;

public class ShopRepairOrderFragment$$ViewBinder<T extends ShopRepairOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_recycle, "field 'orderRecycle'");
    target.orderRecycle = finder.castView(view, R.id.order_recycle, "field 'orderRecycle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView, so it holds no view
   * references once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.orderRecycle = null;
    target.mRefreshLayout = null;
  }
}
