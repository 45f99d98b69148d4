/*
 * Asks the server whether there are new messages and passes the returned flag to the attached
 * view.
 */
package com.gallero.jituuserandroid.function.home.havenewmessage;

import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.HomeApi;
import com.gallero.jituuserandroid.dto.home.IsNewestCountDto;

/**
 * 是否有最新消息Worker
 */

public class HaveNewMessageWorker extends HaveNewMessageV2P.Presenter{

    private HomeApi homeApi = null;

    public HaveNewMessageWorker(){
        homeApi = Http.createApi(HomeApi.class);
    }

    @Override
    public void checkHaveNewMessage() {
        homeApi.getIsNewestCount().enqueue(new DefaultCallBack<IsNewestCountDto>() {
            @Override
            public void success(IsNewestCountDto data) {
                if (v != null){
                    v.haveNewMessage(data.isHasNewest());
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null){
                    // A failed request is reported as no new messages, so the view can't tell a
                    // failure from a false answer, and the error code and message are discarded.
                    v.haveNewMessage(false);
                }
            }
        });
    }
}
