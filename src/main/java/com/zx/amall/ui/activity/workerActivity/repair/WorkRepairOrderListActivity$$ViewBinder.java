/*
 * Binds the repair-order list screen's views into the activity's fields and wires its back button,
 * then clears those fields on unbind. bind looks up each view by resource id under the source,
 * casts it to the field's type and assigns it. The description string passed with each lookup
 * names the field, so a missing or wrongly typed view is reported by field name. Only the back
 * view gets a click listener. unbind nulls the same eight fields that bind set.
 */
package com.zx.amall.ui.activity.workerActivity.repair;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.zx.amall.R;

public class WorkRepairOrderListActivity$$ViewBinder<T extends WorkRepairOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is bound twice over: once as the back field and once as the click target for
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener forwards taps to onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The views below are plain field bindings with no listeners; the order of lookups does not
    // matter, since each one stands alone.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'");
    target.titalLayout = finder.castView(view, R.id.tital_Layout, "field 'titalLayout'");
    view = finder.findRequiredView(source, R.id.order_edit, "field 'orderEdit'");
    target.orderEdit = finder.castView(view, R.id.order_edit, "field 'orderEdit'");
    view = finder.findRequiredView(source, R.id.search_relative, "field 'searchRelative'");
    target.searchRelative = finder.castView(view, R.id.search_relative, "field 'searchRelative'");
    view = finder.findRequiredView(source, R.id.tab_sliding, "field 'tabSliding'");
    target.tabSliding = finder.castView(view, R.id.tab_sliding, "field 'tabSliding'");
    view = finder.findRequiredView(source, R.id.order_vp, "field 'orderVp'");
    target.orderVp = finder.castView(view, R.id.order_vp, "field 'orderVp'");
    view = finder.findRequiredView(source, R.id.content_Layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_Layout, "field 'contentLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field on unbind drops the activity's references to its views, so none is used
    // after unbind.
    target.back = null;
    target.title = null;
    target.titalLayout = null;
    target.orderEdit = null;
    target.searchRelative = null;
    target.tabSliding = null;
    target.orderVp = null;
    target.contentLayout = null;
  }
}
