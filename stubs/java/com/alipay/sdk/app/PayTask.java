// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment comes back not made (6001, user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String RESULT_STATUS = "6001";
    private static final String MEMO = "用户中途取消";

    public PayTask(Activity activity) {
    }

    /** {resultStatus=6001, result="", memo=...}: the payment was not made. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", MEMO);
        return result;
    }

    /** The same answer as payV2 in the older text form. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_STATUS + "};memo={" + MEMO + "};result={}";
    }
}
