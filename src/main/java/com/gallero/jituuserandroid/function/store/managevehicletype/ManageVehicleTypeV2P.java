/*
 * Declares the presenter and view contract for managing saved vehicle types: loading the list,
 * setting one as default and deleting one. Each action has a success and a failed View callback,
 * and failures carry an error code and a message.
 */
package com.gallero.jituuserandroid.function.store.managevehicletype;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;

public interface ManageVehicleTypeV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getMyVehicleType();

        public abstract void setDefaultVehicleType(MyVehicleTypeDto.MineListBean bean);

        public abstract void deleteVehicleType(MyVehicleTypeDto.MineListBean bean);
    }

    interface View {

        void getMyVehicleTypeSuccess(MyVehicleTypeDto data);

        void getMyVehicleTypeFailed(String errorCode, String msg);

        void setDefaultVehicleTypeSuccess();

        void setDefaultVehicleTypeFailed(String errorCode, String msg);

        void deleteVehicleTypeSuccess();

        void deleteVehicleTypeFailed(String errorCode, String msg);
    }
}
