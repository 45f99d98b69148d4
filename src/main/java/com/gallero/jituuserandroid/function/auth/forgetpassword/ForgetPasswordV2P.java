/*
 * Defines the two steps of recovering a password: the presenter asks for a code for a phone and
 * then checks the phone and code pair, and the view gets success or a coded failure for each step.
 */
package com.gallero.jituuserandroid.function.auth.forgetpassword;

import com.library.base.mvp.FramePresenter;

public interface ForgetPasswordV2P {

    interface View {

        void getCodeSuccess();

        void getCodeFailed(String code, String message);

        void checkCodeSuccess(String phone,String code);

        void checkCodeFailed(String code, String message);

    }

    abstract class Presenter extends FramePresenter<View> {

        //获取验证码
        public abstract void getCode(String phone);

        //校验验证码
        public abstract void checkCode(String phone, String code);

    }
}
