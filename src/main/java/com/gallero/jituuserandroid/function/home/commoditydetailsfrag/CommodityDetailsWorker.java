/*
 * Loads a product's details by id through HomeApi and reports the result to the view, treating a
 * delisted product as a failure. On success the DTO's flag is checked before choosing which view
 * callback to call. On failure a localized default replaces an empty message.
 */
package com.gallero.jituuserandroid.function.home.commoditydetailsfrag;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CommodityDetailsDto;

/**
 * 描述: 商品详情的下拉 "详情" 页面
 */

public class CommodityDetailsWorker extends CommodityDetailsV2P.Presenter {
    private HomeApi api;
    private Context context;

    public CommodityDetailsWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getCommodityDetails(int productId) {
        api.getCommodityDetails(productId).enqueue(new DefaultCallBack<CommodityDetailsDto>() {
            @Override
            public void success(CommodityDetailsDto dto) {
                if (v != null) {
                    CommodityDetailsDto.ProductDetailBean result = dto.getProductDetail();
                    // flag "2": the goods have been taken off the shelves
                    if (!"2".equals(dto.getFlag())){
                        // Any flag other than the literal "2", including null, counts as success,
                        // because equals is called on the literal rather than on the flag.
                        v.getCommodityDetailsSuccess(dto);
                    }else {
                        // The delisted case goes through the failure callback with the local code
                        // "-5" and a resource string, so the view handles it like any other load
                        // error.
                        v.getCommodityDetailsFailed("-5", context.getString(R.string.The_goods_have_been_taken_off_the_shelves));
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                        String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_commodity_details_fail) : msg;
                       v.getCommodityDetailsFailed(code, message);
                }
            }
        });
    }
}
