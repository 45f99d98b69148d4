/*
 * Defines the contract for a set-meal commodity detail screen: the presenter is asked for a store
 * id and product id, and the view gets the detail together with its evaluations on success, or a
 * code and message on failure.
 */
package com.gallero.jituuserandroid.function.home.setmealcommodityinfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

/**
 * 选择套餐
 */
public interface SetMealCommodityInfoV2P {

    abstract class Presenter extends FramePresenter<View> {
        /**
         * 获取商品详情
         * @param storeId
         * @param productId
         */
        public abstract void getCommodityInfo(int storeId, int productId);
    }

    interface View {
        /**
         * 获取商品详情Success
         * @param dto
         * @param evaDto
         */
        void getCommodityInfoSuccess(CommodityInfoDto dto, CommodityEvaluationDto evaDto);
        /**
         * 获取商品详情Failed
         * @param code
         * @param msg
         */
        void getCommodityInfoFailed(String code, String msg);
    }
}
