package com.gallero.jituuserandroid.function.me.returngoods;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.ReturnGoodsDto;

/**
 * 申请退货
 */

public interface ReturnGoodsV2P {
    /**
     * Requests one page of the return list; currentPage and pageSize are passed to the server as
     * given.
     */
    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取申请退货列表
         *
         * @param currentPage 当前页码
         * @param pageSize    每页展示的最大条数
         */
        public abstract void getReturnGoods(int currentPage, int pageSize);
    }

    /**
     * Neither callback runs if the view has been detached before the response arrives.
     */
    interface View {

        /**
         * 获取申请退货信息成功
         *
         * @param data 申请退货列表信息
         */
        void getReturnGoodsSuccess(ReturnGoodsDto data);

        /**
         * 获取申请退货信息失败
         *
         * @param code    失败code
         * @param message 失败信息
         */
        void getReturnGoodsFailed(String code, String message);
    }
}
