/*
 * Contract for resetting a password with a phone number, verification code and new password. The
 * view hears resetPasswordSuccess, or resetPasswordFailed with a code and message.
 */
package com.gallero.jituuserandroid.function.auth.resetpassword;

import com.library.base.mvp.FramePresenter;

public interface ResetPasswordV2P {

    interface View {
        void resetPasswordSuccess();

        void resetPasswordFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void resetPassword(String phone, String code, String password);
    }
}
