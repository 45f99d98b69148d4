/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which the app uses for WeChat Pay.
 * WeChat Pay is a billing service: this replacement never pays. Only the members the app calls exist.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The result of a WeChat Pay order. */
public class PayResp extends BaseResp {

    public String prepayId;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
