/*
 * Declares the column listing contract: the presenter loads one page of a column's commodities
 * under sort, keyword and filter options. It also loads the column's filter choices separately,
 * and each load has its own success and failure callback.
 */
package com.gallero.jituuserandroid.function.home.columncommodity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.ColumnCommodityDto;
import com.gallero.jituuserandroid.dto.home.ListOfProductTypeDto;

public interface ColumnCommodityV2P {
    interface View {

        void getColumnCommoditySuccess(ColumnCommodityDto columnCommodityDto);

        void getColumnCommodityFailed(String code, String msg);

        /**
         * Brand filter options come back as a product-type list DTO.
         */
        void getBrandSuccess(ListOfProductTypeDto listOfProductTypeDto);

        void getBrandFailed(String code, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 栏目，获取商品
         */
        public abstract void getColumnCommodity(int colId, int pageNum, int pageSize,
                                                int order, String keywords, String brandNames,
                                                String styles, String colorNames, String carStyleIds,
                                                int salesPromotion);

        /**
         * 栏目，获取品牌
         */
        public abstract void getBrand(String title, int colId);

    }
}
