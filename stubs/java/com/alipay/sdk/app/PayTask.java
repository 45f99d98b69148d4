/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (payment service). A plain stand-in that
 * answers unpaid: every payment comes back with resultStatus 4000 (payment failed), so the app
 * takes its own failure path.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String RESULT_STATUS = "4000";
    private static final String MEMO = "支付宝支付不可用";

    public PayTask(Activity activity) {
    }

    /** 结果串格式：resultStatus={..};memo={..};result={..} */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + RESULT_STATUS + "};memo={" + MEMO + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
