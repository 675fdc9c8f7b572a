/*
 * Looks up the score screen's toolbar, score text, pass or fail image, confirm button and root
 * layout by resource id and casts each into the matching activity field. unbind sets all five
 * fields back to null.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkerExamScoreActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.testcenter.WorkerExamScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the layout lacks that id, so all five views
    // must exist in activity_worker_exam_score.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = (GuToolBar) finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = (TextView) finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.is_Tgimage, "field 'mIsTgimage'");
    target.mIsTgimage = (ImageView) finder.castView(view, R.id.is_Tgimage, "field 'mIsTgimage'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mConfirm = (Button) finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.activity_exam_score, "field 'mActivityExamScore'");
    target.mActivityExamScore = (LinearLayout) finder.castView(view, R.id.activity_exam_score, "field 'mActivityExamScore'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this activity's references to its views once it is unbound.
    target.mGuToolBar = null;
    target.mScore = null;
    target.mIsTgimage = null;
    target.mConfirm = null;
    target.mActivityExamScore = null;
  }
}
