/*
 * Drives registration by sending a verification code and then checking it. Each request calls
 * LoadingUtil.show before enqueueing and LoadingUtil.hidden in both callbacks after notifying v,
 * so each show is paired with one hidden. When the server message is null or empty, it is swapped
 * for a string resource.
 */
package com.gallero.jituuserandroid.function.auth.register;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.CommonApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;

public class RegisterWorker extends RegisterV2P.Presenter {
    private Context context;
    private CommonApi api = Http.createApi(CommonApi.class);

    public RegisterWorker(Context context) {
        this.context = context;
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode(String phone) {
        // Unlike GetCodeWorker, this method does no local check of the phone number before
        // sending.
        LoadingUtil.show();
        api.sendCode(phone, 1).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.getCodeSuccess();
                }

                LoadingUtil.hidden();
            }

            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String realMsg = msg;
                    if (StringUtil.isEmpty(realMsg)) {
                        // A null or empty server message falls back to text_get_code_fail, and the
                        // error code is passed unchanged.
                        realMsg = context.getString(R.string.text_get_code_fail);
                    }
                    v.getCodeFailed(code, realMsg);
                }

                LoadingUtil.hidden();
            }
        });
    }

    /**
     * 校验用户验证码是否输入正确
     */
    @Override
    public void checkCode(String phone, String code) {
        LoadingUtil.show();
        api.checkCode(phone, code).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    // These are the method's own phone and code arguments, not values read from
                    // the response.
                    v.checkCodeSuccess(phone, code);
                }

                LoadingUtil.hidden();
            }

            // This code parameter is the server error code, and it shadows the verification code
            // argument of checkCode.
            @Override
            public void fail(String code, String msg) {
                if (v != null) {
                    String realMsg = msg;
                    if (StringUtil.isEmpty(realMsg)) {
                        // An empty failure message becomes text_please_enter_the_correct_code.
                        realMsg = context.getString(R.string.text_please_enter_the_correct_code);
                    }
                    v.checkCodeFailed(code, realMsg);
                }

                LoadingUtil.hidden();
            }
        });
    }
}
