/*
 * Calls AuthApi.logOff and forwards the outcome to v as logOffSuccess or logOffFailed, skipping
 * both when v is null. The failure code and message pass through unchanged. There is no fallback
 * text and no LoadingUtil call, unlike the register and reset workers.
 */
package com.gallero.jituuserandroid.function.auth.logoff;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class LogOffWorker extends LogOffV2P.Presenter {
    private Context context;
    public AuthApi api = Http.createApi(AuthApi.class);

    public LogOffWorker(Context context) {
        this.context = context;
    }

    @Override
    public void logOff() {
        api.logOff().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.logOffSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.logOffFailed(code, msg);
                }
            }
        });
    }
}
