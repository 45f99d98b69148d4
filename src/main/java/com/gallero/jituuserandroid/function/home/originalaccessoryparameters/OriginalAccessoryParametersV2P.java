/*
 * Declares the contract for loading original accessory parameters: the presenter's request takes
 * no arguments and the view receives a DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.home.originalaccessoryparameters;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.home.OriginalAccessoryParametersDto;

public interface OriginalAccessoryParametersV2P {
    interface View {
        void getOriginalAccessoryParametersSuccess(OriginalAccessoryParametersDto originalAccessoryParametersDto);

        void getOriginalAccessoryParametersFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getOriginalAccessoryParameters();
    }
}
