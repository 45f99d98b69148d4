/*
 * Requests one page of the return-goods list from MeApi using the caller's page number and size.
 * It hands the response to v unchanged. A failure carries a string resource when the server
 * message is empty.
 */
package com.gallero.jituuserandroid.function.me.returngoods;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.ReturnGoodsDto;

/**
 * 申请退货
 */

public class ReturnGoodsWorker extends ReturnGoodsV2P.Presenter {
    private Context context;
    private MeApi api;

    public ReturnGoodsWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    /**
     * 获取申请退货列表
     *
     * @param currentPage 当前页码
     * @param pageSize    每页展示的最大条数
     */
    @Override
    public void getReturnGoods(int currentPage, int pageSize) {
        // Each call is an independent request; no page state is kept here, so the caller tracks
        // which page to ask for next.
        api.getReturnGoods(currentPage,pageSize).enqueue(new DefaultCallBack<ReturnGoodsDto>() {
            @Override
            public void success(ReturnGoodsDto data) {
                // Nothing is delivered when v is null.
                if(v == null) {
                    return;
                }
                v.getReturnGoodsSuccess(data);
            }

            @Override
            public void fail(String code, String message) {
                if(v == null) {
                    return;
                }
                v.getReturnGoodsFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_get_return_goods_list_fail) : message);
            }
        });
    }
}
