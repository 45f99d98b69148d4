/*
 * Registers an account through the auth API and reports the outcome to the registration callbacks.
 * register shows a loading indicator first. It then sends the account, both password fields, the
 * device serial number from RxDeviceTool and the invite code in one enqueued request. The
 * indicator is hidden on both the success and the failure path.
 */
package com.gallero.jituuserandroid.function.auth.setpassword;

import android.content.Context;

import com.library.base.util.LoadingUtil;
import com.library.base.util.StringUtil;
import com.library.base.util.http.Http;
import com.gallero.jituuserandroid.R;
import com.gallero.jituuserandroid.api.AuthApi;
import com.gallero.jituuserandroid.api.DefaultCallBack;
import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.util.RxDeviceTool;

public class SetPasswordWorker extends SetPasswordV2P.Presenter {

    private AuthApi api = Http.createApi(AuthApi.class);

    private Context context;

    public SetPasswordWorker(Context context) {
        this.context = context;
    }

    /**
     * registerSuccess receives the password the caller passed in, not anything from the response,
     * and the response body is not read.
     */
    @Override
    public void register(String account, String password, String repassword, String inviteCode) {
        LoadingUtil.show();
        api.register(account, password, repassword, RxDeviceTool.getUniqueSerialNumber(context), inviteCode)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult defaultResult) {
                        if (v != null) {
                            v.registerSuccess(password);
                        }
                        LoadingUtil.hidden();
                    }

                    @Override
                    public void fail(String code, String message) {
                        if (v != null) {
                            // An empty server message is replaced by the localized
                            // register-failure text, so registerFailed gets either the server's
                            // message or that fallback, together with the unchanged code.
                            String toastMessage = StringUtil.isEmpty(message)
                                    ? context.getString(R.string.text_register_fail)
                                    : message;
                            v.registerFailed(code, toastMessage);
                        }
                        LoadingUtil.hidden();
                    }
                });
    }

}
