/*
 * Requests a verification code for a phone number. getCode checks the input locally, then calls
 * CommonApi.sendCode. It forwards the outcome to v's getCodeSuccess or getCodeFailed, each only
 * when v is non-null.
 */
package com.gallero.jituuserandroid.function.auth.getcode;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class GetCodeWorker extends GetCodeV2P.Presenter {
    private CommonApi api = Http.createApi(CommonApi.class);

    @Override
    public void getCode(String phone) {
        // Only null-or-empty and length are checked, so any 11-character string passes. A
        // 10-character input fails here with an empty error code, and no request is sent.
        if (StringUtil.isEmpty(phone) || phone.length()!=11) {
            if (v != null) {
                v.getCodeFailed("", "请输入正确的手机号码");
            }
            return;
        }

        api.sendCode(phone, 3).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.getCodeSuccess();
                }
            }

            @Override
            public void fail(String code, String message) {
                // The server's failure code and message are forwarded unchanged, with no fallback
                // text.
                if (v != null) {
                    v.getCodeFailed(code, message);
                }
            }
        });
    }
}
