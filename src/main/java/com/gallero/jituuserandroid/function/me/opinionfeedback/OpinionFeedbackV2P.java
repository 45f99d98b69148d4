/*
 * Declares the contract between the feedback screen and its presenter: submit a typed feedback
 * text, then report success or a coded failure.
 */
package com.gallero.jituuserandroid.function.me.opinionfeedback;

import com.library.base.mvp.FramePresenter;

public interface OpinionFeedbackV2P {

    abstract class Presenter extends FramePresenter<View> {
        public abstract void optionFeedback(int type, String content);
    }

    interface View {

        void optionFeedbackSuccess();

        void optionFeedbackFailed(String code, String msg);
    }
}
