/*
 * Connects AddEquipmentListActivity's back button, title, title bar, search box, clear button and
 * result list to its fields through ButterKnife. The back and clear buttons also get a debouncing
 * click listener that forwards to onViewClicked, which tells them apart by view id. Every lookup
 * is required, so a layout that lacks one of these ids fails during bind.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class AddEquipmentListActivity$$ViewBinder<T extends AddEquipmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap on back reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'");
    target.titalLayout = finder.castView(view, R.id.tital_Layout, "field 'titalLayout'");
    view = finder.findRequiredView(source, R.id.et_cl, "field 'etCl'");
    target.etCl = finder.castView(view, R.id.et_cl, "field 'etCl'");
    view = finder.findRequiredView(source, R.id.iv_delete_et, "field 'ivDeleteEt' and method 'onViewClicked'");
    target.ivDeleteEt = finder.castView(view, R.id.iv_delete_et, "field 'ivDeleteEt'");
    // The clear button shares the same forwarding listener, and onViewClicked tells it apart from
    // back by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_cl_list, "field 'rlvClList'");
    target.rlvClList = finder.castView(view, R.id.rlv_cl_list, "field 'rlvClList'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.titalLayout = null;
    target.etCl = null;
    target.ivDeleteEt = null;
    target.rlvClList = null;
  }
}
