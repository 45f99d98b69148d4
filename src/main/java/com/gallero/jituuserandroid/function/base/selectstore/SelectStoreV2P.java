/*
 * Declares the store-picker contract: three presenter requests (store types, filter options and a
 * paged store list), each paired with success and failure callbacks on the view.
 */
package com.gallero.jituuserandroid.function.base.selectstore;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.base.IntervalPriceDto;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.base.StoreTypeDto;

public interface SelectStoreV2P {
    /**
     * getFilterSuccess carries brands and price intervals together, so the view receives both
     * filter sets in one call rather than two.
     */
    interface View {
        /**
         * 获取筛选项成功
         */
        void getFilterSuccess(BrandDto brandDto, IntervalPriceDto intervalPriceDto);

        /**
         * 获取筛选项失败
         */
        void getFilterFailed(String code, String message);

        /**
         * 获取门店类型成功，storeTypeDto 为 null 时，表示获取失败
         */
        void getStoreTypeSuccess(StoreTypeDto storeTypeDto);

        /**
         * 获取门店类型失败
         */
        void getStoreTypeFailed(String code, String message);

        /**
         * 获取门店列表成功
         */
        void getStoreListSuccess(StoreDto storeDto);

        /**
         * 获取门店列表失败
         */
        void getStoreListFailed(String code, String message);
    }

    /**
     * getStoreList takes a page number and a page size. getStoreType and getFilter take no
     * arguments.
     */
    abstract class Presenter extends FramePresenter<View> {
        /**
         * 获取门店类型
         */
        public abstract void getStoreType();

        /**
         * 获取筛选项
         */
        public abstract void getFilter();

        /**
         * 获取门店列表
         */
        public abstract void getStoreList(int pageNum, int pageSize);
    }
}
