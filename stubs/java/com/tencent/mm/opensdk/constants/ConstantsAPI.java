/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), which the app uses for WeChat Pay.
 * WeChat Pay is a billing service: this replacement never pays. Only the members the app calls exist.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** Request/response type of a WeChat Pay order. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
