/*
 * Finds ten views in the activity's layout by resource id and stores them in the activity's
 * fields, and routes clicks on the back, title and addNewOrder views to the activity's
 * onViewClicked. bind must run before any of these fields are read, and findRequiredView fails
 * when an id is absent from source, using the description string to name the field in the error.
 * unbind clears the same ten fields.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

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

public class ShopRepairOrderActivity$$ViewBinder<T extends ShopRepairOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused: each findRequiredView result is cast into its field and, for
        // clickable views, given its listener before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The listener is attached to the found view itself, and onViewClicked tells the three
        // clickable views apart by id. DebouncingOnClickListener filters rapid repeat clicks, so a
        // quick double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onViewClicked'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tip is only stored as a field and gets no listener, so taps on it reach no handler bound
        // here.
        view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
        target.tip = finder.castView(view, R.id.tip, "field 'tip'");
        view = finder.findRequiredView(source, R.id.addNewOrder, "field 'addNewOrder' and method 'onViewClicked'");
        target.addNewOrder = finder.castView(view, R.id.addNewOrder, "field 'addNewOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound as fields only; the activity attaches its own behaviour to
        // order_edit, tabSliding and orderVp.
        view = finder.findRequiredView(source, R.id.tital_Layout, "field 'mTitalLayout'");
        target.mTitalLayout = finder.castView(view, R.id.tital_Layout, "field 'mTitalLayout'");
        view = finder.findRequiredView(source, R.id.order_edit, "field 'order_edit'");
        target.order_edit = finder.castView(view, R.id.order_edit, "field 'order_edit'");
        view = finder.findRequiredView(source, R.id.search_relative, "field 'searchRelative'");
        target.searchRelative = finder.castView(view, R.id.search_relative, "field 'searchRelative'");
        view = finder.findRequiredView(source, R.id.tab_sliding, "field 'tabSliding'");
        target.tabSliding = finder.castView(view, R.id.tab_sliding, "field 'tabSliding'");
        view = finder.findRequiredView(source, R.id.order_vp, "field 'orderVp'");
        target.orderVp = finder.castView(view, R.id.order_vp, "field 'orderVp'");
        view = finder.findRequiredView(source, R.id.content_Layout, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.content_Layout, "field 'mContentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // their views.
        target.back = null;
        target.mTitle = null;
        target.tip = null;
        target.addNewOrder = null;
        target.mTitalLayout = null;
        target.order_edit = null;
        target.searchRelative = null;
        target.tabSliding = null;
        target.orderVp = null;
        target.mContentLayout = null;
    }
}
