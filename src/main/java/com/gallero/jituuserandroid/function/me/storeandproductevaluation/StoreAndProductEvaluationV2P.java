/*
 * Defines the view callbacks and abstract presenter for loading one commodity order's details as a
 * CommodityOrderDetailsDto, or reporting a code and message on failure.
 */
package com.gallero.jituuserandroid.function.me.storeandproductevaluation;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.CommodityOrderDetailsDto;

public interface StoreAndProductEvaluationV2P {

    interface View {

        void getOrderDetailsSuccess(CommodityOrderDetailsDto commodityOrderDto);

        void getOrderDetailsCommodityFailed(String code, String message);

    }

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getOrderDetails(int commodityOrderId);
    }
}
