/*
 * Contract for the direct-purchase product sheet: the presenter loads a product's info for a given
 * adcode id and product id and delivers it to the view together with its reviews. It also adds a
 * chosen quantity and property value set to the cart.
 */
package com.gallero.jituuserandroid.function.home.directpurchasecommodityinfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

/**
 * Description: 直接购买商品信息
 */

public interface DirectPurchaseCommodityInfoV2P {
    interface View {
        void getCommodityInfoSuccess(CommodityInfoDto commodityInfo, CommodityEvaluationDto evaluation);
        void getCommodityInfoFailed(String code, String msg);

        void addToCartSuccess();
        void addToCartFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getCommodityInfo(int adcodeId, int productId);
        public abstract void addToCart(int productId, int buyQuantity, String productPropertyValueIds);
    }
}
