/*
 * Implements the order-return-info Presenter. It rejects non-positive order ids locally; otherwise
 * it queues getOrderReturnByOrderId on a MeApi built in the constructor and forwards the outcome
 * to v.
 */
package com.gallero.jituuserandroid.function.me.getorderreturninfo;

import android.content.Context;

import com.library.base.util.LogUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.ReturnAddressInfoDto;

public class GetOrderReturnInfoWorker extends GetOrderReturnInfoV2P.Presenter {

    private Context context;


    private MeApi api;

    public GetOrderReturnInfoWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(MeApi.class);
    }

    @Override
    public void getOrderReturnInfo(int orderId) {

        // An id of zero or below reports code "-1" with a fixed message and sends no request. Any
        // exception from that call is logged, not thrown.
        if (orderId <= 0) {
            try {
                v.getOrderReturnInfoFailed("-1", "参数错误");
            } catch (Exception e) {
                LogUtil.e("TAG", e.toString());
            }
            return;
        }
        api.getOrderReturnByOrderId(orderId).enqueue(new DefaultCallBack<ReturnAddressInfoDto>() {
            @Override
            public void success(ReturnAddressInfoDto o) {
                // Success is reported only when v, the response and its model are all non-null;
                // otherwise no callback is made.
                if ((v != null) && (o != null) && (o.getModel() != null)) {
                    v.getOrderReturnInfoSuccess(o);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.getOrderReturnInfoFailed(code, msg);
                }
            }
        });
    }
}
