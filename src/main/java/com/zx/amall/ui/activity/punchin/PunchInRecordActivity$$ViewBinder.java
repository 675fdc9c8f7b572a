/*
 * Binds the punch-in record screen's toolbar, record list and empty-state label to their layout
 * views, and releases them again. bind looks up each view by id, failing with the field name in
 * the message if it is missing, then casts it to the field's type. unbind sets the same three
 * fields back to null.
 */
package com.zx.amall.ui.activity.punchin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class PunchInRecordActivity$$ViewBinder<T extends PunchInRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
    target.lvRecord = finder.castView(view, R.id.lv_record, "field 'lvRecord'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.lvRecord = null;
    target.tv_no_data = null;
  }
}
