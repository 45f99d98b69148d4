/*
 * Loads a commodity's detail and then its evaluations in two chained asynchronous requests. Both
 * results are reported together, so success is signalled only after the second call returns. A
 * detail with no product ends the chain with a failure. A failure in either request goes through
 * the same failure callback.
 */
package com.gallero.jituuserandroid.function.home.setmealcommodityinfo;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

/**
 * 选择套餐
 */
public class SetMealCommodityInfoWorker extends SetMealCommodityInfoV2P.Presenter {

    private Context context;
    private HomeApi api = Http.createApi(HomeApi.class);

    public SetMealCommodityInfoWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getCommodityInfo(int storeId, int productId) {

        api.getCommodityInfo(storeId, productId).enqueue(new DefaultCallBack<CommodityInfoDto>() {
            @Override
            public void success(CommodityInfoDto dto) {

                // A reply without a product is reported with code "-5" and a fixed resource
                // message, and no evaluation request is sent.
                if (dto.getProduct() == null) {
                    if (v != null) {
                        v.getCommodityInfoFailed("-5", context.getString(R.string.The_goods_have_been_taken_off_the_shelves));
                    }
                } else {
                    // The evaluation request starts here even when v is null; v is checked only
                    // when results are reported.
                    getCommodityEvaluation(productId, dto);
                }

            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_commodity_info_fail) : msg;
                    v.getCommodityInfoFailed(code, msg);
                }
            }
        });
    }

    /**
     * 获取商品详情评价
     * @param productId
     */
    private void getCommodityEvaluation(int productId, CommodityInfoDto infoDto) {

        // Asks for page 1 with page size 3. infoDto from the first request is carried in so that
        // both results are passed in one call.
        int pageNo = 1;
        int pageSize = 3;
        api.getCommodityEvaluation(productId, pageNo, pageSize).enqueue(new DefaultCallBack<CommodityEvaluationDto>() {
            @Override
            public void success(CommodityEvaluationDto dto) {

                if (v != null) {
                    v.getCommodityInfoSuccess(infoDto, dto);
                }

            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // Uses the same fallback message and failure callback as the detail request,
                    // so the receiver cannot tell which of the two steps failed.
                    msg = StringUtil.isEmpty(msg) ? context.getString(R.string.text_get_commodity_info_fail) : msg;
                    v.getCommodityInfoFailed(code, msg);
                }
            }
        });
    }
}
