/*
 * Binds the toolbar and shop list of OfflineActivity by id through the finder, which requires that
 * each view exist, casting each one to its field type. unbind nulls the same two fields, so the
 * two methods must stay in step.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class OfflineActivity$$ViewBinder<T extends com.zx.amall.ui.activity.loginActivity.OfflineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gutoolbar, "field 'mGutoolbar'");
    target.mGutoolbar = finder.castView(view, R.id.gutoolbar, "field 'mGutoolbar'");
    view = finder.findRequiredView(source, R.id.shoplist, "field 'mShoplist'");
    target.mShoplist = finder.castView(view, R.id.shoplist, "field 'mShoplist'");
  }

  @Override
  public void unbind(T target) {
    target.mGutoolbar = null;
    target.mShoplist = null;
  }
}
