/*
 * Requests a page of stores from StoreApi using the caller's paging, sort, region, coordinates,
 * keyword, attention flag and brand filter. It then delivers the StoreDto or a failure to the
 * attached view. The call is asynchronous, and each callback skips the view when none is attached.
 */
package com.gallero.jituuserandroid.function.store;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.base.StoreDto;

public class StoreWorker extends StoreV2P.Presenter {

    private Context context;
    private StoreApi api;

    public StoreWorker(Context context) {
        this.context = context;
        api = Http.createApi(StoreApi.class);
    }

    @Override
    public void getStore(int pageNo, int pageSize, String sortField, String sortOrder, String regionCode, double longitude, double latitude, String keyword, int isAttention, String serachCarBrandId) {
        // Arguments go out in the same order as the presenter signature; no defaults or checks are
        // applied here, so callers must supply every value.
        api.getStore(pageNo, pageSize, sortField, sortOrder, regionCode, longitude, latitude,keyword,isAttention,serachCarBrandId)
                .enqueue(new DefaultCallBack<StoreDto>() {
                    @Override
                    public void success(StoreDto storeDto) {
                        if (v != null) {
                            v.getStoreSuccess(storeDto);
                        }
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            if (StringUtil.isEmpty(message)) {
                                // An empty message is replaced by the localized store-list failure
                                // text.
                                message = context.getString(R.string.text_get_store_list_fail);
                            }
                            v.getStoreFailed(code, message);
                        }
                    }
                });
    }
}
