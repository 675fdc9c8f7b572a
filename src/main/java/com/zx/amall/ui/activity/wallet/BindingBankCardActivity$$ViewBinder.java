/*
 * Connects BindingBankCardActivity's toolbar, two input fields, bank-name label and confirm button
 * to their views, and routes confirm clicks to onViewClicked; unbind clears the five references.
 */
package com.zx.amall.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.AmallToolBar;

public class BindingBankCardActivity$$ViewBinder<T extends BindingBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.binding_bank_card_toolbar, "field 'bindingBankCardToolbar'");
    target.bindingBankCardToolbar = finder.castView(view, R.id.binding_bank_card_toolbar, "field 'bindingBankCardToolbar'");
    view = finder.findRequiredView(source, R.id.et_bank_card_num, "field 'etBankCardNum'");
    target.etBankCardNum = finder.castView(view, R.id.et_bank_card_num, "field 'etBankCardNum'");
    view = finder.findRequiredView(source, R.id.et_your_name, "field 'etYourName'");
    target.etYourName = finder.castView(view, R.id.et_your_name, "field 'etYourName'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    // tv_sure is looked up once and used both for the tvSure field and for the click handler.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so a rapid double tap
    // on confirm calls onViewClicked once instead of sending two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the view itself.
    target.bindingBankCardToolbar = null;
    target.etBankCardNum = null;
    target.etYourName = null;
    target.tvBankName = null;
    target.tvSure = null;
  }
}
