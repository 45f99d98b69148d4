/*
 * Checks the phone number and the verification code locally, then sends them with the auth code
 * through the auth API's bindPhone call. A successful response saves the phone through UserUtil
 * before the view is told. A server failure passes its code and message straight through, while a
 * local failure uses an empty code.
 */
package com.gallero.jituuserandroid.function.auth.bindphone;

import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.util.UserUtil;

public class BindPhoneWorker extends BindPhoneV2P.Presenter {

    /**
     * The API object is created when the worker is constructed, so each worker holds its own
     * instance.
     */
    private AuthApi api = Http.createApi(AuthApi.class);

    @Override
    public void bindPhone(final String phone, String verificationCode,String authCode) {
        // Only the length is checked: any 11-character string passes, even one that is not all
        // digits, and a 10-digit number fails here with an empty code.
        if(StringUtil.isEmpty(phone) || phone.length() !=11){
            if(v != null){
                v.bindPhoneFailed("", "请输入正确的手机号码");
            }
            return;
        }

        if(StringUtil.isEmpty(verificationCode)){
            if(v != null){
                v.bindPhoneFailed("", "验证码不能为空");
            }
            return;
        }

        // authCode is not checked locally and is sent exactly as given, even when empty or null.
        api.bindPhone(phone, verificationCode,authCode).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                // The phone is saved before the null check on v, so the stored phone changes even
                // when v is null.
                UserUtil.setUserPhone(phone);
                if (v != null) {
                    v.bindPhoneSuccess();
                }
            }

            @Override
            public void fail(String errorCode, String errorMessage) {
                if (v != null) {
                    v.bindPhoneFailed(errorCode, errorMessage);
                }
            }
        });
    }
}
