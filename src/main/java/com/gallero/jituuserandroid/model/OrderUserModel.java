/*
 * Carries an order receiver's name, phone and address, with province, city and district each
 * stored both as a name and as a numeric id. For Parcelable, writeToParcel flattens the nine
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Callers fill it through the nine-argument constructor or the setters, and
 * nothing here checks the values.
 */
package com.gallero.jituuserandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下单用户信息: the receiver of an order. It is handed between pages as a Parcelable.
 */
public class OrderUserModel implements Parcelable {

    /**
     * Android looks up this public static field by name when it rebuilds the object from a Parcel,
     * so it must keep the name CREATOR.
     */
    public static final Creator<OrderUserModel> CREATOR = new Creator<OrderUserModel>() {
        @Override
        public OrderUserModel createFromParcel(Parcel in) {
            return new OrderUserModel(in);
        }

        @Override
        public OrderUserModel[] newArray(int size) {
            return new OrderUserModel[size];
        }
    };

    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    private int provinceId;
    private int cityId;
    private int districtId;

    public OrderUserModel(String name, String phone, String province, String city, String district,
            String address, int provinceId, int cityId, int districtId) {
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the six strings first, then
     * the three ids. Adding, removing or reordering a field on one side but not the other shifts
     * every later read.
     */
    protected OrderUserModel(Parcel in) {
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        provinceId = in.readInt();
        cityId = in.readInt();
        districtId = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);
        dest.writeInt(districtId);
    }
}
