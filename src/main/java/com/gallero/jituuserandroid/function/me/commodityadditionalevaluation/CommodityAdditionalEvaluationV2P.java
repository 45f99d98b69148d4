/*
 * Declares the contract for adding a follow-up to an earlier product review. One overload takes a
 * list of images to upload first, and the other takes image URLs that are already uploaded. The
 * view hears about upload failures through their own callback.
 */
package com.gallero.jituuserandroid.function.me.commodityadditionalevaluation;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface CommodityAdditionalEvaluationV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void productAdditionalEvaluate(int productJudgeId, String judgeAddDetail, List<String> images);

        public abstract void productAdditionalEvaluate(int productJudgeId, String judgeAddDetail, String imageUrls);

    }

    interface View {

        void productAdditionalEvaluateSuccess();

        void productAdditionalEvaluateFailed(String code, String message);

        void uploadImageFailed(String code, String message);

    }

}
