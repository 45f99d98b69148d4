/*
 * Defines the hot-search keyword exchange: getHotSearch takes no input, and its result comes back
 * as a DTO through getHotSearchSuccess or as a code and message through getHotSearchFailed.
 */
package com.gallero.jituuserandroid.function.base.searchcommodity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.HotSearchDto;

public interface SearchCommodityV2P {
    interface View {
        /**
         * 获取热搜关键字成功
         */
        void getHotSearchSuccess(HotSearchDto hotSearchDto);

        void getHotSearchFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        /**
         * 获取热搜关键字
         */
        public abstract void getHotSearch();
    }
}
