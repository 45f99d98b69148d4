package com.gallero.jituuserandroid.function.home.commodityorderconfirm;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.SubmitOrderResultDto;

/**
 * Description: 提交订单
 */

public interface CommodityOrderConfirmV2P {
    interface View {
        /**
         * The worker passes the submitted totalPrice back as realPay.
         */
        void submitOrderSuccess(SubmitOrderResultDto dto, float realPay);
        void submitOrderCommodityFailed(String code, String msg);
    }

    /**
     * The worker forwards every submitOrder argument unchanged to the order request. No price is
     * recomputed here.
     */
    abstract class Presenter extends FramePresenter<View>{
        /**
         * 提交订单
         * @param productId               商品 id
         * @param buyQuantity             商品购买数量
         * @param productPropertyValueIds 商品款式
         * @param orderPrice              商品单价（包含运费）
         * @param offCode                 优惠券编码
         * @param couponPrice             优惠券金额
         * @param freight                 运费
         * @param price                   单价
         * @param totalPrice              总价（商品单价总和，不含运费）
         * @param buyerNote               买家备注
         */
        public abstract void submitOrder(int productId,
                                         int buyQuantity,
                                         String productPropertyValueIds,
                                         float orderPrice,
                                         String offCode,
                                         float couponPrice,
                                         float freight,
                                         float price,
                                         float totalPrice,
                                         String buyerNote,
                                         int invoiceType,
                                         String invoiceTitle,
                                         String taxNo
        );

    }
}
