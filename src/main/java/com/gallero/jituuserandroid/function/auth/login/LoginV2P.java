/*
 * Contract for logging in by phone and verification code, or by QQ or WeChat identifiers. The view
 * hears loginSuccess with the parsed response, or loginFailed with a code and message.
 */
package com.gallero.jituuserandroid.function.auth.login;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;

public interface LoginV2P {

    interface View {
        void loginSuccess(PhoneLoginDto phoneLoginDto);

        void loginFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<LoginV2P.View> {
        public abstract void phoneLogin(String phone, String code);

        public abstract void qqLogin(String openid, String unionid, String nickname);

        public abstract void wechatLogin(String openid, String unionid, String nickname);
    }
}
