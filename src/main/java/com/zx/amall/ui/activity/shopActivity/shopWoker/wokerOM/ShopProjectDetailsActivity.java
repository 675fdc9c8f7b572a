/*
 * Loads one project's details by its tid and shows its id, a stage label, a completion date and
 * its HTML content. initData reads tid from the start bundle. getDataNet sends tid AES-encrypted,
 * together with the token, to projectHome while a progress dialog is shown. The success callback
 * fills the text views and loads the content into the WebView. The dialog is dismissed on both
 * success and failure, and a date is shown only when the stage code is "6".
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.zx.amall.bean.shopBean.ShopProjectBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *工程详情
 */

public class ShopProjectDetailsActivity extends BaseActivity {


    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.tid_text)
    TextView tidText;
    @Bind(R.id.intime_text)
    TextView intimeText;
    @Bind(R.id.over_text)
    TextView overText;
    @Bind(R.id.webview)
    WebView webView;
    private String token;
    private String tid;
    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_details;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The start bundle is expected to carry a "tid" string; if the key is absent, getString
        // returns null and null is what gets sent later.
        tid = bundle.getString("tid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        token=SPUtils.getInstance().getString("token");
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

        Map<String,String> map=new HashMap<>();

        map.put("tid",tid);

        // Shown before the request; both callbacks dismiss it, and the success path does so before
        // it checks the status.
        showPro("工程详情");

        String jsonStr = JSONObject.toJSONString(map);

        String encrypt= AesEncryptionUtil.encrypt(jsonStr);

        String token = SPUtils.getInstance().getString("token");

        getNetDataSub(mShopApiStores.projectHome(token,encrypt), new ApiCallback<ShopProjectBean>() {
            @Override
            public void onSuccess(ShopProjectBean model) {

                dismissPro();

                // A status other than "200" leaves every view as it was and shows no message.
                if (model.getStatus().equals("200")){

                    //获取mapbean
                    ShopProjectBean.MapBean map = model.getMap();
                    ShopProjectBean.MapBean.TradeBean trade = map.getTrade();

                    tidText.setText(tid);

                    // Maps jdStatus codes to labels. Any other code leaves intimeText unchanged.
                    if (trade.getJdStatus().equals("1")){
                        intimeText.setText("待进场");
                    }else if (trade.getJdStatus().equals("2")){
                        intimeText.setText("安装内容");
                    }else if (trade.getJdStatus().equals("3")){
                        intimeText.setText("进场施工");
                    }else if (trade.getJdStatus().equals("4")){
                        intimeText.setText("施工记录");
                    }else if (trade.getJdStatus().equals("5")){
                        intimeText.setText("调试移交");
                    }else if (trade.getJdStatus().equals("6")){
                        intimeText.setText("已完工");
                    }

                    // updateTime is taken as milliseconds since the epoch. SimpleDateFormat.format
                    // accepts it as a Number and renders it in the device's default time zone.
                    long updateTime = trade.getUpdateTime();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String timetext=sdf.format(updateTime);

                    // Only the finished stage shows a date; getStringDate cuts the formatted time
                    // down to its day part.
                    if (trade.getJdStatus().equals("6")){
                        overText.setText(getStringDate(timetext));
                    }else {
                        overText.setText("暂未完工");
                    }

                    // The project content is HTML text that is loaded directly into the WebView
                    // below.
                    String context = trade.getContext();

                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);
                    WebSettings settings = webView.getSettings();
                    // JavaScript is enabled so that scripts in the loaded HTML can run, including
                    // window.open, which the later setting allows.
                    settings.setJavaScriptEnabled(true);//设置webview支持javascript
                    settings.setUseWideViewPort(true);//将图片调整到适合webview
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
                    settings.setLoadWithOverviewMode(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JavaScript使用window.open打开窗口
                    // With a null base URL and a null history URL, the HTML string is rendered as
                    // UTF-8 text/html.
                    webView.loadDataWithBaseURL(null,context,"text/html", "utf-8",null);
                    // Both clients are set after loadDataWithBaseURL; MyWebViewClient adds nothing
                    // beyond the default page-finished handling.
                    webView.setWebViewClient(new MyWebViewClient());
                    webView.setWebChromeClient(new WebChromeClient());


                }

            }
            @Override
            public void onFailure(String msg) {
                // Logs the failure under the tag "mao" and only closes the dialog; the views keep
                // their layout defaults.
                Log.i("mao",msg);
                dismissPro();

            }
        });

    }



    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string with the date-only pattern. Parsing from a
     * ParsePosition stops after the day and ignores the rest, so formatting the result again keeps
     * only the date. If the text does not begin with a date, parse returns null.
     */
    public String getStringDate(String time) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = formatter.parse(time, new ParsePosition(0));
        return formatter.format(currentTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Its only override forwards onPageFinished to the default, so pages load with the standard
     * WebViewClient behaviour.
     */
    class MyWebViewClient extends WebViewClient {        //配置
        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            super.onPageFinished(view, url);

        }

    }



}
