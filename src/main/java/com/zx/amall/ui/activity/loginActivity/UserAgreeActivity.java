/*
 * Shows the user agreement as an HTML page bundled with the app. initView makes the toolbar's back
 * image close the screen and configures the WebView. doBusiness loads protocal.html from the
 * assets into that same WebView. initData and getDataNet are empty, so no intent data or network
 * request is involved.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.view.GuToolBar;

public class UserAgreeActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.webview)
    WebView mWebview;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // toolbar的返回
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = mWebview.getSettings();

        settings.setSupportZoom(false);//不支持缩放
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        settings.setJavaScriptEnabled(true);//支持js
        // With the wide viewport off, the page is laid out to the WebView's own width instead of a
        // wide desktop-style viewport.
        settings.setUseWideViewPort(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage and the database API are enabled so that page scripts, which run because
        // JavaScript is on, can use web storage.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }

    @Override
    protected void doBusiness(Context mContext) {
        mWebview.loadUrl("file:///android_asset/protocal.html");
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_agree;
    }

    @Override
    protected void getDataNet() {

    }
}
