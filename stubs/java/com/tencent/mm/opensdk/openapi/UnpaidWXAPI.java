/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which the app uses for WeChat Pay.
 * WeChat Pay is a billing service: this replacement never pays. Only the members the app calls exist.
 *
 * No WeChat app is reached. A pay request is answered at once, the way WeChat answers: the app's
 * <package>.wxapi.WXPayEntryActivity is started with a response whose errCode is ERR_USER_CANCEL,
 * i.e. the order stays unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

class UnpaidWXAPI implements IWXAPI {

    private static final String EXTRA_COMMAND = "stand_in_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "stand_in_wxapi_err_code";
    private static final String EXTRA_ERR_STR = "stand_in_wxapi_err_str";
    private static final String EXTRA_PREPAY_ID = "stand_in_wxapi_prepay_id";

    private final Context context;
    private String appId;

    UnpaidWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
        intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
        intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        intent.putExtra(EXTRA_ERR_STR, "WeChat Pay is not available (stand-in)");
        intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null
                || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }
}
