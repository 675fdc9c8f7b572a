/*
 * Wires the edit-profile screen's views into an EditInfoActivity instance and clears them again.
 * bind looks up each of the five views by id in the source and casts it into the matching field;
 * ButterKnife's findRequiredView throws if an id is not in the layout. unbind sets those same
 * fields back to null.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only appears in the error message when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.editview, "field 'mEditview'");
    target.mEditview = finder.castView(view, R.id.editview, "field 'mEditview'");
    view = finder.findRequiredView(source, R.id.radioButton_man, "field 'mRadioButtonMan'");
    target.mRadioButtonMan = finder.castView(view, R.id.radioButton_man, "field 'mRadioButtonMan'");
    view = finder.findRequiredView(source, R.id.radioButton_women, "field 'mRadioButtonWomen'");
    target.mRadioButtonWomen = finder.castView(view, R.id.radioButton_women, "field 'mRadioButtonWomen'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
  }

  /**
   * Each field written by bind is nulled here, so views are not kept alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mGuToolBar = null;
    target.mEditview = null;
    target.mRadioButtonMan = null;
    target.mRadioButtonWomen = null;
    target.mRadioGroup = null;
  }
}
