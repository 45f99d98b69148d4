/*
 * Loads one page of the user's own replies through MeApi rather than FindApi and forwards the
 * outcome to the view. When the failure message is empty, a localized fallback from the stored
 * Context is sent instead.
 */
package com.gallero.jituuserandroid.function.find.myreturnnote;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.MyReturnNoteDto;

/**
 * 功能：我的回帖
 */

public class MyReturnNoteWorker extends MyReturnNoteV2P.Presenter {

    private Context context;
    private MeApi api;

    public MyReturnNoteWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }


    @Override
    public void getMyReturnNote(int page, int pageSize) {
        // page and pageSize pass to the API unchanged. Both callbacks drop the result when v is
        // null.
        api.getMyReturnNote(page, pageSize).enqueue(new DefaultCallBack<MyReturnNoteDto>() {
            @Override
            public void success(MyReturnNoteDto myReturnNoteDto) {
                if (v != null) v.getMyReturnNoteSuccess(myReturnNoteDto);
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    if (StringUtil.isEmpty(message)) {
                        message = context.getString(R.string.text_get_my_return_note_fail);
                    }
                    v.getMyReturnNoteFailed(code, message);
                }
            }
        });
    }

}
