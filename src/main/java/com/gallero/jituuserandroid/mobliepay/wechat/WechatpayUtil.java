/*
 * Starts a WeChat payment from parameters the server returned. toPay registers the app id, fills a
 * PayReq and sends it, and keeps the app id in a static field so getAppId can return it later. If
 * the request cannot be sent, a failed PayEvent is posted at once on the default EventBus.
 */
package com.gallero.jituuserandroid.mobliepay.wechat;

import android.app.Activity;

import com.gallero.jituuserandroid.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付：用服务端统一下单返回的参数调起微信，结果由 wxapi.WXPayEntryActivity 以 PayEvent 发出
 */
public class WechatpayUtil {

    /**
     * Shared across calls. Each toPay overwrites it, so it always holds the last id passed.
     */
    private static String appId;

    private WechatpayUtil() {
    }

    /**
     * 最近一次支付使用的微信 AppId（支付结果页用它接收结果）
     */
    public static String getAppId() {
        return appId;
    }

    public static void toPay(Activity activity, String appid, String partnerid, String prepayid, String noncestr,
                             String timestamp, String sign) {
        appId = appid;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);

        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;

        // 调不起微信时不会有结果返回，直接按支付失败处理
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayEvent(false));
        }
    }
}
