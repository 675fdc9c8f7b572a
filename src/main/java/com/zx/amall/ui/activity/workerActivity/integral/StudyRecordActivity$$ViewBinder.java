/*
 * Connects StudyRecordActivity's toolbar and record list fields to their layout views and clears
 * them on unbind. findRequiredView and castView make a missing view, or one of another type, fail
 * during bind, with the quoted field name in the error.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class StudyRecordActivity$$ViewBinder<T extends StudyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.<GuToolBar>castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.xlv_study_record, "field 'xlvStudyRecord'");
    target.xlvStudyRecord = finder.<XRecyclerView>castView(view, R.id.xlv_study_record, "field 'xlvStudyRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the two fields that bind set.
    target.toolBar = null;
    target.xlvStudyRecord = null;
  }
}
