/*
 * Binds the detail activity's six views by resource id into its fields when the activity is bound,
 * and clears them again on unbind.
 */
package com.zx.amall.ui.activity.study;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

// Generated code from Butter Knife. Do not modify!
public class WorkerStudyNewDetailActivity$$ViewBinder<T extends WorkerStudyNewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is missing from the layout. castView then casts
   * the view to the field's declared type, so a layout view of another type fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.tital, "field 'mTital'");
    target.mTital = finder.castView(view, R.id.tital, "field 'mTital'");
    view = finder.findRequiredView(source, R.id.tv_intergral, "field 'tvIntergral'");
    target.tvIntergral = finder.castView(view, R.id.tv_intergral, "field 'tvIntergral'");
    view = finder.findRequiredView(source, R.id.keep1, "field 'keep1'");
    target.keep1 = finder.castView(view, R.id.keep1, "field 'keep1'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views; a field used after this will
   * throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTime = null;
    target.mContent = null;
    target.mGuToolBar = null;
    target.mTital = null;
    target.tvIntergral = null;
    target.keep1 = null;
  }
}
