/*
 * Contract for loading a set-meal order's details. The presenter takes an order id, and the view
 * receives the details DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.setmealorderdetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.SetMealOrderDetailsDto;

public interface SetMealOrderDetailsV2P {

    interface View {

        void getOrderDetailsSuccess(SetMealOrderDetailsDto dto);

        void getOrderDetailsFailed(String code, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getOrderDetails(int orderId);

    }
}
