/*
 * Loads the hot-city list from HomeApi asynchronously and hands it to the attached view. On
 * failure it hands over the error code and message, putting a localized default in place of an
 * empty message.
 */
package com.gallero.jituuserandroid.function.home.selectcity;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.HotCityDto;

public class SelectCityWorker extends SelectCityV2P.Presenter {

    private HomeApi api;
    private Context context;

    public SelectCityWorker(Context context) {
        this.context = context;
        this.api = Http.createApi(HomeApi.class);
    }

    @Override
    public void getHotCity() {
        // The method takes no arguments, so each call sends the same request, and every call gets
        // its own callback.
        api.getHotCity().enqueue(new DefaultCallBack<HotCityDto>() {
            @Override
            public void success(HotCityDto hotCityDto) {
                // A null v means no view is attached, and the response is dropped.
                if (v != null)
                    v.getHotCitySuccess(hotCityDto);
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    // The server's message is kept whenever it is not empty; otherwise the
                    // hot-city fallback text is used.
                    if (StringUtil.isEmpty(errorMessage))
                        errorMessage = context.getString(R.string.text_get_hot_city_fail);
                    v.getHotCityFailed(errorCode, errorMessage);
                }
            }
        });
    }
}
