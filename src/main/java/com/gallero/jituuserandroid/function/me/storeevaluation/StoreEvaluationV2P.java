/*
 * Defines the callbacks and abstract presenter for posting a first store evaluation with a score.
 * Images come either as a list still to upload or as the string an upload produced.
 */
package com.gallero.jituuserandroid.function.me.storeevaluation;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface StoreEvaluationV2P {

    interface View {
        void storeEvaluateSuccess();

        void storeEvaluateFailed(String code, String message);

        void uploadImageFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void storeEvaluate(int orderId, int shopId, int judgeScore, String judgeDetail, String images);

        public abstract void storeEvaluate(int orderId, int shopId, int judgeScore, String judgeDetail, List<String> images);
    }
}
