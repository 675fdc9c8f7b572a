/*
 * Connects the balance-details screen's four views to fields of the target activity and releases
 * them again. bind looks up each id with findRequiredView, which throws when the layout lacks that
 * id, then castView converts the view to the field's type.
 */
package com.zx.amall.ui.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.amall.R;

public class YuEDetailsActivtiy$$ViewBinder<T extends YuEDetailsActivtiy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yue_toolbar, "field 'yueToolbar'");
    target.yueToolbar = finder.castView(view, R.id.yue_toolbar, "field 'yueToolbar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate'");
    target.llFiltrate = finder.castView(view, R.id.ll_filtrate, "field 'llFiltrate'");
    view = finder.findRequiredView(source, R.id.rlv_bill_records, "field 'rlvBillRecords'");
    target.rlvBillRecords = finder.castView(view, R.id.rlv_bill_records, "field 'rlvBillRecords'");
  }

  /**
   * Nulls the same four fields bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.yueToolbar = null;
    target.tvDate = null;
    target.llFiltrate = null;
    target.rlvBillRecords = null;
  }
}
