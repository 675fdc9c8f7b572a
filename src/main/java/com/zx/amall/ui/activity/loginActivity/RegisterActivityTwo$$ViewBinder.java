/*
 * Connects RegisterActivityTwo to its layout. bind looks up each required view by id in the given
 * source, casts it to the field's type and stores it on the target. It also wires the submit
 * button to the target's onViewClicked, and unbind clears those fields again. The quoted
 * descriptions only name the field or method in the error raised when a view is missing or has the
 * wrong type.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class RegisterActivityTwo$$ViewBinder<T extends RegisterActivityTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
    target.mGuToolBar = finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
    view = finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
    target.mPublicBtn = finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
    // Debounced so that a second tap arriving before the first is handled does not run the code
    // check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tip_tv, "field 'mTipTv'");
    target.mTipTv = finder.castView(view, R.id.tip_tv, "field 'mTipTv'");
    view = finder.findRequiredView(source, R.id.inputCode, "field 'mInputCode'");
    target.mInputCode = finder.castView(view, R.id.inputCode, "field 'mInputCode'");
    view = finder.findRequiredView(source, R.id.send_code, "field 'mSendCode'");
    target.mSendCode = finder.castView(view, R.id.send_code, "field 'mSendCode'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the activity no longer holds the views after unbinding.
    target.mGuToolBar = null;
    target.mPublicBtn = null;
    target.mTipTv = null;
    target.mInputCode = null;
    target.mSendCode = null;
  }
}
