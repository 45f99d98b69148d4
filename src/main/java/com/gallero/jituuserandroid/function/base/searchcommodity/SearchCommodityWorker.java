/*
 * Loads hot-search keywords from ClassifyApi and passes the result to the matching view callback,
 * without a loading indicator.
 */
package com.gallero.jituuserandroid.function.base.searchcommodity;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.ClassifyApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.base.HotSearchDto;

public class SearchCommodityWorker extends SearchCommodityV2P.Presenter {

    private ClassifyApi api = Http.createApi(ClassifyApi.class);

    private Context context;

    public SearchCommodityWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getHotSearch() {
        api.getHotSearch().enqueue(new DefaultCallBack<HotSearchDto>() {
            @Override
            public void success(HotSearchDto hotSearchDto) {
                if (v != null) {
                    v.getHotSearchSuccess(hotSearchDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                // The server message is forwarded as it is, with no fallback text, so
                // getHotSearchFailed can receive an empty message.
                if (v != null) {
                    v.getHotSearchFailed(code, message);
                }
            }
        });
    }

}
