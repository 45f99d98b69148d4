/*
 * Declares the contract for the replace-commodity screen: one request loads a sorted,
 * brand-filtered page of replacement commodities, and another loads a brand list. Each request has
 * its own success and failure callbacks on the view.
 */
package com.gallero.jituuserandroid.function.home.replacecommodity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.BrandDto;
import com.gallero.jituuserandroid.dto.home.ReplaceCommodityDto;

public interface ReplaceCommodityV2P {

    interface View {
        void getReplaceCommoditySuccess(ReplaceCommodityDto replaceCommodityDto);
        void getReplaceCommodityFailed(String errorCode, String errorMessage);

        void getBrandSuccess(BrandDto brandDto);
        void getBrandFailed(String errorCode, String errorMessage);
    }

    abstract class Presenter extends FramePresenter<ReplaceCommodityV2P.View> {

        /**
         * The sort and brand filters are plain strings that the worker passes through to the
         * request unchanged.
         */
        public abstract void getReplaceCommodity(int pageNo, int pageSize, int productId, String sortFiled, String sortType, String brandIds);

        /**
         * The worker implements this with the parameter named rank and forwards it as is to the
         * brand request.
         */
        public abstract void getBrand(int vocationId);
    }
}
