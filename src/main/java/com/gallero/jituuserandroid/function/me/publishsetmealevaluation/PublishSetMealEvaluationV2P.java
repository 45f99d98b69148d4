package com.gallero.jituuserandroid.function.me.publishsetmealevaluation;

import com.library.base.mvp.FramePresenter;

import java.util.List;

/**
 * 发布套餐评价
 */

public interface PublishSetMealEvaluationV2P {
    /**
     * Two entry points: one uploads local images first, the other submits image URLs that are
     * already uploaded, as a JSON string.
     */
    abstract class Presenter extends FramePresenter<View> {

        /**
         * 评价订单
         *
         * @param orderParentId  父订单id,
         * @param setMealId      套餐id,
         * @param score          评价分数,
         * @param content        评价详情,
         * @param imageUrlList   评价图片本地路径
         */
        public abstract void setMealEvaluate(int orderParentId, int setMealId, int score, String content, List<String> imageUrlList);

        /**
         * 评价订单
         *
         * @param orderParentId    父订单id,
         * @param setMealId        套餐id,
         * @param score            评价分数,
         * @param content          评价详情,
         * @param imageUrlListJson 评价图片urls
         */
        public abstract void setMealEvaluate(int orderParentId, int setMealId, int score, String content, String imageUrlListJson);
    }

    /**
     * uploadImageFailed reports a failed upload; in that case the evaluation itself is not
     * submitted.
     */
    interface View {

        /**
         * 评价成功
         */
        void setMealEvaluateSuccess();

        /**
         * 评价失败
         *
         * @param code    失败code
         * @param message 失败信息
         */
        void setMealEvaluateFailed(String code, String message);

        /**
         * 上传图片失败
         *
         * @param code    失败code
         * @param message 失败信息
         */
        void uploadImageFailed(String code, String message);
    }
}
