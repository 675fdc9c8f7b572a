/*
 * Connects the five view fields of MyIntegralActivity to their views in the layout and releases
 * them again. bind looks up each id with findRequiredView and then casts it to the field's type. A
 * missing view, or a view of a different type, therefore fails during bind rather than later in
 * the activity. unbind sets the same five fields back to null so the activity no longer holds the
 * views.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife puts in its error when this view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.<GuToolBar>castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.daka_intergral, "field 'dakaIntergral'");
    target.dakaIntergral = finder.<TextView>castView(view, R.id.daka_intergral, "field 'dakaIntergral'");
    view = finder.findRequiredView(source, R.id.study_intergral, "field 'studyIntergral'");
    target.studyIntergral = finder.<TextView>castView(view, R.id.study_intergral, "field 'studyIntergral'");
    view = finder.findRequiredView(source, R.id.now_intergral, "field 'nowIntergral'");
    target.nowIntergral = finder.<TextView>castView(view, R.id.now_intergral, "field 'nowIntergral'");
    view = finder.findRequiredView(source, R.id.xrlv_intergral_detail, "field 'xrlvIntergralDetail'");
    target.xrlvIntergralDetail = finder.<XRecyclerView>castView(view, R.id.xrlv_intergral_detail, "field 'xrlvIntergralDetail'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the same set that bind assigned; any field added to bind needs a
    // matching line here.
    target.toolBar = null;
    target.dakaIntergral = null;
    target.studyIntergral = null;
    target.nowIntergral = null;
    target.xrlvIntergralDetail = null;
  }
}
