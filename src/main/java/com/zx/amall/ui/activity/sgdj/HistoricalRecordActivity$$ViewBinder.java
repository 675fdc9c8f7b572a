/*
 * Connects the history screen's views to the activity by resource id. bind stores the back button,
 * title text and record list in the target's fields and sends back-button taps to onViewClicked.
 * unbind sets the same three fields back to null. Each view is looked up with findRequiredView, so
 * a layout missing any of these ids fails during binding.
 */
package com.zx.amall.ui.activity.sgdj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;

public class HistoricalRecordActivity$$ViewBinder<T extends HistoricalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rlvHistorical = finder.castView(finder.findRequiredView(source, R.id.rlv_historical, "field 'rlvHistorical'"), R.id.rlv_historical, "field 'rlvHistorical'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlvHistorical = null;
  }
}
