/*
 * Binds the first registration screen's views into RegisterActivity's fields. Clicks on the submit
 * button, the go-login text and the user-agreement text all go to the single handler
 * onViewClicked, which tells them apart by view id. bind must run before the activity reads any of
 * these fields, and unbind clears them afterwards. Each lookup uses findRequiredView, so a layout
 * missing one of these ids fails inside bind rather than later when the field is used.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'");
        target.mGuToolBar = (GuToolBar) finder.castView(view, R.id.guToolBar, "field 'mGuToolBar'");
        view = finder.findRequiredView(source, R.id.guView_phone, "field 'mGuViewPhone'");
        target.mGuViewPhone = (GuPublicView) finder.castView(view, R.id.guView_phone, "field 'mGuViewPhone'");
        view = finder.findRequiredView(source, R.id.guView_pass, "field 'mGuViewPass'");
        target.mGuViewPass = (GuPublicView) finder.castView(view, R.id.guView_pass, "field 'mGuViewPass'");
        // The same view found here is stored in the field and also given the click listener.
        // DebouncingOnClickListener ignores a click that follows too closely on another debounced
        // click, so a quick double tap on submit sends one check request, not two.
        view = finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
        target.mPublicBtn = (Button) finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the view id is passed along, so onViewClicked must handle R.id.go_login in its
        // switch. Otherwise this tap does nothing.
        view = finder.findRequiredView(source, R.id.go_login, "field 'mGoLogin' and method 'onViewClicked'");
        target.mGoLogin = (TextView) finder.castView(view, R.id.go_login, "field 'mGoLogin'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_agree, "field 'mUserAgreeTv' and method 'onViewClicked'");
        target.mUserAgreeTv = (TextView) finder.castView(view, R.id.user_agree, "field 'mUserAgreeTv'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the fields. The listeners set in bind stay attached to the views, which still
     * point back to the target.
     */
    @Override
    public void unbind(T target) {
        target.mGuToolBar = null;
        target.mGuViewPhone = null;
        target.mGuViewPass = null;
        target.mPublicBtn = null;
        target.mGoLogin = null;
        target.mUserAgreeTv = null;
    }
}
