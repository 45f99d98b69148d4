/*
 * Declares the presenter and view contract for loading map stores. A city name and two numbers go
 * in, and the result comes back paired with that city name.
 */
package com.gallero.jituuserandroid.function.store.map;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.store.MapStoreDto;

public interface MapV2P {

    abstract class Presenter extends FramePresenter<View> {

        public abstract void getMapStore(String cityName, double number1, double number2);
    }

    interface View {

        void getMapStoreSuccess(String cityName, MapStoreDto data);

        void getMapStoreFailed(String errorCode, String msg);
    }
}
