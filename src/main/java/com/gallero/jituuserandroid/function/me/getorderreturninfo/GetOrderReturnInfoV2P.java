/*
 * Pairs a View that receives a ReturnAddressInfoDto or a failure code and message with a Presenter
 * whose getOrderReturnInfo fetches it for an order id.
 */
package com.gallero.jituuserandroid.function.me.getorderreturninfo;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.me.ReturnAddressInfoDto;

public interface GetOrderReturnInfoV2P {
    interface View {
        void getOrderReturnInfoSuccess(ReturnAddressInfoDto info);

        void getOrderReturnInfoFailed(String code, String msg);
    }


    abstract class Presenter extends FramePresenter<View> {

        public abstract void getOrderReturnInfo(int orderId);
    }

}
