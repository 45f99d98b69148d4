/*
 * Handles the two network steps of password recovery, sending a code to a phone and checking the
 * code that was entered, both through the common API. Each call shows a loading indicator before
 * the request and hides it after the view callback, on both success and failure. No input is
 * checked locally, so empty values go to the server as given.
 */
package com.gallero.jituuserandroid.function.auth.forgetpassword;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class ForgetPasswordWorker extends ForgetPasswordV2P.Presenter {

    private CommonApi api = Http.createApi(CommonApi.class);

    private Context context;

    public ForgetPasswordWorker(Context context) {
        this.context = context;
    }

    @Override
    public void getCode(String phone) {
        LoadingUtil.show();
        // The indicator is shown before enqueueing, and every callback path below hides it, so it
        // cannot stay up after a response.
        api.sendCode(phone, 2).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.getCodeSuccess();
                }
                // Hiding after the callback keeps the indicator visible while the view reacts, and
                // it runs even when v is null.
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    // An empty server message is replaced with a resource message about the code
                    // failing, but only when v is non-null, since the replacement sits inside that
                    // check.
                    if (StringUtil.isEmpty(errorMessage)) {
                        errorMessage = context.getString(R.string.text_get_code_fail);
                    }
                    v.getCodeFailed(errorCode, errorMessage);
                }
                LoadingUtil.hidden();
            }
        });
    }

    @Override
    public void checkCode(final String phone, final String code) {
        LoadingUtil.show();
        api.checkCode(phone, code).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    // The phone and code from the request are passed back on success, so the view
                    // receives the pair the server has just accepted.
                    v.checkCodeSuccess(phone,code);
                }
                LoadingUtil.hidden();
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    if (StringUtil.isEmpty(errorMessage)) {
                        // Here the fallback is a resource message asking for a correct code, so a
                        // rejected code without server text still gives the view a message.
                        errorMessage = context.getString(R.string.text_please_enter_the_correct_code);
                    }
                    v.checkCodeFailed(errorCode, errorMessage);
                }
                LoadingUtil.hidden();
            }
        });
    }
}
