/*
 * Declares the presenter and view contract for a brand's vehicle types. The presenter can fetch
 * the vehicle types for a brand or add one. Each request reports back through a matching success
 * or failed View method.
 */
package com.gallero.jituuserandroid.function.store.brand;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.VehicleTypeDto;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;

public interface BrandV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getVehicleType(Brand.ListBean brand);

        public abstract void addVehicleType(String brandName, String vehicleTypeName, int carId);
    }

    interface View {

        /**
         * Receives the same brand that was passed to getVehicleType, so the result stays tied to
         * the brand it was requested for.
         */
        void getVehicleTypeSuccess(VehicleTypeDto data, Brand.ListBean brand);

        void getVehicleTypeFailed(String errorCode, String msg);

        void addVehicleTypeSuccess(String brandName, String vehicleTypeName, int carId);

        void addVehicleTypeFailed(String errorCode, String msg);
    }
}
