/*
 * Pairs the product details view with its presenter: two argument-free actions, add to cart and
 * buy now, each answered by a success callback or by a failure callback carrying a code and a
 * message.
 */
package com.gallero.jituuserandroid.function.home.commoditydetails;

import com.library.base.mvp.FramePresenter;

/**
 * 描述: 商品详情
 */

public interface CommodityDetailsV2P {
    interface View {
        void addToCartSuccess();
        void addToCartFailed(String code, String msg);

        void immediatePurchaseSuccess();
        void immediatePurchaseFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void addToCart();
        public abstract void immediatePurchase();
    }
}
