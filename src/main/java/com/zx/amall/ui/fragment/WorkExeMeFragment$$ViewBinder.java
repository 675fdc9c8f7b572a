/*
 * Puts the views of a WorkExeMeFragment layout into the fragment's fields and sends four of them
 * to its click handler. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. For linearLayout, guViewSetting, project_appraisal and
 * my_integral it also sets a listener that calls target.onViewClicked. unbind sets the same twelve
 * fields back to null. The fragment calls bind from onCreateView and unbind from onDestroyView, so
 * the fields hold views only between those two calls.
 */
package com.zx.amall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class WorkExeMeFragment$$ViewBinder<T extends WorkExeMeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout, and the
    // text names the field for that error message.
    view = finder.findRequiredView(source, R.id.headimage, "field 'mHeadimage'");
    target.mHeadimage = finder.castView(view, R.id.headimage, "field 'mHeadimage'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this one method, and the fragment tells them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.guViewSetting, "field 'mGuViewSetting' and method 'onViewClicked'");
    target.mGuViewSetting = finder.castView(view, R.id.guViewSetting, "field 'mGuViewSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.program_num, "field 'mProgramNum'");
    target.mProgramNum = finder.castView(view, R.id.program_num, "field 'mProgramNum'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.grade, "field 'mGrade'");
    target.mGrade = finder.castView(view, R.id.grade, "field 'mGrade'");
    view = finder.findRequiredView(source, R.id.rzimage, "field 'mRzimage'");
    target.mRzimage = finder.castView(view, R.id.rzimage, "field 'mRzimage'");
    view = finder.findRequiredView(source, R.id.project_appraisal, "field 'mProjectAppraisal' and method 'onViewClicked'");
    target.mProjectAppraisal = finder.castView(view, R.id.project_appraisal, "field 'mProjectAppraisal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.woeker_score, "field 'mWoekerScore'");
    target.mWoekerScore = finder.castView(view, R.id.woeker_score, "field 'mWoekerScore'");
    view = finder.findRequiredView(source, R.id.bg_image, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.bg_image, "field 'mBgImage'");
    view = finder.findRequiredView(source, R.id.my_integral, "field 'myIntegral' and method 'onViewClicked'");
    target.myIntegral = finder.castView(view, R.id.my_integral, "field 'myIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, which the fragment no longer
   * holds once this runs.
   */
  @Override
  public void unbind(T target) {
    target.mHeadimage = null;
    target.mLinearLayout = null;
    target.mGuViewSetting = null;
    target.mName = null;
    target.mProgramNum = null;
    target.mLocation = null;
    target.mGrade = null;
    target.mRzimage = null;
    target.mProjectAppraisal = null;
    target.mWoekerScore = null;
    target.mBgImage = null;
    target.myIntegral = null;
  }
}
