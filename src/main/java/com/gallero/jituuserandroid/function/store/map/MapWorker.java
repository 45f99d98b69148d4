/*
 * Implements the map presenter with one asynchronous StoreApi call and forwards its outcome to v
 * when v is not null. Unlike the other workers, it makes no LoadingUtil calls and passes failure
 * messages through unchanged, with no fallback string.
 */
package com.gallero.jituuserandroid.function.store.map;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.StoreApi;
import com.gallero.jituuserandroid.dto.store.MapStoreDto;

public class MapWorker extends MapV2P.Presenter {

    private StoreApi storeApi;
    private Context context;

    public MapWorker(Context context) {
        this.context = context;
        this.storeApi = Http.createApi(StoreApi.class);
    }

    @Override
    public void getMapStore(final String cityName, double number1, double number2) {
        // cityName is final so the success callback can echo it. number1 and number2 are sent as
        // given.
        storeApi.getMapStore(cityName, number1, number2).enqueue(new DefaultCallBack<MapStoreDto>() {
            @Override
            public void success(MapStoreDto data) {
                if (null != v) {
                    v.getMapStoreSuccess(cityName, data);
                }
            }

            @Override
            public void fail(String errorCode, String msg) {
                if (null != v)
                    v.getMapStoreFailed(errorCode, msg);
            }
        });
    }
}
