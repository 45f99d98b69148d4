/*
 * Checks that a password and its confirmation are both present and identical, then submits them
 * through the auth API's setPassword call and passes the result on to the view. Each local failure
 * carries an empty code and a message read from string resources, so the context must be non-null
 * whenever input is rejected and v is non-null.
 */
package com.gallero.jituuserandroid.function.auth.fastloginsetpassword;

import android.content.Context;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class FastLoginSetPasswordWorker extends FastLoginSetPasswordV2P.Presenter {

    /**
     * Created in the field initializer, before the constructor stores the context.
     */
    private AuthApi api = Http.createApi(AuthApi.class);
    private Context context;

    public FastLoginSetPasswordWorker(Context context) {
        this.context = context;
    }

    @Override
    public void setPassword(String password, String confirmPassword) {
        // The checks run in a fixed order, so when both fields are empty only the first message is
        // reported.
        if (StringUtil.isEmpty(password)) {
            if (v != null) {
                v.setPasswordFailed("",context.getString(R.string.text_please_input_password));
            }
            return;
        }
        if (StringUtil.isEmpty(confirmPassword)) {
            if (v != null) {
                v.setPasswordFailed("", context.getString(R.string.text_please_again_input_password));
            }
            return;
        }

        // An exact match is required: "pass1" against "pass1 " with a trailing space fails here.
        if (!password.equals(confirmPassword)) {
            if (v != null) {
                v.setPasswordFailed("",context.getString(R.string.text_please_input_equal_password));
            }
            return;
        }

        // No length or strength rule is applied locally, so any non-empty matching pair reaches
        // the server.
        api.setPassword(password, confirmPassword).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.setPasswordSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    v.setPasswordFailed(errorCode, errorMessage);
                }
            }
        });

    }
}
