/*
 * Defines the view callbacks and abstract presenter for posting a follow-up store evaluation. The
 * presenter takes images either as one string already returned by an upload or as a list that
 * still has to be uploaded.
 */
package com.gallero.jituuserandroid.function.me.storeadditionalevaluation;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface StoreAdditionalEvaluationV2P {

    interface View {
        void storeAdditionalEvaluateSuccess();

        void storeAdditionalEvaluateFailed(String code, String message);

        void uploadImageFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void storeAdditionalEvaluate(String shopJudgeId, String judgeAddDetail, String images);

        public abstract void storeAdditionalEvaluate(String shopJudgeId, String judgeAddDetail, List<String> images);
    }
}
