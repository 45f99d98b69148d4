package com.gallero.jituuserandroid.function.me.promotionalvoucher;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.PromotionalVoucherDto;

/**
 * 我的优惠券
 */

public interface PromotionalVoucherV2P {
    /**
     * Results come back through the View callbacks; the worker filters vouchers against an order
     * amount given to its constructor.
     */
    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取我的优惠券
         */
        public abstract void getPromotionalVoucher();
    }

    /**
     * The counts refer to the filtered list inside data, not to everything the server returned.
     */
    interface View {

        /**
         * 我的优惠券获取成功
         *
         * @param data            优惠券列表信息
         * @param totalCount      优惠券数量
         * @param unusedCount     未使用数量
         */
        void getPromotionalVoucherSuccess(PromotionalVoucherDto data, int totalCount, int unusedCount);

        /**
         * 我的优惠券获取失败
         *
         * @param code    失败code
         * @param message 失败信息
         */
        void getPromotionalVoucherFailed(String code, String message);
    }
}
