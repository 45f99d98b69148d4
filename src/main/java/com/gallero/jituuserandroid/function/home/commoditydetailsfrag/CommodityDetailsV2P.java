/*
 * Contract for the product details tab: the presenter loads one product by integer id, and the
 * view receives either the full details DTO or a failure code with a message.
 */
package com.gallero.jituuserandroid.function.home.commoditydetailsfrag;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CommodityDetailsDto;

/**
 * 描述: 商品详情的下拉 "详情" 页面
 */

public interface CommodityDetailsV2P {
    interface View {
        void getCommodityDetailsSuccess(CommodityDetailsDto dto);
        void getCommodityDetailsFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<CommodityDetailsV2P.View> {
        public abstract void getCommodityDetails(int productId);

    }
}
