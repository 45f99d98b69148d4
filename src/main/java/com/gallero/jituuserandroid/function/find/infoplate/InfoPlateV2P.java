/*
 * Contract for the info-plate screen: the presenter fetches info for a sort value and answers the
 * view with an InfoDto or a failure code and message.
 */
package com.gallero.jituuserandroid.function.find.infoplate;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.find.InfoDto;

/**
 * 功能：资讯板块presenter2view
 */

public interface InfoPlateV2P {

    interface View {

        void getInfoSuccess(InfoDto infoDto);

        void getInfoFailed(String code, String message);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getInfo(int sort);
    }

}
