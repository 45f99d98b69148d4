/*
 * Fetches info through FindApi for a given sort value and forwards the outcome to the view. When
 * the server gives no failure message, a localized fallback is sent instead. The Context is kept
 * only to read that string resource.
 */
package com.gallero.jituuserandroid.function.find.infoplate;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.FindApi;
import com.gallero.jituuserandroid.dto.find.InfoDto;

/**
 * 功能：资讯板块
 */

public class InfoPlateWorker extends InfoPlateV2P.Presenter {

    private Context context;
    private FindApi api;

    public InfoPlateWorker(Context context) {
        this.context = context;
        api = Http.createApi(FindApi.class);
    }


    @Override
    public void getInfo(int sort) {

        // The call is queued asynchronously. Both callbacks skip the view when v is null, so a
        // result that arrives with no view is dropped.
        api.getInfo(sort).enqueue(new DefaultCallBack<InfoDto>() {
            @Override
            public void success(InfoDto infoDto) {
                if (v != null) v.getInfoSuccess(infoDto);
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_info_fail);
                    }
                    v.getInfoFailed(code, message);
                }
            }
        });

    }


}
