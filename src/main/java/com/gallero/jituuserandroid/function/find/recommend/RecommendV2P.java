/*
 * Declares the contract for comparing a followed info plate list with the server's copy: the
 * presenter works out which plates were removed and which were added.
 */
package com.gallero.jituuserandroid.function.find.recommend;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.InfoPlateDto;

import java.util.List;

public interface RecommendV2P {

    interface View {

        void getAttentiveInfoPlateSuccess(List<InfoPlateDto.ListBean> removeList, List<InfoPlateDto.ListBean> addList);
    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getAttentiveInfoPlate(List<InfoPlateDto.ListBean> originList);
    }
}
