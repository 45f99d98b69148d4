/*
 * Compares the server's latest Android version code with this build's code and tells v which of
 * the two outcomes applies.
 */
package com.gallero.jituuserandroid.function.general.updateversion;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.GeneralApi;
import com.gallero.jituuserandroid.dto.general.UpdateVersionDto;

public class UpdateVersionWorker extends UpdateVersionV2P.Presenter {

    private GeneralApi generalApi;

    public UpdateVersionWorker() {
        generalApi = Http.createApi(GeneralApi.class);
    }

    @Override
    public void checkVersion() {
        generalApi.checkAppVersion().enqueue(new DefaultCallBack<UpdateVersionDto>() {
            @Override
            public void success(UpdateVersionDto updateVersionDto) {
                UpdateVersionDto.ModelBean model = updateVersionDto.getModel();
                // 51 is this build's version code
                if (null != model && 51 < model.getCode()) {
                    v.haveNewVersion(model.getAndroidVersion(), model.getAndroidApk(), model.getContent());
                } else {
                    v.noNewVersion("暂无新版本");
                }
            }

            @Override
            public void fail(String code, String msg) {
                // A failed request gets the same no-update message as an app that is up to date,
                // so the view cannot tell the two cases apart.
                v.noNewVersion("暂无新版本");
            }
        });
    }
}
