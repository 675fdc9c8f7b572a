/*
 * ButterKnife binding for the second login screen. bind() looks up each required view by id, casts
 * it into the matching field of the activity, and attaches a click listener to the login button,
 * the register text and the forgot-password text. All three listeners call the same
 * onViewClicked(View) method. unbind() clears every field it set.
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

public class LoginNextActivity$$ViewBinder<T extends LoginNextActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from the layout,
        // and castView fails if the view has a different type, so a layout change surfaces at bind
        // time rather than later.
        target.mGuToolBar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'"), R.id.guToolBar, "field 'mGuToolBar'");
        target.mGuViewphone = (GuPublicView) finder.castView((View) finder.findRequiredView(source, R.id.GuViewphone, "field 'mGuViewphone'"), R.id.GuViewphone, "field 'mGuViewphone'");
        target.mGuViewpass = (GuPublicView) finder.castView((View) finder.findRequiredView(source, R.id.GuViewpass, "field 'mGuViewpass'"), R.id.GuViewpass, "field 'mGuViewpass'");
        View view;
        // The local view is reused for each clickable widget, so it can both fill the field and
        // receive the listener from a single lookup.
        view = (View) finder.findRequiredView(source, R.id.public_btn, "field 'mPublicBtn' and method 'onViewClicked'");
        target.mPublicBtn = (Button) finder.castView(view, R.id.public_btn, "field 'mPublicBtn'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, which keeps a double tap from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onViewClicked'");
        target.mRegister = (TextView) finder.castView(view, R.id.register, "field 'mRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.landing_pro, "field 'mLandingPro' and method 'onViewClicked'");
        target.mLandingPro = (TextView) finder.castView(view, R.id.landing_pro, "field 'mLandingPro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the view references so the activity does not keep a
        // detached layout alive after unbinding.
        target.mGuToolBar = null;
        target.mGuViewphone = null;
        target.mGuViewpass = null;
        target.mPublicBtn = null;
        target.mRegister = null;
        target.mLandingPro = null;
    }
}
