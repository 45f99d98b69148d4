/*
 * Presenter that requests a set-meal order's return details through MeApi and forwards either the
 * result or the failure to v. The request is wrapped in the global loading indicator: it is shown
 * before enqueue and hidden in both callbacks.
 */
package com.gallero.jituuserandroid.function.me.returnsetmealdetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.ReturnSetMealDetailsDto;

public class ReturnSetMealDetailsWorker extends ReturnSetMealDetailsV2P.Presenter{

    private Context context;

    public ReturnSetMealDetailsWorker(Context c) {

        this.context = c;
    }

    /**
     * The field initializer runs when the instance is created, so every call reuses the same MeApi
     * proxy.
     */
    private MeApi api = Http.createApi(MeApi.class);

    @Override
    public void getReturnDetails(int orderId, int serviceId) {
        LoadingUtil.show();
        api.getReturnSetMealDetails(orderId, serviceId).enqueue(new DefaultCallBack<ReturnSetMealDetailsDto>() {
            @Override
            public void success(ReturnSetMealDetailsDto result) {
                if(v!=null){
                    v.getReturnDetailsSuccess(result);
                }
                // The indicator is hidden whether or not v received the result.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String statusCode, String msg) {
                if(v!=null){
                    // An empty server message is replaced with a localized fallback string, so the
                    // failure callback gets readable text instead of an empty message.
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_get_return_goods_details_fail);
                    v.getReturnDetailsFailed(statusCode, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
