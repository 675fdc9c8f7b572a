/*
 * Binds the exam center's grade label, its two buttons and its toolbar into the activity's fields.
 * The grade label and both buttons send clicks to the single handler onViewClicked(View), each
 * through its own debouncing listener. The toolbar is bound as a field only. unbind nulls all four
 * fields.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class TestCenterActivity$$ViewBinder<T extends TestCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exam_grade, "field 'mExamGrade' and method 'onViewClicked'");
    target.mExamGrade = finder.castView(view, R.id.exam_grade, "field 'mExamGrade'");
    // The clicked view p0 is passed on so the shared handler can tell, by id, which of the three
    // views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.enter_exam, "field 'mEnterExam' and method 'onViewClicked'");
    target.mEnterExam = finder.castView(view, R.id.enter_exam, "field 'mEnterExam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_score, "field 'mCheckScore' and method 'onViewClicked'");
    target.mCheckScore = finder.castView(view, R.id.check_score, "field 'mCheckScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is set on the toolbar; its back action is set up in the activity itself.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the four fields ends the activity's hold on its views after unbind.
    target.mExamGrade = null;
    target.mEnterExam = null;
    target.mCheckScore = null;
    target.mGuToolBar = null;
  }
}
