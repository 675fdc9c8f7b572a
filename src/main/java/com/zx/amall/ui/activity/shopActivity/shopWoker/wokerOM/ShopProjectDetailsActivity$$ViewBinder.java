/*
 * Fills the toolbar, the three text views and the WebView of ShopProjectDetailsActivity from its
 * layout by id, and nulls them again on unbind. Every lookup is required, so a layout without one
 * of these five ids fails at bind time, with the field name in the message.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.view.GuToolBar;

public class ShopProjectDetailsActivity$$ViewBinder<T extends ShopProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found view to its field's type, for example R.id.webview to WebView and
   * R.id.tid_text to TextView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guToolbar = finder.castView((View) finder.findRequiredView(source, R.id.gu_toolbar, "field 'guToolbar'"), R.id.gu_toolbar, "field 'guToolbar'");
    target.tidText = finder.castView((View) finder.findRequiredView(source, R.id.tid_text, "field 'tidText'"), R.id.tid_text, "field 'tidText'");
    target.intimeText = finder.castView((View) finder.findRequiredView(source, R.id.intime_text, "field 'intimeText'"), R.id.intime_text, "field 'intimeText'");
    target.overText = finder.castView((View) finder.findRequiredView(source, R.id.over_text, "field 'overText'"), R.id.over_text, "field 'overText'");
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
  }

  /**
   * Clears all five fields, so after unbind the activity holds none of these views.
   */
  @Override
  public void unbind(T target) {
    target.guToolbar = null;
    target.tidText = null;
    target.intimeText = null;
    target.overText = null;
    target.webView = null;
  }
}
