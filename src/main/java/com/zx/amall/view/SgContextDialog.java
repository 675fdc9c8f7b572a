/*
 * Shows an HTML string in a centred, cancelable dialog with a close icon. The constructor stores
 * the HTML; onCreate sets the layout, sizes the window from the default display and then calls
 * initView. initView wires the close icon to dismiss, configures zoom, scripting and fit-to-width
 * on the WebView, and loads the stored HTML.
 */
package com.zx.amall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zx.amall.R;

public class SgContextDialog extends Dialog {

    private Context context;
    private String title;
    private String sgContext;

    private String phoneNumber;

    public SgContextDialog(Context context, String sgContext) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.sgContext = sgContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.sg_context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window takes 70% of display height and 90% of width, e.g. 1920×1080 gives 1344 by 972
        // pixels.
        lp.height = (int) (d.getHeight() * 0.7);
        lp.width = (int) (d.getWidth() * 0.9);
        initView(this);
    }

    /**
     * The dialog is passed in so the anonymous click listener can dismiss it.
     */
    private void initView(final SgContextDialog dialog) {
        WebView webView = findViewById(R.id.webview);
        ImageView button = findViewById(R.id.iv_shut_down);
        final WebSettings webSettings = webView.getSettings();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //是否支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        // Wide viewport, overview mode and single-column layout together make the page fit the
        // dialog's width.
        webSettings.setUseWideViewPort(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads the string as a page with no base URL, so relative links and resources in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, sgContext, "text/html", "utf-8", null);
        // Its only override calls super; installing any WebViewClient keeps link navigation inside
        // this WebView instead of handing it to another app.
        class MyWebViewClient extends WebViewClient {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        }
        webView.setWebViewClient(new MyWebViewClient());

        webView.setWebChromeClient(new WebChromeClient());
    }

}
