/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which the app uses for WeChat Pay.
 * WeChat Pay is a billing service: this replacement never pays. Only the members the app calls exist.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A WeChat Pay order, filled from the server's prepay answer. */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
