/*
 * Submits a product order through CommonApi and shows a loading indicator for the duration of the
 * request. Every argument is forwarded to the API unchanged. On success the view gets the result
 * DTO plus the caller's totalPrice. On failure it gets the code and a localized fallback when the
 * message is empty.
 */
package com.gallero.jituuserandroid.function.home.commodityorderconfirm;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;

/**
 * Description: 提交订单
 */

public class CommodityOrderConfirmWorker extends CommodityOrderConfirmV2P.Presenter {
    private CommonApi api;
    private Context context;

    public CommodityOrderConfirmWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(CommonApi.class);
    }

    @Override
    public void submitOrder(int productId, int buyQuantity, String productPropertyValueIds,
                            float orderPrice, String offCode, float couponPrice, float freight,
                            float price, final float totalPrice, String buyerNote, int invoiceType, String invoiceTitle, String taxNo) {
        // The indicator is hidden in both the success and the failure callback, so a request that
        // completes either way leaves no spinner on screen.
        LoadingUtil.show();
        api.submitCommodityOrder(productId, buyQuantity, productPropertyValueIds,
                orderPrice, offCode, couponPrice,
                freight, price, totalPrice, buyerNote, invoiceType, invoiceTitle, taxNo).enqueue(new DefaultCallBack<SubmitOrderResultDto>() {
            @Override
            public void success(SubmitOrderResultDto dto) {

                // totalPrice is declared final so the anonymous callback can capture it, and it
                // reaches the view as the realPay argument.
                if (v!=null) v.submitOrderSuccess(dto,totalPrice);

                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (v!=null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_submit_order_fail) : msg;
                    v.submitOrderCommodityFailed(code, message);
                }

                LoadingUtil.hidden();
            }
        });
    }
}
