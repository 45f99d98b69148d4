/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which the app uses for WeChat Pay.
 * WeChat Pay is a billing service: this replacement never pays. Only the members the app calls exist.
 */
package com.tencent.mm.opensdk.modelbase;

/** The answer WeChat sends back to the app's entry activity. */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
