/*
 * Declares the contract for a paged recommendation list within one info kind; the tag is passed
 * along with the paging values and the kind id.
 */
package com.gallero.jituuserandroid.function.find.recommenditem;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.RecommendItemDto;

public interface RecommendItemV2P {

    interface View {

        void getRecommendItemListSuccess(RecommendItemDto dto);

        void getRecommendItemListFailed(String code, String msg);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getRecommendItemList(String tag, int page, int pageSize, int infoKindId);
    }
}
