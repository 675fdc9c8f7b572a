/*
 * Shows one web page in a WebView under a toolbar. initView and doBusiness read fields that the
 * step before them sets, so BaseActivity must call initData, then initView, then doBusiness. Back
 * presses walk the page history before the screen closes.
 */
package com.zx.amall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.view.GuToolBar;

/**
 * H5 page: shows the "url" extra in a WebView under a toolbar titled with the "title" extra, or,
 * without one (message and push links), with the page's own title.
 */
public class ZxjlH5Activity extends BaseActivity {

    private String title;
    private String url;
    private GuToolBar mToolBar;
    private WebView mWebView;

    @Override
    protected int bindLayout() {
        return R.layout.activity_web_h5;
    }

    @Override
    protected void initData(Bundle bundle) {
        title = bundle.getString("title");
        url = bundle.getString("url");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToolBar = (GuToolBar) contentView.findViewById(R.id.web_h5_toolbar);
        mToolBar.setCenterTitle(title);
        mToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) contentView.findViewById(R.id.web_h5_webview);
        // JavaScript and DOM storage are both on, so pages that use scripts or localStorage work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The chrome client is installed only when no title extra was given, so a passed title is
        // never replaced by the page's own.
        if (title == null) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    mToolBar.setCenterTitle(pageTitle);
                }
            });
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and only at its first page does the
        // activity close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
