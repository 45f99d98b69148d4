/*
 * Declares the contract for a service-commodity detail screen. It covers loading the commodity
 * together with its evaluations, adding the commodity to favourites and removing it, and looking
 * up a matching store. Each presenter method has a matching pair of success and failure callbacks
 * on the view.
 */
package com.gallero.jituuserandroid.function.home.servicecommodityinfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.StoreDto;
import com.gallero.jituuserandroid.dto.home.CollectionIdDto;
import com.gallero.jituuserandroid.dto.home.CommodityEvaluationDto;
import com.gallero.jituuserandroid.dto.home.CommodityInfoDto;

public interface ServiceCommodityInfoV2P {

    interface View {
        /**
         * Success carries both DTOs together, so the view receives the commodity only after its
         * evaluations have loaded as well.
         */
        void getCommodityInfoSuccess(CommodityInfoDto commodityInfoDto, CommodityEvaluationDto evaluationDto);
        void getCommodityInfoFailed(String errorCode, String errorMessage);

        void collectCommoditySuccess(CollectionIdDto collectionIdDto);
        void collectCommodityFailed(String errorCode, String errorMessage);

        /**
         * Removal success carries no data; only the failure callback has a code and message.
         */
        void cancelCollectCommoditySuccess();
        void cancelCollectCommodityFailed(String errorCode, String errorMessage);

        void getMatchingStoreSuccess(StoreDto storeDto);
        void getMatchingStoreFailed(String errorCode, String errorMessage);
    }

    abstract class Presenter extends FramePresenter<ServiceCommodityInfoV2P.View> {

        public abstract void getCommodityInfo(int storeId, int productId);

        public abstract void collectCommodity(int id);

        public abstract void cancelCollectCommodity(int id);

        /**
         * The worker builds a store search from these values and returns the search result through
         * getMatchingStoreSuccess.
         */
        public abstract void getMatchingStore(String cityCode, String distCode, double longitude, double latitude, String storeName);
    }
}
