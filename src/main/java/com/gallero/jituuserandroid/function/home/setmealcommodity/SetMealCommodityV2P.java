/*
 * Pairs an abstract presenter with a view callback interface for loading set-meal service
 * commodities: the presenter is asked for a type id and category id, and results come back through
 * the view's success or failure method.
 */
package com.gallero.jituuserandroid.function.home.setmealcommodity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.MaintenanceCommodityDto;

/**
 * 选择套餐
 */
public interface SetMealCommodityV2P {

    abstract class Presenter extends FramePresenter<View> {
        /**
         * 获取套餐服务商品列表
         * @param typeId
         * @param categoryId
         */
        public abstract void getMaintenanceCommodity(int typeId, int categoryId);
    }

    interface View {
        /**
         * 获取套餐服务商品列表Success
         * @param dto
         */
        void getMaintenanceCommoditySuccess(MaintenanceCommodityDto dto);
        /**
         * 获取套餐服务商品列表Failed
         * @param code
         * @param msg
         */
        void getMaintenanceCommodityFailed(String code, String msg);
    }
}
