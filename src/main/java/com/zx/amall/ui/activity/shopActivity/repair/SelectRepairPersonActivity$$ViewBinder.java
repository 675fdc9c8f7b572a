/*
 * Attaches the selection screen's four views to the matching fields of the target activity and
 * routes taps on the back view to its onViewClicked(), behind a DebouncingOnClickListener. bind
 * looks up each id with findRequiredView, so the layout must contain all four ids. unbind nulls
 * the same four fields so the activity stops holding the views.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class SelectRepairPersonActivity$$ViewBinder<T extends SelectRepairPersonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is kept in a local so that the same instance gets both the field
        // assignment and the click listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.titalLayout = finder.castView(finder.findRequiredView(source, R.id.tital_Layout, "field 'titalLayout'"), R.id.tital_Layout, "field 'titalLayout'");
        target.rlvShigong = finder.castView(finder.findRequiredView(source, R.id.rlv_shigong, "field 'rlvShigong'"), R.id.rlv_shigong, "field 'rlvShigong'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.titalLayout = null;
        target.rlvShigong = null;
    }
}
