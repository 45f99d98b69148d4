/*
 * Fetches one page of messages from MeApi and forwards either the DTO or an error to the view
 * callbacks. No loading indicator is shown or hidden here.
 */
package com.gallero.jituuserandroid.function.base.mymessage;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.dto.me.MyMessageDto;

public class MyMessageWorker extends MyMessageV2P.Presenter {

    private MeApi api;
    private Context context;

    public MyMessageWorker(Context context) {
        this.context = context;
        api = Http.createApi(MeApi.class);
    }

    /**
     * pageNum and pageSize go to the API unchanged and are not range-checked here.
     */
    @Override
    public void getMyMessage(int pageNum, int pageSize) {
        api.getMyMessage(pageNum, pageSize).enqueue(new DefaultCallBack<MyMessageDto>() {

            @Override
            public void success(MyMessageDto myMessageDto) {
                if (v != null) {
                    v.getMyMessageSuccess(myMessageDto);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v != null) {
                    // An empty server message falls back to the localized get-message failure text
                    // before it reaches getMyMessageFailed.
                    String toastMessage = StringUtil.isEmpty(message)
                            ? context.getString(R.string.text_get_my_message_fail)
                            : message;
                    v.getMyMessageFailed(code, toastMessage);
                }
            }
        });
    }
}
