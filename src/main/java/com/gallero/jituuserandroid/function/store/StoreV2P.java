/*
 * Defines the view callbacks and abstract presenter for fetching a paged, sorted and filtered
 * store list, with coordinates, keyword, attention flag and car brand passed through.
 */
package com.gallero.jituuserandroid.function.store;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.StoreDto;

public interface StoreV2P {

    interface View {
        void getStoreSuccess(StoreDto dto);

        void getStoreFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getStore(int pageNo, int pageSize, String sortField, String sortOrder, String regionCode, double longitude, double latitude, String keyword, int isAttention, String serachCarBrandId);
    }
}
