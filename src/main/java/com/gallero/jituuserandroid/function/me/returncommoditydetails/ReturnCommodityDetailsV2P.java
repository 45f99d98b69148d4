package com.gallero.jituuserandroid.function.me.returncommoditydetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.ReturnCommodityDetailsDto;

/**
 * 申请退货-退货详情
 */

public interface ReturnCommodityDetailsV2P {
    /**
     * Loads one return record by id; the result arrives asynchronously through the View callbacks.
     */
    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取退货详情
         *
         * @param id 退货id
         */
        public abstract void getReturnDetails(int id);
    }

    /**
     * Each request ends in one of these callbacks while the view is attached; a failure carries a
     * local message if the server sends none.
     */
    interface View {

        /**
         * 获取退货详情成功
         *
         * @param data 退货详情
         */
        void getReturnDetailsSuccess(ReturnCommodityDetailsDto data);

        /**
         * 获取退货单详情失败
         *
         * @param code    失败code
         * @param message 失败信息
         */
        void getReturnDetailsFailed(String code, String message);
    }
}
