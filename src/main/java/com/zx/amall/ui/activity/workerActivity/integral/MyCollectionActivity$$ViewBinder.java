/*
 * Connects the views and click handlers that MyCollectionActivity declares with Bind and OnClick.
 * bind looks up each view by id in the given source, casts it into the matching target field, and
 * routes clicks on the select-all and delete texts to target.onViewClicked. unbind nulls the same
 * five fields so the activity no longer holds the views.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, naming the field that could not be bound.
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.xlv_my_collection, "field 'xlvMyCollection'");
        target.xlvMyCollection = finder.castView(view, R.id.xlv_my_collection, "field 'xlvMyCollection'");
        view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
        // The debouncing listener filters rapid repeat clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom_delete, "field 'llBottomDelete'");
        target.llBottomDelete = finder.castView(view, R.id.ll_bottom_delete, "field 'llBottomDelete'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; click listeners set in bind stay on the views.
        target.toolBar = null;
        target.xlvMyCollection = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.llBottomDelete = null;
    }
}
