/*
 * Shows one training detail: it reads the record id from the launching intent, requests that
 * record from the worker API with an AES-encrypted JSON body, and renders the returned HTML in a
 * WebView. After each page load, MyWebViewClient injects a script that gives every image a click
 * handler, and those handlers call back through the JavascriptInterface bridge to open
 * ShowImageActivity. The bridge name "imagelistner" and the openImage(String[], int) signature
 * must match what the script calls.
 */
package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.WorkerCaseDetail;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.study.ShowImageActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.WebViewManager;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkerStudyDetail extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;

    private String title;
    @Bind(R.id.tital)
    TextView mTital;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.content)
    WebView mContent;

    private String mToken;
    private ArrayList<String> picList = new ArrayList<String>();
    private String mId;

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_study_detail_case;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        mToken = SPUtils.getInstance().getString("token");
        mId = getIntent().getStringExtra("id");

        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGuToolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        getStudyDetailNet(mId);

        WebSettings webSettings = mContent.getSettings();
        // Registers the bridge under the name the injected script calls as window.imagelistner; it
        // is removed again once the user follows a link in the page.
        mContent.addJavascriptInterface(new JavascriptInterface(WorkerStudyDetail.this), "imagelistner");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mContent.setWebViewClient(new MyWebViewClient(mActivity, mContent));
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to the normal layout
        // algorithm.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); //支持内容重新布局
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Wraps the server's HTML fragment in a full page with a device-width viewport, 15px page
     * padding, 13px text and images capped at the screen width; for example "<p>a</p>" becomes the
     * fixed head, then "<p>a</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Object exposed to page scripts; its name clashes with the WebView annotation, so the method
     * below spells that annotation out with its package.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods carrying this annotation are callable from JavaScript on API 17 and later,
         * and the WebView invokes them on its own background thread, not the main thread.
         */
        @android.webkit.JavascriptInterface
        //与js交互时用到的方法，在js里直接调用的
        public void openImage(String[] img, int position) {
            // picList is refilled on every tap, so it always holds the image list of the latest
            // click; position is the index the script stored on each image, 0 to img.length - 1.
            picList.clear();
            for (int i = 0; i < img.length; i++) {
                picList.add(img[i]);
            }
            Intent intent = new Intent();
            intent.setClass(context, ShowImageActivity.class);
            intent.putExtra("img", picList.get(position));
            context.startActivity(intent);
        }
    }

    static class MyWebViewClient extends WebViewClient {
        private WebView webView;
        private Activity activity;

        public MyWebViewClient(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重定向的时候执行
            // Every navigation stays inside this WebView; returning true means the app has handled
            // it. The image bridge is removed first, so pages reached by a link cannot call
            // openImage.
            view.removeJavascriptInterface("imagelistner");
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时停止加载
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {// 资源加载完,提供给用户资源加载完成的标志,以便告诉用户此时可以点击了

            super.onPageFinished(view, url);
            // Runs after every finished load so images in newly rendered content also get click
            // handlers.
            addImageClickListner();

        }


        /**
         * Two loops are used so picArray is complete before any handler exists; tapping the third
         * of five images sends all five URLs plus index 2.
         */
        private void addImageClickListner() {
            // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "var picArray = new Array(); "
                    + "for(var i=0;i<objs.length;i++) {  "
                    + "picArray[i] = objs[i].src "
                    + "   }  "
                    + "for(var i=0;i<objs.length;i++)  "
                    + "{ "
                    + "objs[i].index = i; "
                    + "    objs[i].onclick=function()  "
                    + "    {  "
                    + "window.imagelistner.openImage(picArray,this.index); "
                    + "     }  "
                    + "}" + "})()");
        }

    }

    /**
     * 获取技能培训详情
     */
    private void getStudyDetailNet(String id) {
        // The request body is the map as JSON, then AES-encrypted: id "12" gives the plain text
        // {"id":"12"}, and since fastjson leaves null values out, a missing id gives {}.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        String param = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(param);
        getNetDataSub(mWorkerApiStores.getWorksInfoById(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<WorkerCaseDetail>() {
            @Override
            public void onSuccess(WorkerCaseDetail model) {
                WorkerCaseDetail.ObjectBean object = model.getObject();
                WebViewManager webViewManager = new WebViewManager(mContent);
                webViewManager.enableAdaptive();
                String case_ = object.getContent_case();
                // A null or empty case body leaves the WebView blank.
                if (case_ != null && !case_.isEmpty()) {
                    // With a null base URL the content loads as a data page, so relative links and
                    // image paths have no server to resolve against.
                    mContent.loadDataWithBaseURL(null, getHtmlData(case_), "text/html;charset=utf-8", "UTF-8", null);
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through WorkerStudyDetail$$ViewBinder.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
