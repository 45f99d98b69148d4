/*
 * Loads one page of recommended items for an info kind and forwards them to v. When the server
 * sends no failure message, the worker builds one locally and forwards that instead.
 */
package com.gallero.jituuserandroid.function.find.recommenditem;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.RecommendItemDto;

public class RecommendItemWorker extends RecommendItemV2P.Presenter {

    private Context context;
    private FindApi api;

    public RecommendItemWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }

    @Override
    public void getRecommendItemList(final String tag, int page, int pageSize, int infoKindId) {
        // page, pageSize and infoKindId go into the request unchanged.
        api.getRecommendItemList(page, pageSize, infoKindId).enqueue(new DefaultCallBack<RecommendItemDto>() {
            @Override
            public void success(RecommendItemDto dto) {
                if (v != null) v.getRecommendItemListSuccess(dto);
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    // The tag is never sent to the server; its only use is as the format argument
                    // of this fallback message, so each list's failure text is built from its own
                    // tag.
                    if (StringUtil.isEmpty(msg)) msg = context.getString(R.string.format_get_recommend_list, tag);
                    v.getRecommendItemListFailed(code, msg);
                }
            }
        });
    }
}
