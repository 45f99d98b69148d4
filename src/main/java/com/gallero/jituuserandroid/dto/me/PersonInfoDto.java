/*
 * Wraps a user profile in DefaultResult. UserBean holds several string fields plus the existPass
 * flag, and every method only stores or returns a field, with no checks or conversions.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class PersonInfoDto extends DefaultResult {

    /**
     * Null until set, so check it before reading the nested fields.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String carUserNickName;
        private String carUserName;
        private String carUserImg;
        private String carUserPhone;
        /**
         * Primitive boolean, so it reads false when never assigned; an absent value looks the same
         * as an explicit false.
         */
        private boolean existPass;

        public boolean isExistPass() {
            return existPass;
        }

        public void setExistPass(boolean existPass) {
            this.existPass = existPass;
        }

        public String getCarUserNickName() {
            return carUserNickName;
        }

        public void setCarUserNickName(String carUserNickName) {
            this.carUserNickName = carUserNickName;
        }

        public String getCarUserName() {
            return carUserName;
        }

        public void setCarUserName(String carUserName) {
            this.carUserName = carUserName;
        }

        public String getCarUserImg() {
            return carUserImg;
        }

        public void setCarUserImg(String carUserImg) {
            this.carUserImg = carUserImg;
        }

        public String getCarUserPhone() {
            return carUserPhone;
        }

        public void setCarUserPhone(String carUserPhone) {
            this.carUserPhone = carUserPhone;
        }
    }
}
