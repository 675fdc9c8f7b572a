/*
 * Connects the company-profile screen's five text views and toolbar to the target activity's
 * fields. Each id goes through findRequiredView, which throws if the layout lacks it, and
 * castView, which converts the view to the field's type; the description strings name the field in
 * that error. unbind sets all six fields back to null so the activity no longer holds its views.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class CompanyProfileActivity$$ViewBinder<T extends CompanyProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopdesc, "field 'mShopdesc'");
    target.mShopdesc = finder.castView(view, R.id.shopdesc, "field 'mShopdesc'");
    view = finder.findRequiredView(source, R.id.shoptime, "field 'mShoptime'");
    target.mShoptime = finder.castView(view, R.id.shoptime, "field 'mShoptime'");
    view = finder.findRequiredView(source, R.id.shoptype, "field 'mShoptype'");
    target.mShoptype = finder.castView(view, R.id.shoptype, "field 'mShoptype'");
    view = finder.findRequiredView(source, R.id.shoplocation, "field 'mShoplocation'");
    target.mShoplocation = finder.castView(view, R.id.shoplocation, "field 'mShoplocation'");
    view = finder.findRequiredView(source, R.id.shopphone, "field 'mShopphone'");
    target.mShopphone = finder.castView(view, R.id.shopphone, "field 'mShopphone'");
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
  }

  @Override public void unbind(T target) {
    target.mShopdesc = null;
    target.mShoptime = null;
    target.mShoptype = null;
    target.mShoplocation = null;
    target.mShopphone = null;
    target.mGuToolBar = null;
  }
}
