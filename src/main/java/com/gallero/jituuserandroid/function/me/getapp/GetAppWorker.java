/*
 * Implements the GetApp Presenter. The constructor builds a MeApi, and getApp queues
 * getUserAppDownloadLink; on success it passes only the GetAPPDto's data string to v, and on
 * failure it passes the code and message.
 */
package com.gallero.jituuserandroid.function.me.getapp;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.GetAPPDto;

public class GetAppWorker extends GetAppV2P.Presenter {
    private MeApi meApi;

    public GetAppWorker() {
        meApi = Http.createApi(MeApi.class);
    }

    @Override
    public void getApp() {
        meApi.getUserAppDownloadLink().enqueue(new DefaultCallBack<GetAPPDto>() {
            @Override
            public void success(GetAPPDto o) {
                // Each callback does nothing while v is null.
                if (v != null) {
                    v.getAppSuccess(o.getData());
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    v.getAppFailed(code, msg);
                }
            }
        });
    }
}
