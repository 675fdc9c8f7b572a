/*
 * Binds the score page's eight views into the activity's fields: the toolbar, avatar, name,
 * license number, rank, personal-info block, score list and root layout. bind looks up each view
 * by id under the source, casts it to the field's type and assigns it, naming the field in the
 * description string. No click listeners are set here. unbind sets all eight fields back to null.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkerCheckScoreActivity$$ViewBinder<T extends WorkerCheckScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is bound here, but its back action is set up in the activity.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    // The avatar is cast to CircleImageView, so the layout's view with this id must be that type.
    view = finder.findRequiredView(source, R.id.head_sculpture, "field 'mHeadSculpture'");
    target.mHeadSculpture = finder.castView(view, R.id.head_sculpture, "field 'mHeadSculpture'");
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.work_license, "field 'mWorkLicense'");
    target.mWorkLicense = finder.castView(view, R.id.work_license, "field 'mWorkLicense'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.personalInfor, "field 'mPersonalInfor'");
    target.mPersonalInfor = finder.castView(view, R.id.personalInfor, "field 'mPersonalInfor'");
    // The score list receives its adapter from the activity once the exam data arrives.
    view = finder.findRequiredView(source, R.id.check_listview, "field 'mCheckListview'");
    target.mCheckListview = finder.castView(view, R.id.check_listview, "field 'mCheckListview'");
    view = finder.findRequiredView(source, R.id.activity_check_score, "field 'mActivityCheckScore'");
    target.mActivityCheckScore = finder.castView(view, R.id.activity_check_score, "field 'mActivityCheckScore'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared here, one for one.
    target.mGuToolBar = null;
    target.mHeadSculpture = null;
    target.mUsername = null;
    target.mWorkLicense = null;
    target.mRank = null;
    target.mPersonalInfor = null;
    target.mCheckListview = null;
    target.mActivityCheckScore = null;
  }
}
