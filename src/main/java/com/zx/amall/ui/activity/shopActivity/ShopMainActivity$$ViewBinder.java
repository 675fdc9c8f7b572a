/*
 * Connects the shop main screen's toolbar, pager and tab bar views to the activity's fields, and
 * clears them again. bind looks each view up by id as a required view and casts it to the field's
 * type. unbind nulls the same three fields.
 */
package com.zx.amall.ui.activity.shopActivity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopMainActivity$$ViewBinder<T extends ShopMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_toolBar, "field 'shopToolBar'");
    target. shopToolBar= finder.castView(view, R.id.shop_toolBar, "field 'shopToolBar'");
    view = finder.findRequiredView(source, R.id.shop_vp, "field 'shopVp'");
    target.shopVp = finder.castView(view, R.id.shop_vp, "field 'shopVp'");
    view = finder.findRequiredView(source, R.id.shop_commonTab, "field 'shopCommonTab'");
    target.shopCommonTab = finder.castView(view, R.id.shop_commonTab, "field 'shopCommonTab'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the activity holds no references to these views after unbinding.
    target. shopToolBar= null;
    target.shopVp = null;
    target.shopCommonTab = null;
  }
}
