/*
 * Defines setting a password after fast login: the presenter takes a password and its
 * confirmation, and the view hears of success or of a coded failure.
 */
package com.gallero.jituuserandroid.function.auth.fastloginsetpassword;

import com.library.base.mvp.FramePresenter;

public interface FastLoginSetPasswordV2P {

    interface View {

        void setPasswordSuccess();

        void setPasswordFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        //设置密码
        public abstract void setPassword(String password, String confirmPassword);
    }
}
