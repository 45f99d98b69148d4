/*
 * Contract for requesting a verification code: getCode reports back through getCodeSuccess, or
 * through getCodeFailed with an error code and message.
 */
package com.gallero.jituuserandroid.function.auth.getcode;

import com.library.base.mvp.FramePresenter;

public interface GetCodeV2P {

    interface View {
        void getCodeSuccess();

        void getCodeFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<GetCodeV2P.View> {
        public abstract void getCode(String phone);
    }
}
