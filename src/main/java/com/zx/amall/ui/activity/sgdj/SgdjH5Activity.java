/*
 * Shows a registration form as HTML in a WebView and sends what the page saves back as an event.
 * initView reads the intent extras, sets the toolbar title and back action, then sets up the
 * WebView. JavaScript is enabled, a Native_API bridge exposes save, and the HTML is loaded
 * directly from the "url" extra. When the page finishes loading, MyWebViewClient calls the page's
 * judge and dataID functions. save posts an AddDJ event tagged addDJ or modifyDJ, depending on the
 * "way" extra, and closes the screen; for any other value it does nothing.
 */
package com.zx.amall.ui.activity.sgdj;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AddDJ;
import com.zx.amall.utils.AndroidBug5497Workaround;
import com.zx.amall.view.GuToolBar;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 施工登记H5页面
 */
public class SgdjH5Activity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webView;
    private String url;
    private String type;
    private String id;
    /**
     * Never changed in the shown code. It is always passed as judge's first argument.
     */
    private String admin = "s";
    /**
     * Overwritten in initView by the isBJ extra. If that extra is absent the field becomes null,
     * and judge receives the text "null".
     */
    private String isBJ1 = "noEdit";
    private String tid;
    private String title;
    private String way;
    private String position1;
    private String isRemove;
    private String position = "";

    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;


    @Override
    protected int bindLayout() {
        return R.layout.activity_sgdj_h5;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        guToolBar.setLeftImageClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AndroidBug5497Workaround.assistActivity(this);
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        tid = getIntent().getStringExtra("tid");
        title = getIntent().getStringExtra("title");
        way = getIntent().getStringExtra("way");
        isBJ1 = getIntent().getStringExtra("isBJ");
        position1 = getIntent().getStringExtra("position");
        isRemove = getIntent().getStringExtra("isRemove");
        guToolBar.setCenterTitle(title);
        guToolBar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Must run after the extras are read, because it loads the HTML held in url.
        initView();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置js的交互
        settings.setJavaScriptEnabled(true);

        // 通过类的方式，将java中变量与js的方法联系起来
        webView.addJavascriptInterface(new MJavascriptInterface(SgdjH5Activity.this), "Native_API");
        // url中传入的是html内容，直接加载
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        // 页面加载完成后调用js方法
        webView.setWebViewClient(new MyWebViewClient());
        // js中弹出框，加载数据等
        webView.setWebChromeClient(new WebChromeClient());
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 调用js方法
            webView.loadUrl("javascript:judge(" + JSONObject.quote(String.valueOf(admin)) + "," + JSONObject.quote(String.valueOf(isBJ1)) + ")");
            webView.loadUrl("javascript:dataID(" + jsArgument(tid) + ")");
        }
    }

    /**
     * Turns tid into a JavaScript argument. Null becomes null, an optional minus sign followed by
     * digits passes through as a number ("-7" stays -7), and anything else is quoted, so "1.5"
     * becomes "\"1.5\"".
     */
    private static String jsArgument(String value) {
        if (value == null) {
            return "null";
        }
        if (value.matches("-?\\d+")) {
            return value;
        }
        return JSONObject.quote(value);
    }

    // 供js调用的保存回调
    private class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The page calls this through Native_API, and WebView runs bridge methods on its own
         * thread, not the main thread.
         */
        @JavascriptInterface
        public void save(String jsonStr) {
            if ("add".equals(way)) {
                AddDJ addDJ = new AddDJ();
                addDJ.setId(id);
                addDJ.setType(type);
                addDJ.setBilsNodes(jsonStr);
                addDJ.setTid(tid);
                addDJ.setName(title);
                EventBus.getDefault().post(addDJ, "addDJ");
                finish();
            } else if ("modify".equals(way)) {
                // The modify event carries no tid. Position and isRemove are set only when those
                // extras were supplied.
                AddDJ modifyDJ = new AddDJ();
                modifyDJ.setId(id);
                modifyDJ.setBilsNodes(jsonStr);
                modifyDJ.setName(title);
                modifyDJ.setType(type);
                if (position1 != null) {
                    modifyDJ.setPosition(position1);
                }
                if (isRemove != null) {
                    modifyDJ.setIsRemove(isRemove);
                }
                EventBus.getDefault().post(modifyDJ, "modifyDJ");
                finish();
            }
        }
    }

}
