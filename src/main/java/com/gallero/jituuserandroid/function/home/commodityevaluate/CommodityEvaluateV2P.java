/*
 * Contract for the product reviews list: the presenter requests one page of reviews by product id,
 * page number and page size, and the view gets either the DTO or a failure.
 */
package com.gallero.jituuserandroid.function.home.commodityevaluate;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;

/**
 * 描述: 商品评价
 */

public interface CommodityEvaluateV2P {
    interface View {
        void getCommodityEvaluationSuccess(CommodityEvaluationDto dto);
        void getCommodityEvaluationFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getCommodityEvaluation(int productId, int pageNum, int pageSize);
    }
}
