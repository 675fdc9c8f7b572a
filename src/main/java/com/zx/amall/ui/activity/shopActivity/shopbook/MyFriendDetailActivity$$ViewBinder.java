/*
 * Binds the friend detail activity's views and click handlers by resource id, and releases them
 * again. bind looks up each view in source, casts it to the type of the matching field and assigns
 * it directly to the target, which is why those fields cannot be private. Three of the views also
 * get a click listener, and every one of those listeners forwards to the same
 * target.onViewClicked. unbind is the reverse: it nulls every field that bind assigned. It is
 * called with the same target once the views are no longer needed.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

/**
 * Generic over T so one binder serves MyFriendDetailActivity and any subclass of it without casts;
 * the subclass inherits the same package-private fields.
 */
public class MyFriendDetailActivity$$ViewBinder<T extends MyFriendDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so if the inflated layout lacks any of these ids, binding fails
   * at once with the quoted description instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the method because this one view feeds both
    // bindings, so an error message points at both.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The same handler serves back, phone and message; it tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only: each is found, cast to its field type and assigned,
    // with no listener attached.
    view = finder.findRequiredView(source, R.id.circle_image, "field 'mCircleImage'");
    target.mCircleImage = finder.castView(view, R.id.circle_image, "field 'mCircleImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.grade, "field 'mGrade'");
    target.mGrade = finder.castView(view, R.id.grade, "field 'mGrade'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.program_num, "field 'mProgramNum'");
    target.mProgramNum = finder.castView(view, R.id.program_num, "field 'mProgramNum'");
    view = finder.findRequiredView(source, R.id.identification, "field 'mIdentification'");
    target.mIdentification = finder.castView(view, R.id.identification, "field 'mIdentification'");
    view = finder.findRequiredView(source, R.id.server_area, "field 'mServerArea'");
    target.mServerArea = finder.castView(view, R.id.server_area, "field 'mServerArea'");
    view = finder.findRequiredView(source, R.id.server_shop, "field 'mServerShop'");
    target.mServerShop = finder.castView(view, R.id.server_shop, "field 'mServerShop'");
    view = finder.findRequiredView(source, R.id.grade_name, "field 'mGradeName'");
    target.mGradeName = finder.castView(view, R.id.grade_name, "field 'mGradeName'");
    view = finder.findRequiredView(source, R.id.work_license, "field 'mWorkLicense'");
    target.mWorkLicense = finder.castView(view, R.id.work_license, "field 'mWorkLicense'");
    view = finder.findRequiredView(source, R.id.platform_license, "field 'mPlatformLicense'");
    target.mPlatformLicense = finder.castView(view, R.id.platform_license, "field 'mPlatformLicense'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'mAge'");
    target.mAge = finder.castView(view, R.id.age, "field 'mAge'");
    view = finder.findRequiredView(source, R.id.work_time, "field 'mWorkTime'");
    target.mWorkTime = finder.castView(view, R.id.work_time, "field 'mWorkTime'");
    view = finder.findRequiredView(source, R.id.special_pro, "field 'mSpecialPro'");
    target.mSpecialPro = finder.castView(view, R.id.special_pro, "field 'mSpecialPro'");
    // castView checks the view against the declared field type, so changing a field's type in the
    // activity without changing the layout fails here.
    view = finder.findRequiredView(source, R.id.score_LinearLayout, "field 'mScoreLinearLayout'");
    target.mScoreLinearLayout = finder.castView(view, R.id.score_LinearLayout, "field 'mScoreLinearLayout'");
    view = finder.findRequiredView(source, R.id.guViewphone, "field 'mGuViewphone'");
    target.mGuViewphone = finder.castView(view, R.id.guViewphone, "field 'mGuViewphone'");
    view = finder.findRequiredView(source, R.id.certificateGrid, "field 'mCertificateGrid'");
    target.mCertificateGrid = finder.castView(view, R.id.certificateGrid, "field 'mCertificateGrid'");
    view = finder.findRequiredView(source, R.id.mycertificate_Layout, "field 'mMycertificateLayout'");
    target.mMycertificateLayout = finder.castView(view, R.id.mycertificate_Layout, "field 'mMycertificateLayout'");
  }

  /**
   * Clears every field that bind assigned so the activity no longer holds references to its views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mPhone = null;
    target.mMessage = null;
    target.mCircleImage = null;
    target.mName = null;
    target.mGrade = null;
    target.mScore = null;
    target.mProgramNum = null;
    target.mIdentification = null;
    target.mServerArea = null;
    target.mServerShop = null;
    target.mGradeName = null;
    target.mWorkLicense = null;
    target.mPlatformLicense = null;
    target.mSex = null;
    target.mAge = null;
    target.mWorkTime = null;
    target.mSpecialPro = null;
    target.mScoreLinearLayout = null;
    target.mGuViewphone = null;
    target.mCertificateGrid = null;
    target.mMycertificateLayout = null;
  }
}
