/*
 * Connects LookImagesActivity's toolbar and image pager fields to the views with ids gu_toolbar
 * and view_page, and clears both again on unbind.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.ViewPagerFixed;

public class LookImagesActivity$$ViewBinder<T extends LookImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks this id, so the
    // layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
  }

  @Override
  public void unbind(T target) {
    target.guToolbar = null;
    target.viewPage = null;
  }
}
