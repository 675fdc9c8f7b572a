/*
 * Copies the withdraw layout's eleven views into WithdrawActivity fields by resource id. The two
 * card rows, the clear icon and the confirm text also get debounced click listeners that all call
 * onViewClicked. unbind sets all eleven fields back to null.
 */
package com.zx.amall.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.AmallToolBar;
import com.zx.amall.view.CircleImageView;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, and the quoted text names the field in the
   * error. castView casts the view to each field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdraw_toolbar, "field 'withdrawToolbar'");
    target.withdrawToolbar = finder.castView(view, R.id.withdraw_toolbar, "field 'withdrawToolbar'");
    view = finder.findRequiredView(source, R.id.civ_pay, "field 'civPay'");
    target.civPay = finder.castView(view, R.id.civ_pay, "field 'civPay'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_acount_number, "field 'tvAcountNumber'");
    target.tvAcountNumber = finder.castView(view, R.id.tv_acount_number, "field 'tvAcountNumber'");
    // This row and rlv_no_bank share one handler, and onViewClicked sends both to
    // BankCardActivity. Only one of the two is visible at a time, because the card event and
    // getBankData toggle their visibility.
    view = finder.findRequiredView(source, R.id.rlv_withdraw_type, "field 'rlvWithdrawType' and method 'onViewClicked'");
    target.rlvWithdrawType = finder.castView(view, R.id.rlv_withdraw_type, "field 'rlvWithdrawType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_no_bank, "field 'rlvNoBank' and method 'onViewClicked'");
    target.rlvNoBank = finder.castView(view, R.id.rlv_no_bank, "field 'rlvNoBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_renminbi, "field 'tvRenminbi'");
    target.tvRenminbi = finder.castView(view, R.id.tv_renminbi, "field 'tvRenminbi'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    // A tap here empties etMoney. The activity's TextWatcher then hides the icon again and
    // disables the confirm button.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
    // tvSure is the submit control. The TextWatcher and the card event set its enabled state, and
    // onViewClicked checks the card and the amount before sending the request.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field. The listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.withdrawToolbar = null;
    target.civPay = null;
    target.tvName = null;
    target.tvAcountNumber = null;
    target.rlvWithdrawType = null;
    target.rlvNoBank = null;
    target.tvRenminbi = null;
    target.etMoney = null;
    target.ivDelete = null;
    target.tvPrompt = null;
    target.tvSure = null;
  }
}
