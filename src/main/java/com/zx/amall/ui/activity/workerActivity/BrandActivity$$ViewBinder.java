/*
 * Connects the brand screen's toolbar and tag flow layout to the target activity's fields,
 * throwing if either id is missing, and nulls both fields again on unbind.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.tagFlowLayout, "field 'mTagFlowLayout'");
  }

  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mTagFlowLayout = null;
  }
}
