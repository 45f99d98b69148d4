/*
 * Maps the paged store list onto nested beans: the envelope inherited from DefaultResult, a
 * sellSwitch flag, and a page object with the page number, the first and last flags and that
 * page's stores. Each store, ListBean, is Parcelable. writeToParcel flattens its fourteen fields
 * into a Parcel, and CREATOR rebuilds a copy through the Parcel constructor, which reads those
 * fields back in the same order.
 */
package com.gallero.jituuserandroid.dto.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Paged store list.
 */
public class StoreDto extends DefaultResult {

    /**
     * A primitive boolean, so it is false when the response omits it.
     */
    private boolean sellSwitch;
    /**
     * The page has no initializer, so getPage returns null when the response has no page object,
     * and getPage().getList() would then throw.
     */
    private PageBean page;

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * firstPage and lastPage are taken from the response as sent; nothing here works them out
     * from pageNumber.
     */
    public static class PageBean {

        private int pageNumber;
        private boolean firstPage;
        private boolean lastPage;
        /**
         * Holds only the stores sent for this page number; each page's response brings its own
         * list.
         */
        private List<ListBean> list;

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One store. It is handed between pages as a Parcelable, so writeToParcel and the Parcel
         * constructor must keep the same fields in the same order.
         */
        public static class ListBean implements Parcelable {

            /**
             * Android finds this field by the exact name CREATOR when it rebuilds a ListBean from
             * a Parcel. Renaming it, or making it non-public or non-static, makes unparcelling
             * fail at runtime.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which reads the fields in the order
                    // writeToParcel wrote them.
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null; the caller
                    // fills it.
                    return new ListBean[size];
                }
            };

            private int shopId;
            private String shopName;
            private String shopAddress;
            private String shopImgOne;
            /**
             * The score is a float, so it travels through writeFloat and readFloat. Changing its
             * type means changing both of those calls together.
             */
            private float shopScore;
            private int orderCount;
            /**
             * 1 quick repair shop, 2 workshop.
             */
            private int shopType;
            /**
             * Distance from the given position, in km.
             */
            private double distance;
            private String province;
            private String city;
            private String district;
            private int provinceId;
            private int cityId;
            private int districtId;

            /**
             * A no-argument constructor that leaves every field at its default (0, 0.0 or null)
             * for mapping or for building a store by hand.
             */
            public ListBean() {
            }

            protected ListBean(Parcel in) {
                // A Parcel holds no field names, only values in sequence. Reading an int where a
                // String was written would shift every value after it, so this order must match
                // writeToParcel line for line.
                shopId = in.readInt();
                shopName = in.readString();
                shopAddress = in.readString();
                shopImgOne = in.readString();
                shopScore = in.readFloat();
                orderCount = in.readInt();
                shopType = in.readInt();
                // distance is read with readDouble to match writeDouble. Reading it as a float
                // would misread the distance and misalign every read after it.
                distance = in.readDouble();
                province = in.readString();
                city = in.readString();
                district = in.readString();
                // The three ids are read last, after the three names, mirroring the write order.
                provinceId = in.readInt();
                cityId = in.readInt();
                districtId = in.readInt();
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopImgOne() {
                return shopImgOne;
            }

            public void setShopImgOne(String shopImgOne) {
                this.shopImgOne = shopImgOne;
            }

            public float getShopScore() {
                return shopScore;
            }

            public void setShopScore(float shopScore) {
                this.shopScore = shopScore;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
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

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor, the one content flag that
                // Parcelable defines.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes in the same order that the Parcel constructor reads. A new field must be
                // added at the same position on both sides.
                dest.writeInt(shopId);
                // writeString accepts null, and readString gives null back, so a missing name
                // survives the round trip as null.
                dest.writeString(shopName);
                dest.writeString(shopAddress);
                dest.writeString(shopImgOne);
                dest.writeFloat(shopScore);
                dest.writeInt(orderCount);
                dest.writeInt(shopType);
                dest.writeDouble(distance);
                dest.writeString(province);
                dest.writeString(city);
                dest.writeString(district);
                dest.writeInt(provinceId);
                dest.writeInt(cityId);
                dest.writeInt(districtId);
            }
        }
    }
}
