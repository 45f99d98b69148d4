/*
 * Declares the contract for a brand's product listing: the presenter fetches one page of products
 * filtered by kind, brand, sort order, price range and condition, and separately fetches the
 * brand's details, while the View gets a success or a failure with a code and a message for each.
 */
package com.gallero.jituuserandroid.function.classify.brandcommodity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.classify.BrandCommodityDto;

/**
 * 品牌商品
 */
public interface BrandCommodityV2P {

    interface View {


        /***** 获取品牌商品列表 *****/

        void getBrandCommoditySuccess(BrandCommodityDto brandCommodityDto);

        void getBrandCommodityFailed(String errorCode, String errorMsg);

        /***** 获取品牌信息 *****/

        void getBrandSuccess(BrandDto brandDto);

        void getBrandFailed(String errorCode, String errorMsg);
    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 获取品牌商品
         *
         * @param productKindId 商品类型Id
         * @param brandId 品牌Id
         * @param order 筛选条件
         */
        public abstract void getBrandCommodity(int productKindId, int brandId, String order, int pageNum, String minPrice, String maxPrice, String condition, int pageSize);

        /**
         * 获取品牌信息
         * @param brandId
         */
        public abstract void getBrand(int brandId);
    }
}
