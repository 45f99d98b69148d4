/*
 * Defines the view callbacks and abstract presenter for loading car brands, where success delivers
 * the full brand list and the hot brand list together.
 */
package com.gallero.jituuserandroid.function.store.addvehicletype;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.widget.brandpicker.model.Brand;
import com.gallero.jituuserandroid.widget.brandpicker.model.HotBrand;

public interface AddVehicleTypeV2P {

    interface View {
        void getBrandSuccess(Brand brand, HotBrand hotBrand);

        void getBrandFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void getBrand();
    }
}
