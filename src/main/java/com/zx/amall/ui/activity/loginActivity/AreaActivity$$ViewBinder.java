/*
 * Binds AreaActivity's toolbar and its province and city lists from the given source, using the
 * ids gutoolbar, provincelist and citylist; unbind nulls all three. Each lookup is required, so a
 * layout that lacks any of these ids fails when bind runs rather than later.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mGuToolBar = finder.castView((View) finder.findRequiredView(source, R.id.gutoolbar, "field 'mGuToolBar'"), R.id.gutoolbar, "field 'mGuToolBar'");
    target.mProvincelist = finder.castView((View) finder.findRequiredView(source, R.id.provincelist, "field 'mProvincelist'"), R.id.provincelist, "field 'mProvincelist'");
    target.mCitylist = finder.castView((View) finder.findRequiredView(source, R.id.citylist, "field 'mCitylist'"), R.id.citylist, "field 'mCitylist'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mProvincelist = null;
    target.mCitylist = null;
  }
}
