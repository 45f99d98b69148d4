/*
 * Defines binding a phone: the view hears of success or of a failure with a string code and
 * message, and the presenter takes the phone, a verification code and an auth code.
 */
package com.gallero.jituuserandroid.function.auth.bindphone;

import com.library.base.mvp.FramePresenter;

public interface BindPhoneV2P {

    interface View {

        void bindPhoneSuccess();

        void bindPhoneFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void bindPhone(String phone, String verificationCode,String authCode);

    }
}
