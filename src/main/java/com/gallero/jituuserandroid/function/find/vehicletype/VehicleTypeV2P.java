/*
 * Declares the contract for loading an advertisement: the presenter fetches it, and the view has
 * only a success callback, with no failure path.
 */
package com.gallero.jituuserandroid.function.find.vehicletype;

import com.library.base.mvp.FramePresenter;
import com.gallero.jituuserandroid.dto.base.PersonalPageAdvDto;

public interface VehicleTypeV2P {
    interface View {

        void getAdvertisementSuccess(PersonalPageAdvDto personalPageAdvDto);

    }

    abstract class Presenter extends FramePresenter<View> {

        /**
         * 发现，获取广告
         */
        public abstract void getAdvertisement();

    }
}
