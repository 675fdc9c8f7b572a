/*
 * Binds the last registration screen's views into RegisterActivityThree's fields. Clicks on the
 * area row, the service-shop row and the submit button all go to onViewClicked, which dispatches
 * on the view id. bind must run before the activity reads these fields, and unbind clears them.
 * The name field gets no listener because it is only read when submitting. Each lookup is
 * required, so a missing id fails inside bind.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

public class RegisterActivityThree$$ViewBinder<T extends RegisterActivityThree> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
        target.mGuToolBar = (GuToolBar) finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
        view = finder.findRequiredView(source, R.id.guView_name, "field 'mGuViewName'");
        target.mGuViewName = (GuPublicView) finder.castView(view, R.id.guView_name, "field 'mGuViewName'");
        // The area and shop rows are custom GuPublicView widgets used as tappable pickers, so each
        // is both stored in a field and wired to the click handler.
        view = finder.findRequiredView(source, R.id.guView_area, "field 'mGuViewArea' and method 'onViewClicked'");
        target.mGuViewArea = (GuPublicView) finder.castView(view, R.id.guView_area, "field 'mGuViewArea'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.guView_servershop, "field 'mGuViewServershop' and method 'onViewClicked'");
        target.mGuViewServershop = (GuPublicView) finder.castView(view, R.id.guView_servershop, "field 'mGuViewServershop'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The debouncing listener keeps a fast double tap from submitting the registration twice.
        view = finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
        target.mPublicBtn = (Button) finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the five fields only. The listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.mGuToolBar = null;
        target.mGuViewName = null;
        target.mGuViewArea = null;
        target.mGuViewServershop = null;
        target.mPublicBtn = null;
    }
}
