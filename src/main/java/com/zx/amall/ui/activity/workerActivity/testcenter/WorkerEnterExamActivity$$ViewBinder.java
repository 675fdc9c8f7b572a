/*
 * Looks up the exam screen's toolbar and its non-swiping question pager by resource id, casts them
 * into the activity's two fields on bind, and sets both fields back to null on unbind.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuNoslipViewPager;
import com.zx.amall.view.GuToolBar;

public class WorkerEnterExamActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.testcenter.WorkerEnterExamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = (GuToolBar) finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.examViewPager, "field 'mExamViewPager'");
    target.mExamViewPager = (GuNoslipViewPager) finder.castView(view, R.id.examViewPager, "field 'mExamViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mExamViewPager = null;
  }
}
