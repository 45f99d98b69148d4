/*
 * Contract for fetching the return details of a set-meal order. The presenter takes an order id
 * and a service id, and the view receives either the details DTO or a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.returnsetmealdetails;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.ReturnSetMealDetailsDto;

public interface ReturnSetMealDetailsV2P {

    interface View {

        void getReturnDetailsSuccess(ReturnSetMealDetailsDto dto);

        void getReturnDetailsFailed(String code, String msg);

    }

    abstract class Presenter extends FramePresenter<View> {


        public abstract void getReturnDetails(int orderId, int serviceId);

    }
}
