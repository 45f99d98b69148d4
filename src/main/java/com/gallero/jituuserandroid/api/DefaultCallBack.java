/*
 * Base Retrofit callback that reduces outcomes to success(result) or fail(code, message). A null
 * body, a non-ok result or an exception become fail. Connection and unknown-host errors map to the
 * network code, and other transport errors map to the operation code. Server code 10002 also logs
 * the user out locally.
 */
package com.gallero.jituuserandroid.api;

import com.gallero.jituuserandroid.util.UserUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DefaultCallBack<T extends DefaultResult> implements Callback<T> {

    public static final String CODE_SERVER_ERROR = "-1";
    public static final String CODE_NETWORK_ERROR = "-2";
    public static final String CODE_OPERATION_ERROR = "-3";
    public static final String CODE_LOGIN_ERROR = "-4";
    public static final String CODE_COMMODITY_REMOVE = "-5";
    public static final String CODE_SHOP_REMOVE = "-6";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit returns a null body() for non-2xx responses, which lands in the server-error
        // branch.
        T defaultResult = response.body();
        try {
            if (defaultResult == null) {
                fail(CODE_SERVER_ERROR, "服务器执行错误，请重试");
            } else if (defaultResult.isOk()) {
                success(defaultResult);
            } else {
                String code = defaultResult.getCode();
                String msg = defaultResult.getMsg();
                if (code.equals("10002")){
                    UserUtil.logout();
                    code = CODE_LOGIN_ERROR;
                    msg = "请先登录";
                }
                fail(code, msg);
            }
        } catch (Exception e) {
            // This catch also covers an exception thrown from a subclass's success, or one caused
            // by a null code. Either becomes a fail with a generic message.
            fail(CODE_SERVER_ERROR, "请求错误");
        }
    }

    public abstract void success(T defaultResult);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                fail(CODE_NETWORK_ERROR, "网络错误，请检查本地网络");
            } else {
                fail(CODE_OPERATION_ERROR, t.getMessage());
            }
        } catch (Exception e) {
            fail(CODE_OPERATION_ERROR, "");
        }
    }

    public abstract void fail(String error, String errMsg);

}
