/*
 * Connects RepairOrderDetailsActivity to its layout. bind looks up each view by resource id inside
 * the given source, casts it to the type of the matching field and stores it on the target. It
 * also routes clicks on the back view to the target's onViewClicked. unbind later resets every
 * field that bind assigned to null. bind must run only once the target's layout exists, because
 * every lookup is required and fails when an id is absent.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zx.amall.R;

/**
 * T is bounded by the activity so the binder can write the activity's package-visible view fields
 * directly; a subclass of the activity can be bound the same way.
 */
public class RepairOrderDetailsActivity$$ViewBinder<T extends RepairOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched and source is the root searched in; each string argument
   * is only the text used in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and kept in view so the same instance receives both the
    // field assignment and the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // processed, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each line from here does lookup and cast in one expression; a missing id or a view whose
    // class does not match the field's declared type stops binding with an exception, leaving the
    // later fields unassigned.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.titalLayout = finder.castView(finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'"), R.id.tital_Layout, "field 'titalLayout'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvRepairProduct = finder.castView(finder.findRequiredView(source, R.id.tv_repair_product, "field 'tvRepairProduct'"), R.id.tv_repair_product, "field 'tvRepairProduct'");
    target.tvFaultDescription = finder.castView(finder.findRequiredView(source, R.id.tv_fault_description, "field 'tvFaultDescription'"), R.id.tv_fault_description, "field 'tvFaultDescription'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
    target.ivDaifenpei = finder.castView(finder.findRequiredView(source, R.id.iv_daifenpei, "field 'ivDaifenpei'"), R.id.iv_daifenpei, "field 'ivDaifenpei'");
    target.tvDaifenpei = finder.castView(finder.findRequiredView(source, R.id.tv_daifenpei, "field 'tvDaifenpei'"), R.id.tv_daifenpei, "field 'tvDaifenpei'");
    target.ivJiedan = finder.castView(finder.findRequiredView(source, R.id.iv_jiedan, "field 'ivJiedan'"), R.id.iv_jiedan, "field 'ivJiedan'");
    target.tvJiedan = finder.castView(finder.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan'"), R.id.tv_jiedan, "field 'tvJiedan'");
    target.ivJiesuan = finder.castView(finder.findRequiredView(source, R.id.iv_jiesuan, "field 'ivJiesuan'"), R.id.iv_jiesuan, "field 'ivJiesuan'");
    target.tvJiesuan = finder.castView(finder.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan'"), R.id.tv_jiesuan, "field 'tvJiesuan'");
    target.ivWangong = finder.castView(finder.findRequiredView(source, R.id.iv_wangong, "field 'ivWangong'"), R.id.iv_wangong, "field 'ivWangong'");
    target.tvWangong = finder.castView(finder.findRequiredView(source, R.id.tv_wangong, "field 'tvWangong'"), R.id.tv_wangong, "field 'tvWangong'");
    target.llHavaEvaluation = finder.castView(finder.findRequiredView(source, R.id.ll_hava_evaluation, "field 'llHavaEvaluation'"), R.id.ll_hava_evaluation, "field 'llHavaEvaluation'");
    target.ratingBar = finder.castView(finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.tvRating = finder.castView(finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'");
    target.flowLayout = finder.castView(finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'"), R.id.flowLayout, "field 'flowLayout'");
    target.tvOtherSpeak = finder.castView(finder.findRequiredView(source, R.id.tv_other_speak, "field 'tvOtherSpeak'"), R.id.tv_other_speak, "field 'tvOtherSpeak'");
    target.llNoEvaluation = finder.castView(finder.findRequiredView(source, R.id.ll_no_evaluation, "field 'llNoEvaluation'"), R.id.ll_no_evaluation, "field 'llNoEvaluation'");
    target.tv_repair_bid = finder.castView(finder.findRequiredView(source, R.id.tv_repair_bid, "field 'tv_repair_bid'"), R.id.tv_repair_bid, "field 'tv_repair_bid'");
    // These three connector fields are declared as plain View, so the result of findRequiredView
    // is stored without a cast.
    target.viewToJiedan = finder.findRequiredView(source, R.id.view_tojiedan, "field 'viewToJiedan'");
    target.viewToJieSuan = finder.findRequiredView(source, R.id.view_tojiesuan, "field 'viewToJieSuan'");
    target.viewToWanGong = finder.findRequiredView(source, R.id.view_towangong, "field 'viewToWanGong'");
  }

  /**
   * Resets every field assigned in bind so the activity stops referencing its views; the click
   * listener placed on back is not removed here, and the view tree itself is not touched.
   */
  @Override public void unbind(T target) {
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
    target.ivDaifenpei = null;
    target.tvDaifenpei = null;
    target.ivJiedan = null;
    target.tvJiedan = null;
    target.ivJiesuan = null;
    target.tvJiesuan = null;
    target.ivWangong = null;
    target.tvWangong = null;
    target.llHavaEvaluation = null;
    target.ratingBar = null;
    target.tvRating = null;
    target.flowLayout = null;
    target.tvOtherSpeak = null;
    target.llNoEvaluation = null;
    target.tv_repair_bid = null;
    target.viewToJiedan = null;
    target.viewToJieSuan = null;
    target.viewToWanGong = null;
  }
}
