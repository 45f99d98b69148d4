/*
 * Submits an intervention request for an order id through MeApi and reports the outcome to the
 * View. Ids of zero or below are rejected locally with code "-1", and no network call is made. No
 * loading indicator is shown. Each view call is wrapped so that an exception it throws, including
 * one from a null v, is logged rather than propagated.
 */
package com.gallero.jituuserandroid.function.me.applyInterveneOrder;

import android.content.Context;

import com.library.base.util.LogUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;

public class ApplyInterveneOrderWorker extends ApplyInterveneOrderV2P.Presenter {
    private Context context;
    private MeApi api;

    public ApplyInterveneOrderWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void applyInterveneOrder(int id) {
        // For example, an id of 0 or -5 stops here, and the view gets code "-1" at once.
        if (id <= 0) {
            try {
                v.applyInterveneOrderFailed("-1", "参数错误");
            } catch (Exception e) {
                LogUtil.e("TAG", e.toString());
            }
            return;
        }
        api.applyInterveneOrder(id).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                try {
                    v.applyInterveneOrderSuccess();
                } catch (Exception e) {
                    LogUtil.e("TAG", e.toString());
                }
            }

            @Override
            public void fail(String code, String message) {
                try {
                    v.applyInterveneOrderFailed(code, message);
                } catch (Exception e) {
                    LogUtil.e("TAG", e.toString());
                }
            }
        });
    }
}
