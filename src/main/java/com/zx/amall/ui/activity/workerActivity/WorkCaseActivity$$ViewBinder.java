/*
 * Wires the work-case screen's toolbar and list views into a WorkCaseActivity instance by id and
 * casts them, throwing if either is missing. unbind nulls both fields.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class WorkCaseActivity$$ViewBinder<T extends WorkCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'");
    target.guToolBar = finder.castView(view, R.id.guToolBar, "field 'guToolBar'");
    view = finder.findRequiredView(source, R.id.xlv_work_case, "field 'xlvWorkCase'");
    target.xlvWorkCase = finder.castView(view, R.id.xlv_work_case, "field 'xlvWorkCase'");
  }

  @Override public void unbind(T target) {
    target.guToolBar = null;
    target.xlvWorkCase = null;
  }
}
