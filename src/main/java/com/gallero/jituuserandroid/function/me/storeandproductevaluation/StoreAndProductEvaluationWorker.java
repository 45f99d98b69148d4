/*
 * Fetches one commodity order's details asynchronously through MeApi and hands either the dto or a
 * failure to the attached view. Each callback checks for a view first, so a response that arrives
 * after detach is dropped.
 */
package com.gallero.jituuserandroid.function.me.storeandproductevaluation;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;

public class StoreAndProductEvaluationWorker extends StoreAndProductEvaluationV2P.Presenter {

    private Context context;
    private MeApi api;

    public StoreAndProductEvaluationWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void getOrderDetails(int commodityOrderId) {
        // The call is enqueued, so this method returns before either callback runs, and the order
        // id is passed on unchanged.
        api.getCommodityOrderDetails(commodityOrderId)
                .enqueue(new DefaultCallBack<CommodityOrderDetailsDto>() {
                    @Override
                    public void success(CommodityOrderDetailsDto commodityOrderDto) {
                        if(v != null){
                            v.getOrderDetailsSuccess(commodityOrderDto);
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if(v != null){
                            // An empty server message is replaced by the localized order-details
                            // failure text before it reaches the view.
                            if(StringUtil.isEmpty(message)){
                                message = context.getString(R.string.text_get_order_details_fail);
                            }
                            v.getOrderDetailsCommodityFailed(code,message);
                        }
                    }
                });
    }
}
