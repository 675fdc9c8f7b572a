/*
 * Connects DetailInformationActivity's toolbar and seven detail labels to their views by id when
 * the activity binds, and nulls all eight references on unbind.
 */
package com.zx.amall.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.AmallToolBar;

/**
 * T is bounded by DetailInformationActivity, so the binder in the same package can assign the
 * package-visible fields directly.
 */
public class DetailInformationActivity$$ViewBinder<T extends DetailInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a layout lacking any of these ids makes bind throw instead of
    // leaving a null field, and castView throws if a view's class does not match its field type.
    view = finder.findRequiredView(source, R.id.detail_information_toolbar, "field 'detailInformationToolbar'");
    target.detailInformationToolbar = finder.castView(view, R.id.detail_information_toolbar, "field 'detailInformationToolbar'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_time, "field 'tvIncomeTime'");
    target.tvIncomeTime = finder.castView(view, R.id.tv_income_time, "field 'tvIncomeTime'");
    view = finder.findRequiredView(source, R.id.tv_between_objects, "field 'tvBetweenObjects'");
    target.tvBetweenObjects = finder.castView(view, R.id.tv_between_objects, "field 'tvBetweenObjects'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_serial_number, "field 'tvSerialNumber'");
    target.tvSerialNumber = finder.castView(view, R.id.tv_serial_number, "field 'tvSerialNumber'");
    view = finder.findRequiredView(source, R.id.tv_yu_e, "field 'tvYuE'");
    target.tvYuE = finder.castView(view, R.id.tv_yu_e, "field 'tvYuE'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references in the same order they were bound, so the activity no longer holds its
    // views.
    target.detailInformationToolbar = null;
    target.tvType = null;
    target.tvIncome = null;
    target.tvIncomeTime = null;
    target.tvBetweenObjects = null;
    target.tvOrderNumber = null;
    target.tvSerialNumber = null;
    target.tvYuE = null;
  }
}
