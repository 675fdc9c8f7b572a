/*
 * Shows one study article. It loads the article by the id passed in the intent and fills the
 * title, publish time and points line. The HTML body goes into a WebView, and the toolbar's right
 * text becomes a favorite button. The detail response also drives a reading countdown: when the
 * countdown ends, or at once if there is no reading time, a "logs" record is posted for the
 * article. After every page load, the WebView client injects a script that makes each image
 * clickable. A click calls back into the JavascriptInterface bridge, which opens ShowImageActivity
 * for that image.
 */
package com.zx.amall.ui.activity.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.StudyByIdBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.WebViewManager;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.KeepCountdownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 工人端-学习中心首页 三级界面 +详情
 */
public class WorkerStudyNewDetailActivity extends BaseActivity {
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.content)
    WebView mContent;
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.tital)
    TextView mTital;
    private String mToken;
    @Bind(R.id.tv_intergral)
    TextView tvIntergral;
    private Dialog dialog;
    /**
     * Article id from the "id" intent extra; it is sent in the detail request, the collect request
     * and both log requests.
     */
    private String id;
    /**
     * Filled by JavascriptInterface.openImage, which appends to it on every image click and never
     * clears it.
     */
    private ArrayList<String> picList = new ArrayList<String>(); // 文章图片集合
    @Bind(R.id.keep1)
    KeepCountdownView keep1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_study_detail;
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Order matters here: the id must be read before getStudyDetailNet sends it, and the
        // request starts before the WebView is configured below.
        mToken = SPUtils.getInstance().getString("token");
        id = getIntent().getStringExtra("id");
        getStudyDetailNet(id);
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGuToolBar.setCenterTitle("在线学习");
        WebSettings webSettings = mContent.getSettings();
        // JavaScript must be on for the injected click script in MyWebViewClient and for calls
        // into the "imagelistner" bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Exposes the bridge to page script as window.imagelistner; the script injected in
        // onPageFinished calls its openImage method under this name.
        mContent.addJavascriptInterface(new JavascriptInterface(WorkerStudyNewDetailActivity.this), "imagelistner");
        mContent.setWebChromeClient(new WebChromeClient());
        // The client keeps this WebView so that it can inject the image-click script into it after
        // each load.
        mContent.setWebViewClient(new MyWebViewClient(mActivity, mContent));
        // TEXT_AUTOSIZING only exists from API 19 on, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        mGuToolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if (mGuToolBar.getRightText().equals("已收藏")) {
                    showtoast("您已收藏过该文章!");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("type", "collect");
                    // The payload is the JSON object {"id": id, "type": "collect"} encrypted with
                    // AesEncryptionUtil and sent along with the stored token.
                    String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
                    getNetDataSub(mWorkerApiStores.setInsertCollectorLog(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<publicBean>() {
                        @Override
                        public void onSuccess(publicBean model) {
                            // Only a successful reply switches the label to "已收藏" and grey; on
                            // failure it stays "收藏", so tapping again retries.
                            mGuToolBar.setrighttext("已收藏");
                            mGuToolBar.setRightTextColor(Color.parseColor("#A3A3A3"));
                            showtoast("收藏成功！");
                        }

                        @Override
                        public void onFailure(String msg) {

                        }


                    });
                }
            }
        });
    }

    /**
     * A non-static inner class, so each instance can reach the activity's picList; the Context it
     * holds is used to start the image viewer.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The annotation is what lets page JavaScript call this method through the bridge on API
         * 17 and above.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String[] img, int position) {
            // Returns when the script passes no array or an index outside it. For example, with 3
            // images a position of 3 is rejected.
            if (img == null || position < 0 || position >= img.length) {
                return;
            }
            for (int i = 0; i < img.length; i++) {
                picList.add(img[i]);
            }
            if (position >= picList.size()) {
                return;
            }
            // Only the single URL at position is passed, under the "img" extra.
            Intent intent = new Intent(context, ShowImageActivity.class);
            intent.putExtra("img", picList.get(position));
            context.startActivity(intent);
        }
    }

    /**
     * Wraps the article's HTML fragment in a full document. The head sets a device-width viewport
     * with zoom disabled, 15px page padding, 13px text and images scaled down to the screen width.
     */
    private String getHtmlData(String bodyHTML) {  //对被解析的网页源码进行处理
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;}" +
                " img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Static, so it holds no hidden reference to the activity; it keeps its own activity and
     * WebView references instead.
     */
    static class MyWebViewClient extends WebViewClient {
        private Activity activity;
        private WebView webView;

        public MyWebViewClient(Activity activity, WebView view) {
            this.activity = activity;
            this.webView = view;
        }

        /**
         * Loads every link in this same WebView instead of handing it to another app. The bridge
         * is removed first, so pages reached by navigation cannot call openImage. Returning true
         * marks the load as handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // 证书校验失败时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Runs after each page load, including the first one from loadDataWithBaseURL, so the
         * image handlers attach once the document's img tags exist.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // The script collects the src of every img into an array and stores each image's index
            // on its element. Each click then calls imagelistner.openImage with the array and that
            // index. For example, a tap on the second image passes index 1.
            addImageClickListner();
        }

        // 注入js函数监听
        private void addImageClickListner() {
            // 这段js函数的功能就是，遍历所有的img几票，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
            webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                    "var picArray = new Array(); " +
                    "for(var i=0;i<objs.length;i++) {  picArray[i] = objs[i].src   " +
                    " } " +
                    " for(var i=0;i<objs.length;i++)  " +
                    "{ objs[i].index = i;    " +
                    " objs[i].onclick=function()     " +
                    " {  window.imagelistner.openImage(picArray,this.index);      }  " +
                    "}" +
                    "})()");
        }

    }


    /**
     * Left empty; this screen does its loading from initView.
     */
    @Override
    protected void getDataNet() {
    }

    /**
     * 在线学习详情
     */
    private void getStudyDetailNet(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The payload is the JSON object {"id": id}, AES-encrypted and sent with the token read
        // fresh from SPUtils.
        String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.getStudyById(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<StudyByIdBean>() {
            @Override
            public void onSuccess(final StudyByIdBean model) {
                StudyByIdBean.ObjectBean object = model.getObject();
                mTime.setText("发布时间" + object.getCreateTime());
                mTital.setText(object.getTitle());
                // The text becomes "阅读完成可获得" + integral + "积分". For example, integral 5 gives
                // "阅读完成可获得5积分".
                String digg = "阅读完成可获得" + model.getObject().getIntegral() + "积分";
                SpannableString spanString = new SpannableString(digg);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#00B693"));
                // Index 7 is the length of the fixed prefix "阅读完成可获得", so only the number and "积分"
                // are colored; in the example above that is "5积分".
                spanString.setSpan(span, 7, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIntergral.setText(spanString);
                WebViewManager manager = new WebViewManager(mContent);
                manager.enableAdaptive();
                String content = object.getContent();
                // A null or empty body leaves the WebView blank, so no page load happens and no
                // image script is injected.
                if (content != null) {
                    if (!content.isEmpty()) {  // 详情信息
                        // A null base URL means relative links and images in the body cannot be
                        // resolved against any site.
                        mContent.loadDataWithBaseURL(null, getHtmlData(content), "text/html;charset=utf-8", "UTF-8", null);
                    }
                }
                // Sets the favorite button from the server's isCollect flag: "已收藏" in grey when
                // collected, otherwise "收藏" in green.
                if (object.isIsCollect() == true) {
                    mGuToolBar.setrighttext("已收藏");
                    mGuToolBar.setRightTextColor(Color.parseColor("#A3A3A3"));
                } else {
                    mGuToolBar.setrighttext("收藏");
                    mGuToolBar.setRightTextColor(Color.parseColor("#00B693"));
                }
                //时间控件
                if (object.getReadTime() != 0) {
                    keep1.setVisibility(View.VISIBLE);
                    // readTime is multiplied by 60 before it is passed; a readTime of 3 gives a
                    // max time of 180.
                    keep1.setMaxTime(object.getReadTime() * 60);
                    keep1.startCountDown();
                    keep1.setCountdownListener(new KeepCountdownView.CountdownListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {
                            //倒计时结束后的网络请求
                            keep1.setVisibility(View.INVISIBLE);
                            // On the countdown's end it posts the same encrypted request as the
                            // collect button, but with type "logs". The server's message is shown
                            // as a long toast.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", id);
                            map.put("type", "logs");
                            String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
                            getNetDataSub(mWorkerApiStores.setInsertCollectorLog(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<publicBean>() {
                                @Override
                                public void onSuccess(publicBean model) {
                                    showToastLong(model.getMessage());

                                }

                                @Override
                                public void onFailure(String msg) {

                                }

                            });
                        }
                    });
                } else {
                    keep1.setVisibility(View.INVISIBLE);
                    // Posts the "logs" record right away, since there is no reading time to wait
                    // for.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("type", "logs");
                    String encrypt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
                    getNetDataSub(mWorkerApiStores.setInsertCollectorLog(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<publicBean>() {
                        @Override
                        public void onSuccess(publicBean model) {
                            showToastLong(model.getMessage());

                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                    });
                }


            }

            // On failure nothing is shown, and the views keep whatever the layout gives them.
            @Override
            public void onFailure(String msg) {

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; a missing view id makes this
        // throw.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        // Nothing extra is released here; the WebView and any countdown are left to the base class
        // and the framework.
        super.onDestroy();
    }
}
