/*
 * Holds a list of vouchers returned with a DefaultResult; each ListBean item carries ids, validity
 * start and end strings, amounts, a used flag and a source string. The outer class is not
 * Parcelable, but each ListBean is, so single vouchers or lists of them can go into an Android
 * Parcel, for example through an Intent or Bundle. writeToParcel and the protected Parcel
 * constructor must handle the same eleven fields in the same order, and CREATOR exposes that
 * constructor to the platform.
 */
package com.gallero.jituuserandroid.dto.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class PromotionalVoucherDto extends DefaultResult {

    /**
     * Null until set; getList returns this same list object rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Parcelable {

        private int userVoucherId;
        /**
         * Validity times are raw strings; nothing here parses them or compares them with the
         * clock, so expiry is not checked by this class.
         */
        private String userVoucherEndTime;
        private int flag;
        private int carUserId;
        private String createTime;
        /**
         * minimumUsedSum and extendVoucherSum are ints, so they hold whole amounts only; isUsed
         * and flag are int codes passed through unchanged.
         */
        private int minimumUsedSum;
        private String extendVoucherName;
        private String userVoucherStartTime;
        private int extendVoucherSum;
        private int isUsed;
        private String userSpreadSource;

        public int getUserVoucherId() {
            return userVoucherId;
        }

        public void setUserVoucherId(int userVoucherId) {
            this.userVoucherId = userVoucherId;
        }

        public String getUserVoucherEndTime() {
            return userVoucherEndTime;
        }

        public void setUserVoucherEndTime(String userVoucherEndTime) {
            this.userVoucherEndTime = userVoucherEndTime;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getCarUserId() {
            return carUserId;
        }

        public void setCarUserId(int carUserId) {
            this.carUserId = carUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMinimumUsedSum() {
            return minimumUsedSum;
        }

        public void setMinimumUsedSum(int minimumUsedSum) {
            this.minimumUsedSum = minimumUsedSum;
        }

        public String getExtendVoucherName() {
            return extendVoucherName;
        }

        public void setExtendVoucherName(String extendVoucherName) {
            this.extendVoucherName = extendVoucherName;
        }

        public String getUserVoucherStartTime() {
            return userVoucherStartTime;
        }

        public void setUserVoucherStartTime(String userVoucherStartTime) {
            this.userVoucherStartTime = userVoucherStartTime;
        }

        public int getExtendVoucherSum() {
            return extendVoucherSum;
        }

        public void setExtendVoucherSum(int extendVoucherSum) {
            this.extendVoucherSum = extendVoucherSum;
        }

        public int getIsUsed() {
            return isUsed;
        }

        public void setIsUsed(int isUsed) {
            this.isUsed = isUsed;
        }

        public String getUserSpreadSource() {
            return userSpreadSource;
        }

        public void setUserSpreadSource(String userSpreadSource) {
            this.userSpreadSource = userSpreadSource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userVoucherId);
            // writeString accepts null and readString gives null back, so unset strings survive
            // the round trip as null.
            dest.writeString(this.userVoucherEndTime);
            dest.writeInt(this.flag);
            dest.writeInt(this.carUserId);
            dest.writeString(this.createTime);
            dest.writeInt(this.minimumUsedSum);
            dest.writeString(this.extendVoucherName);
            dest.writeString(this.userVoucherStartTime);
            dest.writeInt(this.extendVoucherSum);
            dest.writeInt(this.isUsed);
            dest.writeString(this.userSpreadSource);
        }

        /**
         * No-argument constructor for building an empty item; every field starts as 0 or null.
         */
        public ListBean() {
        }

        /**
         * Reads the fields back in the exact order writeToParcel wrote them; it is protected, so
         * other code rebuilds items through CREATOR.
         */
        protected ListBean(Parcel in) {
            this.userVoucherId = in.readInt();
            this.userVoucherEndTime = in.readString();
            this.flag = in.readInt();
            this.carUserId = in.readInt();
            this.createTime = in.readString();
            this.minimumUsedSum = in.readInt();
            this.extendVoucherName = in.readString();
            this.userVoucherStartTime = in.readString();
            this.extendVoucherSum = in.readInt();
            this.isUsed = in.readInt();
            this.userSpreadSource = in.readString();
        }

        /**
         * The static CREATOR field required by the Parcelable contract; Android finds it by name
         * to rebuild single ListBean items and arrays of them.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the platform to fill.
                return new ListBean[size];
            }
        };
    }
}
