package com.gallero.jituuserandroid.function.me.fillinreturngoodsinfo;

import com.library.base.mvp.FramePresenter;

import java.util.List;

/**
 * Contract for submitting return-shipment details with evidence images.
 */
public interface FillInReturnGoodsInfoV2P {

    interface View {
        /**
         * 提交因 物流信息成功
         */
        void submitReturnGoodsInfoSuccess();

        /**
         * 提交因 物流信息失败
         *
         * @param code
         * @param message
         */
        void submitReturnGoodsInfoFailed(String code, String message);

        /**
         * 上传图片失败
         *
         * @param code
         * @param message
         */
        void uploadImageFailed(String code, String message);

    }

    /**
     * One overload takes local image paths and uploads them first. The other takes URLs that were
     * already uploaded.
     */
    abstract class Presenter extends FramePresenter<View> {
        /**
         * 提交退货品信息
         *
         * @param orderReturnId        订单售后ID
         * @param itReturnExpress      退货快递公司
         * @param itReturnExpressNo    退货快递单号
         * @param itContactsPhone      联系电话
         * @param evidenceImageUrls    凭证JSON格式字符串
         */
        public abstract void submitReturnGoodsInfo(int orderReturnId, String itReturnExpress, String itReturnExpressNo,
                                                   String itContactsPhone, String evidenceImageUrls);

        /**
         * 提交退货品信息
         * @param orderReturnId
         * @param itReturnExpress
         * @param itReturnExpressNo
         * @param itContactsPhone
         * @param evidenceImages
         */
        public abstract void submitReturnGoodsInfo(int orderReturnId, String itReturnExpress, String itReturnExpressNo,
                                                   String itContactsPhone, List<String> evidenceImages);
    }
}
