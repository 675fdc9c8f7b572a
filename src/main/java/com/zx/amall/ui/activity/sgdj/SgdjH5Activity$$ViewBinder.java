/*
 * Binds SgdjH5Activity's toolbar and WebView by resource id into its guToolBar and webView fields,
 * requiring both to exist in the layout. unbind sets the two fields back to null.
 */
package com.zx.amall.ui.activity.sgdj;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class SgdjH5Activity$$ViewBinder<T extends SgdjH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guToolBar = finder.castView(finder.findRequiredView(source, R.id.guToolBar, "field 'guToolBar'"), R.id.guToolBar, "field 'guToolBar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.guToolBar = null;
    target.webView = null;
  }
}
