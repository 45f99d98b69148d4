/*
 * Defines changing a password: the view gets success or a failure with a string code and message,
 * and the presenter takes the old, new and confirmation passwords.
 */
package com.gallero.jituuserandroid.function.auth.changepassword;

import com.library.base.mvp.FramePresenter;

public interface ChangePasswordV2P {

    interface View{

        void changePasswordSuccess();

        void changePasswordFailed(String code,String message);

    }
    abstract class Presenter extends FramePresenter<View>{
        public abstract void changePassword(String  oldPassword,String newPassword,String confirmPassword);
    }
}
