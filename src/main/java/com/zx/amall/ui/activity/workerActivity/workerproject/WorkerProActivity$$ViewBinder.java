/*
 * Binds the four views of WorkerProActivity's layout into its fields. bind looks up each view by
 * resource id through the Finder, which fails if the id is absent. It casts the view to the
 * field's type and stores it, and unbind nulls the same four fields so the activity stops holding
 * the views.
 */
package com.zx.amall.ui.activity.workerActivity.workerproject;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkerProActivity$$ViewBinder<T extends WorkerProActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is only used in the error the Finder raises when a required view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = finder.castView(view, R.id.slidingTabLayout, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.serach_editview, "field 'mSerachEditview'");
    target.mSerachEditview = finder.castView(view, R.id.serach_editview, "field 'mSerachEditview'");
  }
  @Override
  public void unbind(T target) {
    target.mGuToolBar = null;
    target.mSlidingTabLayout = null;
    target.mViewpager = null;
    target.mSerachEditview = null;
  }
}
