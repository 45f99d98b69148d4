package com.gallero.jituuserandroid.function.home.setmealorderconfirm;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;

/**
 * 套餐订单确认
 */
public interface SetMealOrderConfirmV2P {

    /**
     * Presenter for confirming a set-meal order. All amounts and mealList are computed by the
     * caller and sent to the server exactly as given.
     */
    abstract class Presenter extends FramePresenter<View> {
        /**
         * 提交订单
         *
         * @param carId 汽车id
         * @param sendRealName 联系人
         * @param sendPhone 联系人手机号
         * @param provinceId 省份id
         * @param cityId 城市id
         * @param areaId 地级id
         * @param sendProvince 省份名称
         * @param sendCityName 城市名称
         * @param sendAreaName 地级名称
         * @param sendAddress 具体地址
         * @param remarks 备注
         * @param activitySum 优惠总金额
         * @param vouchersId 所使用优惠券id
         * @param vouchersSum 该优惠券省的钱
         * @param productSum 产品总金额
         * @param serviceSum 服务工时总金额
         * @param realPaySum 实付金额
         * @param isTakeInvoice 是否需要发票
         * @param invoice 1(个人)2(公司)
         * @param mealList 套餐信息
         */
        public abstract void submitOrder(int carId, String sendRealName, String sendPhone, int provinceId, int cityId, int areaId,
                                         String sendProvince, String sendCityName, String sendAreaName, String sendAddress, String remarks,
                                         float activitySum, String vouchersId, float vouchersSum, float productSum, float serviceSum,
                                         float realPaySum, int isTakeInvoice, String invoice, String mealList);
        /**
         * 获取匹配门店
         */
        public abstract void getMatchingStore(String provinceName, String cityName,
                                              double latitude, double longitude, String productIds);
    }

    /**
     * submitOrderSuccess receives the realPaySum that the caller passed to submitOrder, not a
     * value read from the response. Store matching reports success or failure through its own pair
     * of callbacks.
     */
    interface View {
        /**
         * 提交订单-成功
         * @param dto
         * @param realPaySum
         */
        void submitOrderSuccess(SubmitOrderResultDto dto, float realPaySum);
        /**
         * 提交订单-失败
         * @param code
         * @param msg
         */
        void submitOrderCommodityFailed(String code, String msg);
        /**
         * 获取匹配门店-成功
         * @param dto
         */
        void getMatchingStoreSuccess(StoreDto dto);
        /**
         * 获取匹配门店-失败
         * @param code
         * @param msg
         */
        void getMatchingStoreFailed(String code, String msg);
    }
}
