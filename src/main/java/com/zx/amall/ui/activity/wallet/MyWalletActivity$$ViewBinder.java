/*
 * Copies each view of the wallet layout into the matching field of a MyWalletActivity by resource
 * id, and sends clicks on four of those rows to the activity's one onViewClicked handler. unbind
 * sets the same eight fields back to null.
 */
package com.zx.amall.ui.activity.wallet;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.AmallToolBar;
import com.zx.amall.view.CommonTangLayout;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, and the quoted text names the
   * field in that error. castView then casts the view to the field's declared type. A layout
   * missing any of these ids fails here at bind time, not later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_wallet_toolbar, "field 'myWalletToolbar'");
    target.myWalletToolbar = finder.castView(view, R.id.my_wallet_toolbar, "field 'myWalletToolbar'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
    view = finder.findRequiredView(source, R.id.ctl_chongzhi, "field 'ctlChongzhi' and method 'onViewClicked'");
    target.ctlChongzhi = finder.castView(view, R.id.ctl_chongzhi, "field 'ctlChongzhi'");
    // DebouncingOnClickListener drops a further click that comes before the current click has been
    // handled. A quick double tap therefore starts only one activity from onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the row above, this row shares the single handler, which tells the rows apart by view
    // id.
    view = finder.findRequiredView(source, R.id.ctl_tixian, "field 'ctlTixian' and method 'onViewClicked'");
    target.ctlTixian = finder.castView(view, R.id.ctl_tixian, "field 'ctlTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctl_jifen, "field 'ctlJifen' and method 'onViewClicked'");
    target.ctlJifen = finder.castView(view, R.id.ctl_jifen, "field 'ctlJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctl_bank_card, "field 'ctlBankCard' and method 'onViewClicked'");
    target.ctlBankCard = finder.castView(view, R.id.ctl_bank_card, "field 'ctlBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_can_pay_money, "field 'tvCanPayMoney'");
    target.tvCanPayMoney = finder.castView(view, R.id.tv_can_pay_money, "field 'tvCanPayMoney'");
  }

  /**
   * Clears every field bound above so the activity no longer holds the views. The click listeners
   * are not removed; they stay on the views.
   */
  @Override public void unbind(T target) {
    target.myWalletToolbar = null;
    target.tvYue = null;
    target.ctlChongzhi = null;
    target.ctlTixian = null;
    target.ctlJifen = null;
    target.ctlBankCard = null;
    target.srlRefresh = null;
    target.tvCanPayMoney = null;
  }
}
