/*
 * Copies the four views of WorkerStudyDetail's layout into its @Bind fields when ButterKnife binds
 * the activity, and clears them again on unbind. Each lookup is required, so a layout missing one
 * of these ids makes binding fail with the quoted field name.
 */
package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class WorkerStudyDetail$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.tital, "field 'mTital'");
    target.mTital = finder.castView(view, R.id.tital, "field 'mTital'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  /**
   * Drops the view references so the target no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mTital = null;
    target.mTime = null;
    target.mContent = null;
  }
}
