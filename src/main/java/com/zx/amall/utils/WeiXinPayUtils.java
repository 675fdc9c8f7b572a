/*
 * Builds a WeChat Open SDK payment request from the order fields in a WeiXinPayBean and hands it
 * to the WeChat app. The constructor creates and registers the API handle, so each sendRequest
 * call reuses that instance.
 */
package com.zx.amall.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zx.amall.bean.WeiXinPayBean;

public class WeiXinPayUtils {
    public Activity activity;
    private IWXAPI api;
    public WeiXinPayUtils(Activity activity){
        this.activity=activity;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        // Registering the app id with WeChat happens once here, before any request is sent.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void sendRequest(WeiXinPayBean pay) {
        PayReq request = new PayReq();
        request.appId = pay.getObject().getAppid();
        request.partnerId = pay.getObject().getPartnerid();
        request.prepayId= pay.getObject().getPrepayid();
        // The package value is a fixed literal rather than a bean field; the other fields are
        // copied as given.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= pay.getObject().getNoncestr();
        request.timeStamp= pay.getObject().getTimestamp();
        request.sign= pay.getObject().getSign();
        api.sendReq(request);
    }
}
