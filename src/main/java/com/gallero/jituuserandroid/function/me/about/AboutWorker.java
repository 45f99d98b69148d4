/*
 * Loads the about information from MeApi and hands the result straight to the view, with no
 * loading indicator.
 */
package com.gallero.jituuserandroid.function.me.about;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.AboutDto;

public class AboutWorker extends AboutV2P.Presenter {
    private MeApi meApi;

    public AboutWorker() {
        meApi = Http.createApi(MeApi.class);
    }

    @Override
    public void getAbout() {
        meApi.getAbout().enqueue(new DefaultCallBack<AboutDto>() {
            @Override
            public void success(AboutDto about) {
                v.getAboutSuccess(about);
            }

            @Override
            public void fail(String code, String message) {
                // Only the message is forwarded, and the error code is dropped, because
                // AboutV2P.View's failure method takes a message alone.
                v.getAboutFailed(message);
            }
        });
    }
}
