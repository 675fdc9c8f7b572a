/*
 * Fills the six view fields of LoginActivity from its layout and clears them again. bind looks
 * each id up in source through the finder, which requires that the view exist, then casts it to
 * the field's type; the quoted field name is the label used in error messages. unbind sets the
 * same six fields back to null so the activity stops holding view references. The two methods must
 * list the same fields.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class LoginActivity$$ViewBinder<T extends com.zx.amall.ui.activity.loginActivity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceshop_btn, "field 'mServiceshopBtn'");
    target.mServiceshopBtn = finder.castView(view, R.id.serviceshop_btn, "field 'mServiceshopBtn'");
    view = finder.findRequiredView(source, R.id.builder_btn, "field 'mBuilderBtn'");
    target.mBuilderBtn = finder.castView(view, R.id.builder_btn, "field 'mBuilderBtn'");
    view = finder.findRequiredView(source, R.id.radioGroup_one, "field 'mRadioGroupOne'");
    target.mRadioGroupOne = finder.castView(view, R.id.radioGroup_one, "field 'mRadioGroupOne'");
    view = finder.findRequiredView(source, R.id.inspector_btn, "field 'mInspectorBtn'");
    target.mInspectorBtn = finder.castView(view, R.id.inspector_btn, "field 'mInspectorBtn'");
    view = finder.findRequiredView(source, R.id.radioGroup_two, "field 'mRadioGroupTwo'");
    target.mRadioGroupTwo = finder.castView(view, R.id.radioGroup_two, "field 'mRadioGroupTwo'");
    // The id here is public_btn but the field is mNextBtn, so renaming either one means updating
    // both strings on these two lines.
    view = finder.findRequiredView(source, R.id.public_btn, "field 'mNextBtn'");
    target.mNextBtn = finder.castView(view, R.id.public_btn, "field 'mNextBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mServiceshopBtn = null;
    target.mBuilderBtn = null;
    target.mRadioGroupOne = null;
    target.mInspectorBtn = null;
    target.mRadioGroupTwo = null;
    target.mNextBtn = null;
  }
}
