/*
 * Declares the search-results contract: one paged, filtered product search and one brand lookup
 * for a search term, each with its own success and failure callback on the view.
 */
package com.gallero.jituuserandroid.function.base.searchcommodityresult;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;
import com.gallero.jituuserandroid.dto.home.ProductBrandByProductNameDto;

public interface SearchCommodityResultV2P {
    interface View {

        void searchCommoditySuccess(SearchCommodityResultDto searchCommodityResultDto);

        /**
         * 搜索商品失败
         */
        void searchCommodityFailed(String code, String message);

        /**
         * 获取品牌成功
         *
         * @param productBrandByProductNameDto 品牌列表
         */
        void getBrandSuccess(ProductBrandByProductNameDto productBrandByProductNameDto);

        void getBrandFailed(String code, String message);
    }

    /**
     * The filters after searchName are passed as strings and sort is passed as an int. The
     * contract sets no encoding or allowed values for any of them.
     */
    abstract class Presenter extends FramePresenter<View> {
        /**
         * 搜索商品
         */
        public abstract void searchCommodity(int pageNum,
                                             int pageSize,
                                             String searchName,
                                             String brandIds,
                                             String priceIntervalIds,
                                             String classify1Id,
                                             String classify2Id,
                                             String classify3Id,
                                             int sort);

        /**
         * getBrand narrows brands only by the search term and classify2Id, not by the other search
         * filters.
         */
        public abstract void getBrand(String searchName, String classify2Id);

    }
}
