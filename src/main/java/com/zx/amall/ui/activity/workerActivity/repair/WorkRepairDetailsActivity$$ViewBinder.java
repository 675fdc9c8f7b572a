/*
 * Connects WorkRepairDetailsActivity to its layout. bind looks up each required view by resource
 * id, casts it to the type of the matching field and stores it on the target. It also attaches
 * click listeners to the back icon and to tv_suer_order, and both forward to the activity's
 * onViewClicked. unbind clears every field that bind set, in the same order, so the activity stops
 * holding its views. bind has to run before any activity code reads these fields.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

// Generated code from Butter Knife. Do not modify!
public class WorkRepairDetailsActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.repair.WorkRepairDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached right after the cast and before view is reassigned to the next
    // lookup, so it lands on the back icon. DebouncingOnClickListener ignores further clicks until
    // a runnable it posts re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged, and onViewClicked tells the back icon from
        // the order button by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need only the lookup and the cast into the field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'");
    target.titalLayout = finder.castView(view, R.id.tital_Layout, "field 'titalLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_repair_product, "field 'tvRepairProduct'");
    target.tvRepairProduct = finder.castView(view, R.id.tv_repair_product, "field 'tvRepairProduct'");
    view = finder.findRequiredView(source, R.id.tv_fault_description, "field 'tvFaultDescription'");
    target.tvFaultDescription = finder.castView(view, R.id.tv_fault_description, "field 'tvFaultDescription'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_money, "field 'tvRealPayMoney'");
    target.tvRealPayMoney = finder.castView(view, R.id.tv_real_pay_money, "field 'tvRealPayMoney'");
    view = finder.findRequiredView(source, R.id.rlv_select_repair_person, "field 'rlvSelectRepairPerson'");
    target.rlvSelectRepairPerson = finder.castView(view, R.id.rlv_select_repair_person, "field 'rlvSelectRepairPerson'");
    view = finder.findRequiredView(source, R.id.tv_suer_order, "field 'tvSuerOrder' and method 'onViewClicked'");
    target.tvSuerOrder = finder.castView(view, R.id.tv_suer_order, "field 'tvSuerOrder'");
    // This uses the same pattern as for back. Both routes reach one handler, so that handler must
    // switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repair_bid, "field 'tv_repair_bid'");
    target.tv_repair_bid = finder.castView(view, R.id.tv_repair_bid, "field 'tv_repair_bid'");
    view = finder.findRequiredView(source, R.id.ll_order_status, "field 'll_order_status'");
    target.ll_order_status = finder.castView(view, R.id.ll_order_status, "field 'll_order_status'");
    view = finder.findRequiredView(source, R.id.etInput, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.etInput, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.rlv_order, "field 'rlv_order'");
    target.rlv_order = finder.castView(view, R.id.rlv_order, "field 'rlv_order'");
    view = finder.findRequiredView(source, R.id.tv_is_pay, "field 'tv_is_pay'");
    target.tv_is_pay = finder.castView(view, R.id.tv_is_pay, "field 'tv_is_pay'");
    view = finder.findRequiredView(source, R.id.tv_order_all_money, "field 'tv_order_all_money'");
    target.tv_order_all_money = finder.castView(view, R.id.tv_order_all_money, "field 'tv_order_all_money'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_paidan_time, "field 'tv_paidan_time'");
    target.tv_paidan_time = finder.castView(view, R.id.tv_paidan_time, "field 'tv_paidan_time'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.titalLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvRepairProduct = null;
    target.tvFaultDescription = null;
    target.gridView = null;
    target.tvRealPayMoney = null;
    target.rlvSelectRepairPerson = null;
    target.tvSuerOrder = null;
    target.tv_repair_bid = null;
    target.ll_order_status = null;
    target.etInput = null;
    target.rlv_order = null;
    target.tv_is_pay = null;
    target.tv_order_all_money = null;
    target.tv_order_time = null;
    target.tv_paidan_time = null;
    target.swipe_refresh = null;
  }
}
