package com.zx.amall.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Display settings for a WebView that shows server HTML.
 */
public class WebViewManager {

    private final WebView webView;

    public WebViewManager(WebView webView) {
        this.webView = webView;
    }

    /**
     * Makes the page fit the view's width: wide viewport, zoomed out to the overview, and text
     * columns narrowed to the screen.
     */
    public void enableAdaptive() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }
}
