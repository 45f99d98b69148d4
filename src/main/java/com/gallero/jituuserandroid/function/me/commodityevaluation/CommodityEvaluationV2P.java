/*
 * Declares the contract for reviewing an order's product with a score, text and images. One
 * overload takes images to upload, and the other takes finished image URLs. The view reports
 * failure separately for the upload stage and the submit stage.
 */
package com.gallero.jituuserandroid.function.me.commodityevaluation;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface CommodityEvaluationV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void productEvaluate(int orderId, int judgeScore, String judgeDetail, List<String> images);

        public abstract void productEvaluate(int orderId, int judgeScore, String judgeDetail, String imageUrls);

    }

    interface View {

        void productEvaluateSuccess();

        void productEvaluateFailed(String code, String message);

        void uploadImageFailed(String code, String message);

    }

}
