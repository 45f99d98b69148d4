/*
 * Contract for loading a set-meal order's details on the evaluation screen. The presenter takes an
 * order id, and the view receives the details DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.setmealevaluation;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;

public interface SetMealEvaluationV2P {

    interface View {

        void getOrderDetailsSuccess(SetMealOrderDetailsDto dto);

        void getOrderDetailsCommodityFailed(String code, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getOrderDetails(int orderId);

    }
}
