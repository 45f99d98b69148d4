/*
 * Presenter that fetches set-meal order details, fills in each meal entry's commodity count from
 * its line items, and delivers either the DTO or a failure to v. The request is bracketed by the
 * loading indicator, which is shown before enqueue and hidden after either callback. The counting
 * logic is the same as in the evaluation worker.
 */
package com.gallero.jituuserandroid.function.me.setmealorderdetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;

import java.util.List;

public class SetMealOrderDetailsWorker extends SetMealOrderDetailsV2P.Presenter {

    private Context context;
    private MeApi api;

    public SetMealOrderDetailsWorker(Context c){
        context = c;
        api = Http.createApi(MeApi.class);
    }

    @Override
    public void getOrderDetails(int orderId) {
        LoadingUtil.show();
        api.getSetMealOrderDetails(orderId).enqueue(new DefaultCallBack<SetMealOrderDetailsDto>() {
            @Override
            public void success(SetMealOrderDetailsDto result) {
                if(v!=null){
                    List<SetMealOrderDetailsDto.OrderBean.MealListBean> listBeans = result.getOrder().getMealList();
                    for(SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean : listBeans){
                        // The count is stored on the bean itself, so the view reads a precomputed
                        // total instead of summing the line items.
                        mealListBean.setCommodityCount(calCommodityCount(mealListBean));
                    }
                    v.getOrderDetailsSuccess(result);
                }
                // Runs after delivery and regardless of v, so the indicator is cleared whether or
                // not anything was shown.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String statusCode, String msg) {
                if(v!=null){
                    if (StringUtil.isEmpty(msg))
                        msg = context.getString(R.string.text_get_order_details_fail);
                    v.getOrderDetailsFailed(statusCode, msg);
                }
                LoadingUtil.hidden();
            }
        });
    }

    /**
     * Adds up getOrderCount for each entry in ocList. For example, three entries of 1, 1 and 4
     * give 6.
     */
    private int calCommodityCount(SetMealOrderDetailsDto.OrderBean.MealListBean mealListBean) {
        int count = 0;
        for(SetMealOrderDetailsDto.OrderBean.MealListBean.OcListBean ocListBean: mealListBean.getOcList()){
            count += ocListBean.getOrderCount();
        }
        return count;
    }
}
