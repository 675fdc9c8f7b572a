/*
 * Looks up UserAgreeActivity's toolbar and web view by id with ButterKnife's Finder, casts each
 * view to its field type and stores it on target. unbind nulls both fields so the activity drops
 * its view references.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class UserAgreeActivity$$ViewBinder<T extends UserAgreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mGuToolBar = (GuToolBar) finder.castView((View) finder.findRequiredView(source, R.id.guToolBar, "field 'mGuToolBar'"), R.id.guToolBar, "field 'mGuToolBar'");
        target.mWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
    }

    @Override
    public void unbind(T target) {
        target.mGuToolBar = null;
        target.mWebview = null;
    }
}
