/*
 * Sends a nickname change to the server through MeApi and reports the result through the View
 * callbacks. A loading indicator is shown before the request and hidden in both callbacks. A
 * successful change is also written to the locally stored user nickname.
 */
package com.gallero.jituuserandroid.function.me.alternickname;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.api.MeApi;
import com.gallero.jituuserandroid.util.UserUtil;

public class AlterNicknameWorker extends AlterNicknameV2P.Presenter {
    private MeApi api;
    private Context context;

    public AlterNicknameWorker(Context context) {
        this.context = context;
        api=Http.createApi(MeApi.class);
    }

    @Override
    public void alterNickname(String newNickname) {
        LoadingUtil.show();
        api.alterNickName(newNickname).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                // The local nickname is stored only when v is non-null, so that write is skipped
                // if v is null when the reply arrives.
                if (v!=null)
                {
                    UserUtil.setUserNickname(newNickname);
                    v.alterNicknameSuccess(newNickname);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null)
                {
                    // An empty server message is replaced by a string resource, so the view gets
                    // text to show even when the server sends none.
                    if (StringUtil.isEmpty(message)) message=context.getString(R.string.text_alter_nickname_fail);
                    v.alterNicknameFailed(code,message);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
