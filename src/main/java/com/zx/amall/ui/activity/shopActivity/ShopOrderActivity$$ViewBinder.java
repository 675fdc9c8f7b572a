/*
 * Connects a ShopOrderActivity instance to its inflated layout. bind looks up nine views by id,
 * casts each one to its field's type and stores it in the target. It also gives the title,
 * add-new-order and back views click listeners that all call target.onViewClicked. unbind clears
 * the same nine fields, and the listeners stay on the views.
 */
package com.zx.amall.ui.activity.shopActivity;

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

public class ShopOrderActivity$$ViewBinder<T extends ShopOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that quotes the
    // description string, so every view listed here must exist. castView then checks the view
    // against the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.order_edit, "field 'order_edit'");
    target.order_edit = (EditText) finder.castView(view, R.id.order_edit, "field 'order_edit'");
    view = (View) finder.findRequiredView(source, R.id.search_relative, "field 'searchRelative'");
    target.searchRelative = (RelativeLayout) finder.castView(view, R.id.search_relative, "field 'searchRelative'");
    view = (View) finder.findRequiredView(source, R.id.tab_sliding, "field 'tabSliding'");
    target.tabSliding = (SlidingTabLayout) finder.castView(view, R.id.tab_sliding, "field 'tabSliding'");
    view = (View) finder.findRequiredView(source, R.id.order_vp, "field 'orderVp'");
    target.orderVp = (ViewPager) finder.castView(view, R.id.order_vp, "field 'orderVp'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    // After one click, the debouncing listener ignores further clicks until a re-enable step has
    // run on the main thread. It then passes the view to onViewClicked, which tells the three
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tip, "field 'mTip'");
    target.mTip = (ImageView) finder.castView(view, R.id.tip, "field 'mTip'");
    view = (View) finder.findRequiredView(source, R.id.addNewOrder, "field 'mAddNewOrder' and method 'onViewClicked'");
    target.mAddNewOrder = (TextView) finder.castView(view, R.id.addNewOrder, "field 'mAddNewOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tital_Layout, "field 'mTitalLayout'");
    target.mTitalLayout = (RelativeLayout) finder.castView(view, R.id.tital_Layout, "field 'mTitalLayout'");
    view = (View) finder.findRequiredView(source, R.id.content_Layout, "field 'mContentLayout'");
    target.mContentLayout = (LinearLayout) finder.castView(view, R.id.content_Layout, "field 'mContentLayout'");
    // The back view is wired only for the click method and has no field. It is looked up and given
    // a listener here, but it is never stored and never cleared in unbind.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.order_edit = null;
    target.searchRelative = null;
    target.tabSliding = null;
    target.orderVp = null;
    target.mTitle = null;
    target.mTip = null;
    target.mAddNewOrder = null;
    target.mTitalLayout = null;
    target.mContentLayout = null;
  }
}
