/*
 * Declares the presenter and view contract for the user's vehicle types, with two actions: loading
 * the list and setting a default. Each action has a success and a failed View callback.
 */
package com.gallero.jituuserandroid.function.store.myvehicletype;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;

public interface MyVehicleTypeV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getMyVehicleType();

        public abstract void setDefaultVehicleType(MyVehicleTypeDto.MineListBean bean);
    }

    interface View {

        void getMyVehicleTypeSuccess(MyVehicleTypeDto data);

        void getMyVehicleTypeFailed(String errorCode, String msg);

        void setDefaultVehicleTypeSuccess();

        void setDefaultVehicleTypeFailed(String errorCode, String msg);
    }
}
