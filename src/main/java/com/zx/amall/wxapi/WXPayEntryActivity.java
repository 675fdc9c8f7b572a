/*
 * Receives the result WeChat delivers after a payment started through the SDK and reports it to
 * the user. The SDK's handleIntent parses each incoming intent and calls back onReq or onResp on
 * this activity; onResp shows a toast on cancel or failure, stays silent on success, and then
 * closes the activity.
 */
package com.zx.amall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private String payType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp) resp;
            payType = payResp.extData;
            // Code 0 is success and shows nothing; -2 is a user cancel; -1 and any other code fall
            // through to the failure message.
            switch (resp.errCode) {
                case 0:
                    break;
                case -2:
                    ToastUtils.show("已取消支付");
                    break;
                case -1:
                default:
                    ToastUtils.show("支付失败，请检查");
                    break;
            }
        }
        // Runs for every response, pay or not, so the screen closes after each callback it
        // receives.
        finish();
    }
}
