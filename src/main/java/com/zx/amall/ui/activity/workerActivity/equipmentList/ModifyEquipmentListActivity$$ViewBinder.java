/*
 * Connects ModifyEquipmentListActivity's annotated fields to the views in its layout through
 * ButterKnife. bind looks up each id in source with findRequiredView, casts the view with castView
 * and stores it in the matching field of target. Five clickable views also get a
 * DebouncingOnClickListener whose doClick passes the view to target.onViewClicked, so one switch
 * on the view id handles all five. unbind sets every bound field back to null.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class ModifyEquipmentListActivity$$ViewBinder<T extends com.zx.amall.ui.activity.workerActivity.equipmentList.ModifyEquipmentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listed id must exist in source. findRequiredView fails with an exception quoting the
   * description string, such as "field 'title'", when the view is missing, and castView fails the
   * same way when the view is not the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that needs both a field and a listener, so the listener goes on
    // the same object that was stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // An accepted click disables all debounced listeners until a re-enable step posted to the main
    // thread runs. Any click arriving before then is dropped, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title through textStatus are only displayed, so they are assigned here and get no listener.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.titalLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'"), R.id.tital_Layout, "field 'titalLayout'");
    target.linesImages = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.lines_images, "field 'linesImages'"), R.id.lines_images, "field 'linesImages'");
    target.tidText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tid_text, "field 'tidText'"), R.id.tid_text, "field 'tidText'");
    target.textStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_status, "field 'textStatus'"), R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong' and method 'onViewClicked'");
    target.tvPeisong = (TextView) finder.castView(view, R.id.tv_peisong, "field 'tvPeisong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onViewClicked'");
    target.tvZiti = (TextView) finder.castView(view, R.id.tv_ziti, "field 'tvZiti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerView fields are only located here; the activity's initView gives them layout
    // managers and adapters.
    target.rlvSbList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_sb_list, "field 'rlvSbList'"), R.id.rlv_sb_list, "field 'rlvSbList'");
    target.rlvClList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_cl_list, "field 'rlvClList'"), R.id.rlv_cl_list, "field 'rlvClList'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure_buy, "field 'tvSureBuy' and method 'onViewClicked'");
    target.tvSureBuy = (TextView) finder.castView(view, R.id.tv_sure_buy, "field 'tvSureBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddress, tvPerson and tvPhone show the chosen address details. The activity shows or hides
    // tvSb depending on whether facility data arrives.
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'");
    target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvSb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sb, "field 'tvSb'"), R.id.tv_sb, "field 'tvSb'");
  }

  @Override
  public void unbind(T target) {
    // Clears the target's references to its views. The listeners set in bind stay attached to the
    // views themselves.
    target.back = null;
    target.title = null;
    target.titalLayout = null;
    target.linesImages = null;
    target.tidText = null;
    target.textStatus = null;
    target.tvPeisong = null;
    target.tvZiti = null;
    target.rlvSbList = null;
    target.rlvClList = null;
    target.tvAdd = null;
    target.tvSureBuy = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvSb = null;
  }
}
