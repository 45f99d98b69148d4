/*
 * Static entry points that wrap payment data in an AlipayModel and start an AlipayHelper; the
 * merchant constants here feed the locally signed order string used by payV1.
 */
package com.gallero.jituuserandroid.mobliepay.alipay;

import android.app.Activity;

public class AlipayUtil {
    // 商户PID
    public static final String PARTNER = "";
    // 商户收款账号
    public static final String SELLER = "";
    // 商户私钥，pkcs8格式
    public static final String RSA_PRIVATE = "";
    // 支付宝公钥
    public static final String RSA_PUBLIC = "";

    /**
     * Sets pay type 1, so payV1 builds and signs the order string on the device from these fields.
     */
    public static void toPayV1(Activity activity, String orderId, String subject, String body, String price, String notifyUrl, AlipayListener alipayListener) {
        AlipayModel alipayModel = new AlipayModel();
        alipayModel.setPayType(1);
        alipayModel.setOrderId(orderId);
        alipayModel.setSubject(subject);
        alipayModel.setBody(body);
        alipayModel.setPrice(price);
        alipayModel.setNotifyUrl(notifyUrl);

        AlipayHelper alipayHelper = new AlipayHelper(activity, alipayModel, alipayListener);
        alipayHelper.payV1();
    }

    /**
     * Uses a prebuilt payInfo with type 2 and passes no listener, so the payment outcome is never
     * reported to the caller.
     */
    public static void toPayV1(Activity activity, String payInfo) {
        AlipayModel alipayModel = new AlipayModel();
        alipayModel.setPayType(2);
        alipayModel.setPayInfo(payInfo);

        AlipayHelper alipayHelper = new AlipayHelper(activity, alipayModel, null);
        alipayHelper.payV1();
    }

    /**
     * Sends the server-supplied payInfo through payV2 and reports SUCCESS or ERROR to the given
     * listener.
     */
    public static void toPayV2(Activity activity, String payInfo, AlipayListener alipayListener) {
        AlipayModel alipayModel = new AlipayModel();
        alipayModel.setPayType(2);
        alipayModel.setPayInfo(payInfo);

        AlipayHelper alipayHelper = new AlipayHelper(activity, alipayModel, alipayListener);
        alipayHelper.payV2();
    }
}
