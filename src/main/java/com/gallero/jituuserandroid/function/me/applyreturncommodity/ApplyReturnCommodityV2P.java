/*
 * Declares the contract for a commodity return request. One overload takes local image paths to
 * upload first; the other takes a ready pictures string.
 */
package com.gallero.jituuserandroid.function.me.applyreturncommodity;

import com.library.base.mvp.FramePresenter;

import java.util.List;

public interface ApplyReturnCommodityV2P {

    interface View {
        void applyReturnCommoditySuccess();

        void applyReturnCommodityFailed(String code, String message);

        /**
         * Called when a picture upload fails, kept apart from a failure of the return request
         * itself.
         */
        void uploadImageFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void applyReturnCommodity(List<String> pathList, int orderId, String returnMoney, String vouchersMoney, String returnReason, String returnExplain);

        public abstract void applyReturnCommodity(String pictures, int orderId, String returnMoney, String vouchersMoney, String returnReason, String returnExplain);

    }
}
