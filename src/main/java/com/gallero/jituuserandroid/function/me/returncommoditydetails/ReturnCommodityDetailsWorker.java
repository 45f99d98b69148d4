/*
 * Fetches one return order's details by id through MeApi and passes the result or the failure to
 * v. A string resource stands in when the failure message is empty.
 */
package com.gallero.jituuserandroid.function.me.returncommoditydetails;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.ReturnCommodityDetailsDto;

/**
 * 申请退货-退货详情
 */

public class ReturnCommodityDetailsWorker extends ReturnCommodityDetailsV2P.Presenter {
    private Context context;

    public ReturnCommodityDetailsWorker(Context context) {
        this.context = context;
    }

    private MeApi api = Http.createApi(MeApi.class);

    /**
     * 获取退货单详情
     *
     * @param id 退货id
     */
    @Override
    public void getReturnDetails(int id) {
        // Shown before the request and hidden in both callbacks.
        LoadingUtil.show();
        api.getReturnCommodityDetails(id).enqueue(new DefaultCallBack<ReturnCommodityDetailsDto>() {
            @Override
            public void success(ReturnCommodityDetailsDto data) {
                if (v != null) {
                    v.getReturnDetailsSuccess(data);
                }
                // Hidden outside the null check, so the indicator goes away even when v is null.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // An empty server message is replaced by the local text, so the view always
                    // gets something to show.
                    v.getReturnDetailsFailed(code, StringUtil.isEmpty(message) ? context.getString(R.string.text_get_return_goods_details_fail) : message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
