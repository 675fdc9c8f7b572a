/*
 * Finds the toolbar and the pager in ImagesDetailsActivity's layout by id and assigns them to its
 * fields, failing with the quoted field name if one is missing or has the wrong type. Unbind sets
 * both fields back to null.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class ImagesDetailsActivity$$ViewBinder<T extends ImagesDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'");
    target.guToolbar = finder.castView(view, R.id.gu_toolbar, "field 'guToolbar'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
  }

  @Override public void unbind(T target) {
    target.guToolbar = null;
    target.viewPage = null;
  }
}
