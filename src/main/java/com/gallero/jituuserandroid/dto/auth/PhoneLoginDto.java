/*
 * Models a login result. On top of what DefaultResult carries, it holds one DataBean with the
 * access token, the user's id, name, nickname, picture, level, phone, address and region, plus a
 * list of cars described by MineDefaultCarBean. Every member is a plain field with a getter and
 * setter and no logic, so values are only as complete as whatever fills them. Unset int fields
 * read as 0, and unset Strings and the list read as null.
 */
package com.gallero.jituuserandroid.dto.auth;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class PhoneLoginDto extends DefaultResult {

    /**
     * Null until something assigns it, so callers of getData must handle a missing DataBean.
     */
    private DataBean data;

    /**
     * Returns the held DataBean itself rather than a copy, so changes made through the returned
     * object change this result too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an enclosing PhoneLoginDto and can be built
     * or filled on their own.
     */
    public static class DataBean {

        private String accessToken;
        /**
         * A primitive int, so an absent id reads as 0 and cannot be told apart from a real id of
         * 0.
         */
        private int carUserId;
        private String carUserImg;
        private String carUserName;
        private int carUserLevel;// 是否是微商，微商等级
        private String carUserAddress; //用户地址
        private String carUserNickName; //用户昵称
        private String takePhone;//用户电话

        private String realName;//用户真实姓名 ✨
        /**
         * These ids and the name fields below describe the same province, city and district in two
         * forms. Nothing here keeps them in step, so updating one form without the other leaves
         * them disagreeing.
         */
        private int provinceId;//省份Id✨
        private int cityId;//城市Id✨
        private int districtId;//县 区 Id✨
        private String province;//省份名称 ✨
        private String city;//所在城市名称 ✨
        private String district;//县 区 名称 ✨

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * A list although it is named as the default car: nothing here limits it to one element.
         * It may be null or empty, so check it before taking element 0.
         */
        private List<MineDefaultCarBean> mineDefaultCar;

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public String getCarUserNickName() {
            return carUserNickName;
        }

        public void setCarUserNickName(String carUserNickName) {
            this.carUserNickName = carUserNickName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }

        public String getCarUserImg() {
            return carUserImg;
        }

        public void setCarUserImg(String carUserImg) {
            this.carUserImg = carUserImg;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public int getCarUserLevel() {
            return carUserLevel;
        }

        public void setCarUserLevel(int carUserLevel) {
            this.carUserLevel = carUserLevel;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCarUserName() {
            return carUserName;
        }

        public void setCarUserName(String carUserName) {
            this.carUserName = carUserName;
        }

        public String getCarUserAddress() {
            return carUserAddress;
        }

        public void setCarUserAddress(String carUserAddress) {
            this.carUserAddress = carUserAddress;
        }

        /**
         * Hands out the stored list itself, so adding or removing elements through it alters this
         * DataBean.
         */
        public List<MineDefaultCarBean> getMineDefaultCar() {
            return mineDefaultCar;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through here.
         */
        public void setMineDefaultCar(List<MineDefaultCarBean> mineDefaultCar) {
            this.mineDefaultCar = mineDefaultCar;
        }

        /**
         * Describes one car by its brand name, id and image, its gearbox, type, drive,
         * displacement, version and style, plus a sign and a car id. It is static, so it does not
         * depend on any DataBean instance.
         */
        public static class MineDefaultCarBean {

            private String carGearbox;
            private String carType;
            private String carDriveType;
            private String carBrandImg;
            private String childCarBrandName;
            private int sign;
            private String style;
            private String carVersion;
            private int childCarBrandId;
            /**
             * Kept as text rather than a number, so any arithmetic or comparison on it needs
             * parsing first, and parsing can fail on a non-numeric value.
             */
            private String carDisplacement;
            private int carId;

            public String getCarGearbox() {
                return carGearbox;
            }

            public void setCarGearbox(String carGearbox) {
                this.carGearbox = carGearbox;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getCarDriveType() {
                return carDriveType;
            }

            public void setCarDriveType(String carDriveType) {
                this.carDriveType = carDriveType;
            }

            public String getCarBrandImg() {
                return carBrandImg;
            }

            public void setCarBrandImg(String carBrandImg) {
                this.carBrandImg = carBrandImg;
            }

            public String getChildCarBrandName() {
                return childCarBrandName;
            }

            public void setChildCarBrandName(String childCarBrandName) {
                this.childCarBrandName = childCarBrandName;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getCarVersion() {
                return carVersion;
            }

            public void setCarVersion(String carVersion) {
                this.carVersion = carVersion;
            }

            public int getChildCarBrandId() {
                return childCarBrandId;
            }

            public void setChildCarBrandId(int childCarBrandId) {
                this.childCarBrandId = childCarBrandId;
            }

            public String getCarDisplacement() {
                return carDisplacement;
            }

            public void setCarDisplacement(String carDisplacement) {
                this.carDisplacement = carDisplacement;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }
        }
    }

}
