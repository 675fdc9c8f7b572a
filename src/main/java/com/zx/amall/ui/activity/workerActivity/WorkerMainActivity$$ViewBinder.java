/*
 * Finds the toolbar, pager and tab bar in the given source by their ids, casts each view to the
 * type of its activity field and stores it there. Unbinding sets all three fields back to null.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkerMainActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.WorkerMainActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted field description when the id is missing. castView
    // converts the found view to the declared field type.
    view = finder.findRequiredView(source, R.id.shop_toolBar, "field 'shopToolBar'");
    target.shopToolBar = finder.castView(view, R.id.shop_toolBar, "field 'shopToolBar'");
    view = finder.findRequiredView(source, R.id.shop_vp, "field 'shopVp'");
    target.shopVp = finder.castView(view, R.id.shop_vp, "field 'shopVp'");
    view = finder.findRequiredView(source, R.id.shop_commonTab, "field 'shopCommonTab'");
    target.shopCommonTab = finder.castView(view, R.id.shop_commonTab, "field 'shopCommonTab'");
  }

  @Override
  public void unbind(T target) {

    target.shopToolBar = null;
    target.shopVp = null;
    target.shopCommonTab = null;
  }
}
