package com.gallero.jituuserandroid.function.me.editaddress;

import com.library.base.mvp.FramePresenter;

/**
 * Contract for editing the shipping address: View receives the results and Presenter sends the
 * request.
 */
public interface EditAddressV2P {

    /**
     * Both callbacks are made only when v is non-null.
     */
    interface View{
        /**
         * 修改地址成功
         */
        void editAddressSuccess();

        /**
         * 修改地址失败
         *
         * @param code
         * @param message
         */
        void editAddressFailed(String code, String message);
    }

    /**
     * The region is passed both as ids and as display names, and both sets are stored locally on
     * success.
     */
    abstract class Presenter extends FramePresenter<View>{
        /**
         * 修改地址信息
         *
         * @param realName      用户真实姓名
         * @param takePhone     电话
         * @param itProvinceId
         * @param itCityId
         * @param itDistrictId
         * @param itProvince
         * @param itCity
         * @param itDistrict
         * @param itSubAddress  街道门牌号等
         */
        public abstract void editAddress(String realName, String takePhone, int itProvinceId, int itCityId, int itDistrictId,
                                         String itProvince, String itCity, String itDistrict, String itSubAddress);
    }
}
