/*
 * Contract for the two registration steps: getCode requests a code, then checkCode verifies it. On
 * success, checkCodeSuccess echoes the phone and code back.
 */
package com.gallero.jituuserandroid.function.auth.register;

import com.library.base.mvp.FramePresenter;

public interface RegisterV2P {

    interface View {
        void getCodeSuccess();

        void getCodeFailed(String code, String msg);

        void checkCodeSuccess(String phone, String code);

        void checkCodeFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getCode(String phone);

        public abstract void checkCode(String phone, String code);
    }
}
