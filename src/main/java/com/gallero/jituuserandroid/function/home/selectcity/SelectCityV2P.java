/*
 * Declares the contract for the city-selection screen: the presenter asks for the hot-city list
 * with no parameters, and the answer comes through one of two view callbacks.
 */
package com.gallero.jituuserandroid.function.home.selectcity;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.HotCityDto;

public interface SelectCityV2P {

    interface View {
        void getHotCitySuccess(HotCityDto hotCityDto);
        void getHotCityFailed(String errorCode, String errorMessage);
    }

    abstract class Presenter extends FramePresenter<SelectCityV2P.View> {
        public abstract void getHotCity();
    }
}
