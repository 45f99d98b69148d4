/*
 * Fetches the boot-page advertisement list and passes only its first entry to the View through the
 * success callback, or reports a failure with a code and message. The constructor builds the api
 * proxy that each getAdvertisement call reuses, and the reply arrives asynchronously in success or
 * fail.
 */
package com.gallero.jituuserandroid.function.bootpage;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.BootPageApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.dto.base.AdvDto;
import com.gallero.jituuserandroid.dto.base.BootPageAdvDto;

/**
 * 引导
 */
public class BootPageWorker extends BootPageV2P.Presenter {

    private BootPageApi api;

    public BootPageWorker() {
        api = Http.createApi(BootPageApi.class);
    }

    @Override
    public void getAdvertisement() {
        api.getAdvertisement().enqueue(new DefaultCallBack<BootPageAdvDto>() {
            @Override
            public void success(BootPageAdvDto bootPageAdvDto) {
                // A list of two or more items still yields only index 0, and an empty list falls
                // through to the failure branch with code "-1".
                if (bootPageAdvDto.getList().size() >= 1) {
                    if (v != null) {
                        v.getAdvertisementSuccess((AdvDto) bootPageAdvDto.getList().get(0));
                    }
                    return;
                }
                if (v != null) {
                    v.getAdvertisementFailed("-1", "数据异常");
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.getAdvertisementFailed(errorCode, errorMsg);
                }
            }
        });
    }
}
