/*
 * Binds the toolbar, RecyclerView and refresh layout of ShopProjectComplainActivity to its fields
 * by id, and clears them again on unbind. Each lookup is required, so a layout that lacks one of
 * these three ids fails as soon as bind runs.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopProjectComplainActivity$$ViewBinder<T extends ShopProjectComplainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each found view is cast to its field's declared type, for example R.id.refreshLayout to
   * SmartRefreshLayout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guToolbar = finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'");
    target.recycleView = finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Drops all three view references so the activity stops holding them.
   */
  @Override
  public void unbind(T target) {
    target.guToolbar = null;
    target.recycleView = null;
    target.mRefreshLayout = null;
  }
}
