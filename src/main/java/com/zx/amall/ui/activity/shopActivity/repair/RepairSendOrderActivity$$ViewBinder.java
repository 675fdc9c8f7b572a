/*
 * Connects a RepairSendOrderActivity instance to its inflated layout. bind looks up fourteen views
 * by id, casts each one to its field's type and stores it. It gives the back, repair-person row
 * and confirm views click listeners that all call target.onViewClicked. unbind sets those fourteen
 * fields back to null, and the listeners stay on the views.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class RepairSendOrderActivity$$ViewBinder<T extends RepairSendOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with an
    // error that quotes the description string. The layout must therefore contain every view
    // below.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that comes before the first click's re-enable
    // step has run on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'");
    target.titalLayout = (RelativeLayout) finder.castView(view, R.id.tital_Layout, "field 'titalLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_repair_product, "field 'tvRepairProduct'");
    target.tvRepairProduct = (TextView) finder.castView(view, R.id.tv_repair_product, "field 'tvRepairProduct'");
    view = (View) finder.findRequiredView(source, R.id.tv_fault_description, "field 'tvFaultDescription'");
    target.tvFaultDescription = (TextView) finder.castView(view, R.id.tv_fault_description, "field 'tvFaultDescription'");
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (RecyclerView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = (View) finder.findRequiredView(source, R.id.tv_real_pay_money, "field 'tvRealPayMoney'");
    target.tvRealPayMoney = (TextView) finder.castView(view, R.id.tv_real_pay_money, "field 'tvRealPayMoney'");
    view = (View) finder.findRequiredView(source, R.id.rlv_select_repair_person, "field 'rlvSelectRepairPerson' and method 'onViewClicked'");
    target.rlvSelectRepairPerson = (RelativeLayout) finder.castView(view, R.id.rlv_select_repair_person, "field 'rlvSelectRepairPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is debounced like the others, which holds back duplicate taps.
    // onViewClicked still decides whether a request is sent.
    view = (View) finder.findRequiredView(source, R.id.tv_suer_order, "field 'tvSuerOrder' and method 'onViewClicked'");
    target.tvSuerOrder = (TextView) finder.castView(view, R.id.tv_suer_order, "field 'tvSuerOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_repair_bid is bound last and has no listener. It is the view that shows the repair number
    // once the details arrive.
    view = (View) finder.findRequiredView(source, R.id.tv_repair_bid, "field 'tv_repair_bid'");
    target.tv_repair_bid = (TextView) finder.castView(view, R.id.tv_repair_bid, "field 'tv_repair_bid'");
  }

  @Override public void unbind(T target) {
    // Every field that bind assigns is cleared here. back is included because it was bound both as
    // a field and for the click method.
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
  }
}
