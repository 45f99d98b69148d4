/*
 * Checks the old, new and confirmation passwords in that order and stops at the first problem with
 * an empty error code and a message. Only when all checks pass does it call the auth API's
 * updatePassword, whose result is passed to the view unchanged. The context from the constructor
 * supplies the resource messages for the later checks, so it has to be non-null when one of them
 * fails and v is non-null.
 */
package com.gallero.jituuserandroid.function.auth.changepassword;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class ChangePasswordWorker extends ChangePasswordV2P.Presenter {

    private AuthApi authApi = null;
    private Context context = null;

    /**
     * The API object is created here, so each worker owns its own instance.
     */
    public ChangePasswordWorker(Context context) {
        this.context = context;
        authApi = Http.createApi(AuthApi.class);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // The old-password message is a fixed string, while the later checks read their messages
        // from string resources through the context.
        if (StringUtil.isEmpty(oldPassword)) {
            if (v != null) {
                v.changePasswordFailed("", "旧密码不能为空");
            }
            return;
        }
        if (StringUtil.isEmpty(newPassword)) {
            if (v != null) {
                v.changePasswordFailed("", context.getString(R.string.text_please_input_password));
            }
            return;
        }
        if (StringUtil.isEmpty(confirmPassword)) {
            if (v != null) {
                v.changePasswordFailed("", context.getString(R.string.text_please_again_input_password));
            }
            return;
        }

        // The comparison is exact and case-sensitive: "abc" against "ABC" fails here, and no
        // request is sent.
        if (!newPassword.equals(confirmPassword)) {
            if (v != null) {
                v.changePasswordFailed("", context.getString(R.string.text_please_input_equal_password));
            }
            return;
        }
        // The confirmation is still sent next to the new password, although the two are equal by
        // this point.
        authApi.updatePassword(oldPassword,newPassword,confirmPassword).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.changePasswordSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    v.changePasswordFailed(errorCode,errorMessage);
                }
            }
        });
    }
}
