/*
 * Backs the direct-purchase product sheet by chaining two HomeApi requests, plus a separate
 * add-to-cart request. getCommodityInfo fetches the product, and only when the reply contains a
 * product does it call getCommodityEvaluation. That call's success hands both DTOs to the view in
 * a single callback. A failure at either step ends in getCommodityInfoFailed, so the view sees one
 * outcome per load.
 */
package com.gallero.jituuserandroid.function.home.directpurchasecommodityinfo;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

/**
 * Description: 直接购买商品信息
 */

public class DirectPurchaseCommodityInfoWorker extends DirectPurchaseCommodityInfoV2P.Presenter {

    private HomeApi api = Http.createApi(HomeApi.class);
    private Context context;

    public DirectPurchaseCommodityInfoWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getCommodityInfo(final int adcodeId, final int productId) {
        api.getCommodityInfo(adcodeId, productId).enqueue(new DefaultCallBack<CommodityInfoDto>() {
            @Override
            public void success(CommodityInfoDto dto) {
                // A reply without a product is reported as failure "-5" with the delisted string,
                // and the reviews request is skipped.
                if (dto.getProduct() == null) {
                    if (v != null)
                        v.getCommodityInfoFailed("-5", context.getString(R.string.The_goods_have_been_taken_off_the_shelves));
                } else {
                    getCommodityEvaluation(productId, dto);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_commodity_info_fail) : msg;
                    v.getCommodityInfoFailed(code, message);
                }
            }
        });
    }

    /**
     * Requests page 1 with a page size of 3 as a short preview of reviews. The commodityInfo
     * captured from the first reply is held until this call returns.
     */
    private void getCommodityEvaluation(int productId, final CommodityInfoDto commodityInfo) {
        api.getCommodityEvaluation(productId, 1, 3).enqueue(new DefaultCallBack<CommodityEvaluationDto>() {
            @Override
            public void success(CommodityEvaluationDto evaluation) {
                if (v != null) v.getCommodityInfoSuccess(commodityInfo, evaluation);
            }

            @Override
            public void fail(String code, String msg) {
                // Code and message pass through unchanged with no fallback text, so a failed
                // reviews request fails the whole info load even though the product itself was
                // found.
                if (v != null) v.getCommodityInfoFailed(code, msg);
            }
        });
    }

    @Override
    public void addToCart(int productId, int buyQuantity, String productPropertyValueIds) {
        // The indicator is shown before the request is enqueued and hidden in both callbacks after
        // the view has been notified.
        LoadingUtil.show();
        api.addToCart(productId, buyQuantity, productPropertyValueIds).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) v.addToCartSuccess();
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_add_to_cart_fail) : msg;
                    v.addToCartFailed(code, message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
