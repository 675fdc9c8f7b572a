/*
 * Looks up the seven views of a PunchInActivity layout by id, casts each to its field's type and
 * assigns it. unbind sets those same fields back to null. bind must run before the activity
 * touches any of these fields, and after unbind they are all null.
 */
package com.zx.amall.ui.activity.punchin;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class PunchInActivity$$ViewBinder<T extends PunchInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field name when
    // an id is absent, so binding stops at the first view the layout lacks.
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.tv_now_time, "field 'tvNowTime'");
    target.tvNowTime = finder.castView(view, R.id.tv_now_time, "field 'tvNowTime'");
    view = finder.findRequiredView(source, R.id.tv_select_project, "field 'tvSelectProject'");
    target.tvSelectProject = finder.castView(view, R.id.tv_select_project, "field 'tvSelectProject'");
    view = finder.findRequiredView(source, R.id.bMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.rlv_address, "field 'rlvAddress'");
    target.rlvAddress = finder.castView(view, R.id.rlv_address, "field 'rlvAddress'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the target no longer holds its views.
    target.toolBar = null;
    target.tvNowTime = null;
    target.tvSelectProject = null;
    target.mMapView = null;
    target.rlvAddress = null;
    target.tvSure = null;
    target.etNote = null;
  }
}
