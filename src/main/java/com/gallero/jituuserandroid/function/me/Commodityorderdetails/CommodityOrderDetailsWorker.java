/*
 * Fetches one commodity order's details from MeApi by order id, with a loading indicator shown
 * until the response or the failure arrives.
 */
package com.gallero.jituuserandroid.function.me.Commodityorderdetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;

public class CommodityOrderDetailsWorker extends CommodityOrderDetailsV2P.Presenter {
    private Context context;
    private MeApi api;

    public CommodityOrderDetailsWorker(Context context) {
        this.context = context;

        api = Http.createApi(MeApi.class);
    }

    @Override
    public void getOrderDetails(int orderId) {
        // The indicator is shown before the request is enqueued, and each callback branch below
        // hides it again.
        LoadingUtil.show();

        api.getCommodityOrderDetails(orderId).enqueue(new DefaultCallBack<CommodityOrderDetailsDto>() {
            @Override
            public void success(CommodityOrderDetailsDto dto) {
                if (v != null)
                    v.getOrderDetailsSuccess(dto);

                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // A null or empty message falls back to the localized order-details failure
                    // text, while the server code is passed through unchanged.
                    if (StringUtil.isEmpty(message))
                        message = context.getString(R.string.text_get_order_details_fail);
                    v.getOrderDetailsFailed(code, message);
                }
                // This runs whether or not v is set, so a request that outlives its view still
                // clears the indicator.
                LoadingUtil.hidden();
            }
        });
    }
}
