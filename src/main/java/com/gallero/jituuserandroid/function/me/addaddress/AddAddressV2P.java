/*
 * Contract for saving an address from a name, takePhone, region ids and names, and subAddress; the
 * view is told of success or of a failure code and message.
 */
package com.gallero.jituuserandroid.function.me.addaddress;

import com.library.base.mvp.FramePresenter;

public interface AddAddressV2P {
    interface View {
        void addAddressSuccess();

        void addAddressFailed(String code, String message);
    }

    abstract class Presenter extends FramePresenter<View> {
        public abstract void addAddress(String realName, String takePhone, int provinceId, int cityId, int districtId, String province, String city, String district, String subAddress);
    }
}
