/*
 * Presenter that fetches set-meal order details for the evaluation screen. Before handing the DTO
 * on, it fills in each meal entry's commodity count from that entry's line items. When the server
 * sends no failure message, a localized fallback is used. Unlike the order-details worker, it
 * shows no loading indicator.
 */
package com.gallero.jituuserandroid.function.me.setmealevaluation;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;

import java.util.List;

public class SetMealEvaluationWorker extends SetMealEvaluationV2P.Presenter {

    private MeApi api;

    private Context context;

    public SetMealEvaluationWorker(Context c) {
        this.context = c;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void getOrderDetails(int orderId) {
        api.getSetMealOrderDetails(orderId).enqueue(new DefaultCallBack<SetMealOrderDetailsDto>() {
            @Override
            public void success(SetMealOrderDetailsDto result) {
                if(v!=null){
                    // Counts are computed only when v is non-null, so the DTO is changed just
                    // before it is delivered.
                    List<SetMealOrderDetailsDto.OrderBean.MealListBean> listBeans = result.getOrder().getMealList();
                    for(SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean : listBeans){
                        mealListBean.setCommodityCount(calCommodityCount(mealListBean));
                    }
                    v.getOrderDetailsSuccess(result);
                }
            }

            @Override
            public void fail(String statusCode, String msg) {
                if(v!=null){
                    // An empty message falls back to the shared order-details failure string.
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_get_order_details_fail);
                    v.getOrderDetailsCommodityFailed(statusCode, msg);
                }
            }
        });
    }

    /**
     * Adds up getOrderCount across the meal's ocList. For example, entries with counts 2 and 3
     * give 5, and an empty list gives 0.
     */
    private int calCommodityCount(SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean) {
        int count = 0;
        for(SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean ocListBean: mealListBean.getOcList()){
            count += ocListBean.getOrderCount();
        }
        return count;
    }
}
