/*
 * Sends a phone number, verification code and new password to AuthApi.resetPassword and reports
 * the outcome to v. LoadingUtil.show runs before the request, and LoadingUtil.hidden runs in both
 * callbacks after v is notified. A null or empty failure message falls back to a string resource.
 */
package com.gallero.jituuserandroid.function.auth.resetpassword;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class ResetPasswordWorker extends ResetPasswordV2P.Presenter {
    private Context context;
    private AuthApi api = Http.createApi(AuthApi.class);

    public ResetPasswordWorker(Context context) {
        this.context = context;
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        LoadingUtil.show();
        api.resetPassword(phone, code, password).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.resetPasswordSuccess();
                }

                LoadingUtil.hidden();
            }

            // Here code is the server error code, and it shadows the verification code argument.
            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String realMsg = msg;
                    if (StringUtil.isEmpty(realMsg)) {
                        // A null or empty msg gets text_reset_password_fail, while the error code
                        // is passed unchanged.
                        realMsg = context.getString(R.string.text_reset_password_fail);
                    }
                    v.resetPasswordFailed(code, realMsg);
                }

                LoadingUtil.hidden();
            }
        });
    }
}
