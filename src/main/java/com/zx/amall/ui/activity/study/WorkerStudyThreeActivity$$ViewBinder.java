/*
 * Binds the toolbar and the list view of the study-category screen by id, and nulls both fields on
 * unbind.
 */
package com.zx.amall.ui.activity.study;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

// Generated code from Butter Knife. Do not modify!
public class WorkerStudyThreeActivity$$ViewBinder<T extends WorkerStudyThreeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent, and castView checks the view against the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'");
    target.guToolBar = finder.castView(view, R.id.guToolBar, "field 'guToolBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.guToolBar = null;
    target.recyclerView = null;
  }
}
