/*
 * Contract for logging off: logOff answers with logOffSuccess, or logOffFailed carrying an error
 * code and message.
 */
package com.gallero.jituuserandroid.function.auth.logoff;

import com.library.base.mvp.FramePresenter;

public interface LogOffV2P {

    interface View {
        void logOffSuccess();

        void logOffFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void logOff();
    }
}
