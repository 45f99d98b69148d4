/*
 * Declares the car type detail contract: the presenter takes a car type id, and the view receives
 * either the model or an error code with a message.
 */
package com.gallero.jituuserandroid.function.home.getcardetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.CarDetailsDto;

/**
 * 车型详情接口协议
 */

public interface GetCarDetailsV2P {

    // Presenter层接口
    abstract class Presenter extends FramePresenter<View> {
        public abstract void getCarDetailsInfo(int carTypeId);
    }

    interface View {
        void getCarDetailsSuccess(CarDetailsDto.ModelBean modelBean);
        void getCarDetailsFailed(String errorCode, String errorMsg);
    }
}
