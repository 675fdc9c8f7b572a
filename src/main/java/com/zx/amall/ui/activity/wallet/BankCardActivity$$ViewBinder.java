/*
 * Connects BankCardActivity's toolbar, empty-state text and card list fields to their views in the
 * inflated layout, and clears them again on unbind.
 */
package com.zx.amall.ui.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.AmallToolBar;

public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is missing, so each field is
    // set after bind; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.bank_card_toolbar, "field 'bankCardToolbar'");
    target.bankCardToolbar = finder.castView(view, R.id.bank_card_toolbar, "field 'bankCardToolbar'");
    view = finder.findRequiredView(source, R.id.tv_no_binding, "field 'tvNoBinding'");
    target.tvNoBinding = finder.castView(view, R.id.tv_no_binding, "field 'tvNoBinding'");
    view = finder.findRequiredView(source, R.id.rlv_bank_card, "field 'rlvBankCard'");
    target.rlvBankCard = finder.castView(view, R.id.rlv_bank_card, "field 'rlvBankCard'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the activity drop its views; any access to these fields after
    // unbind sees null.
    target.bankCardToolbar = null;
    target.tvNoBinding = null;
    target.rlvBankCard = null;
  }
}
