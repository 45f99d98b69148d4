/*
 * Fetches one page of product reviews through HomeApi and hands the result to the view. A reply
 * whose data field is null is turned into a failure. Transport or server failures get a localized
 * default when their message is empty.
 */
package com.gallero.jituuserandroid.function.home.commodityevaluate;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;

public class CommodityEvaluateWorker extends CommodityEvaluateV2P.Presenter {
    private HomeApi api;
    private Context context;

    public CommodityEvaluateWorker(Context context) {
        this.context = context;
        api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getCommodityEvaluation(int productId, int pageNum, int pageSize) {
        api.getCommodityEvaluation(productId, pageNum, pageSize).enqueue(new DefaultCallBack<CommodityEvaluationDto>() {
            @Override
            public void success(CommodityEvaluationDto dto) {
                if (v != null) {
                    // A null data payload is reported as failure code "-5" with the
                    // delisted-product string instead of an empty list. The success callback
                    // therefore only ever receives a DTO whose data is present.
                    if (dto.getData() != null) {
                        v.getCommodityEvaluationSuccess(dto);
                    } else {
                        v.getCommodityEvaluationFailed("-5", context.getString(R.string.The_goods_have_been_taken_off_the_shelves));
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String message = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_evaluate_list) : msg;
                    v.getCommodityEvaluationFailed(code, message);
                }
            }
        });
    }
}
