/*
 * Binds the nine views of the shop-info screen to the matching fields of a ShopInfoActivity, and
 * clears those fields again. bind looks up each id in the source through the finder and casts the
 * view to the field's declared type. ButterKnife's finder throws when a required view is absent or
 * has the wrong type, so a layout missing any of these ids fails at bind time rather than later.
 * unbind sets every field back to null so the activity no longer holds the views.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class ShopInfoActivity$$ViewBinder<T extends ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field name as a description, which the finder puts in its error message
   * when the id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.logolmage, "field 'mLogolmage'");
    target.mLogolmage = finder.castView(view, R.id.logolmage, "field 'mLogolmage'");
    view = finder.findRequiredView(source, R.id.shopname, "field 'mShopname'");
    target.mShopname = finder.castView(view, R.id.shopname, "field 'mShopname'");
    view = finder.findRequiredView(source, R.id.shopphone, "field 'mShopphone'");
    target.mShopphone = finder.castView(view, R.id.shopphone, "field 'mShopphone'");
    view = finder.findRequiredView(source, R.id.shopServerArea, "field 'mShopServerArea'");
    target.mShopServerArea = finder.castView(view, R.id.shopServerArea, "field 'mShopServerArea'");
    view = finder.findRequiredView(source, R.id.shopaddress, "field 'mShopaddress'");
    target.mShopaddress = finder.castView(view, R.id.shopaddress, "field 'mShopaddress'");
    view = finder.findRequiredView(source, R.id.shopHours, "field 'mShopHours'");
    target.mShopHours = finder.castView(view, R.id.shopHours, "field 'mShopHours'");
    view = finder.findRequiredView(source, R.id.shopProfile, "field 'mShopProfile'");
    target.mShopProfile = finder.castView(view, R.id.shopProfile, "field 'mShopProfile'");
    view = finder.findRequiredView(source, R.id.nineGrid, "field 'mNineGrid'");
    target.mNineGrid = finder.castView(view, R.id.nineGrid, "field 'mNineGrid'");
  }

  /**
   * Clears the same nine fields that bind sets, so any view added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mLogolmage = null;
    target.mShopname = null;
    target.mShopphone = null;
    target.mShopServerArea = null;
    target.mShopaddress = null;
    target.mShopHours = null;
    target.mShopProfile = null;
    target.mNineGrid = null;
  }
}
