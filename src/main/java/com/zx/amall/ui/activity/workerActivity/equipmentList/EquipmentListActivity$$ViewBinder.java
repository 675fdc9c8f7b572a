/*
 * Wires the activity's view fields to its layout for ButterKnife. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. It also gives the back
 * button a click handler that calls the activity's onViewClicked. unbind clears the same fourteen
 * fields, so the activity no longer holds its views. Those fields stay null until bind has run.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class EquipmentListActivity$$ViewBinder<T extends EquipmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids stops binding instead of leaving a field null. The same view is reused just
    // below for the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread's next pass,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks the view against the field's declared type, here TextView, and fails with
    // the description on a mismatch.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'");
    target.titalLayout = finder.castView(view, R.id.tital_Layout, "field 'titalLayout'");
    view = finder.findRequiredView(source, R.id.lines_images, "field 'linesImages'");
    target.linesImages = finder.castView(view, R.id.lines_images, "field 'linesImages'");
    view = finder.findRequiredView(source, R.id.tid_text, "field 'tidText'");
    target.tidText = finder.castView(view, R.id.tid_text, "field 'tidText'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.tv_get_method, "field 'tvGetMethod'");
    target.tvGetMethod = finder.castView(view, R.id.tv_get_method, "field 'tvGetMethod'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The two RecyclerView fields get their layout managers and adapters later, in the activity's
    // initView.
    view = finder.findRequiredView(source, R.id.rlv_sb_list, "field 'rlvSbList'");
    target.rlvSbList = finder.castView(view, R.id.rlv_sb_list, "field 'rlvSbList'");
    view = finder.findRequiredView(source, R.id.rlv_cl_list, "field 'rlvClList'");
    target.rlvClList = finder.castView(view, R.id.rlv_cl_list, "field 'rlvClList'");
    view = finder.findRequiredView(source, R.id.tv_sb, "field 'tvSb'");
    target.tvSb = finder.castView(view, R.id.tv_sb, "field 'tvSb'");
    view = finder.findRequiredView(source, R.id.tv_cl, "field 'tvCl'");
    target.tvCl = finder.castView(view, R.id.tv_cl, "field 'tvCl'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listener set on the back view during bind stays attached to
    // that view.
    target.back = null;
    target.title = null;
    target.titalLayout = null;
    target.linesImages = null;
    target.tidText = null;
    target.textStatus = null;
    target.tvGetMethod = null;
    target.tvAddress = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.rlvSbList = null;
    target.rlvClList = null;
    target.tvSb = null;
    target.tvCl = null;
  }
}
