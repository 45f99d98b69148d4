/*
 * Groups a store's location as three nested AddressModel beans: province, city and area. The
 * constructor and setters store the references as given. Nothing ties the city to the province or
 * the area to the city, so callers keep them consistent.
 */
package com.gallero.jituuserandroid.model;

/**
 * 店铺位置信息模式
 */
public class StoreLocationModel {

    private AddressModel.ProvinceBean province;
    private AddressModel.ProvinceBean.CityBean city;
    private AddressModel.ProvinceBean.CityBean.AreaBean area;

    /**
     * Any of the three may be null, since no check is made here.
     */
    public StoreLocationModel(AddressModel.ProvinceBean province, AddressModel.ProvinceBean.CityBean city, AddressModel.ProvinceBean.CityBean.AreaBean area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public AddressModel.ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(AddressModel.ProvinceBean province) {
        this.province = province;
    }

    public AddressModel.ProvinceBean.CityBean getCity() {
        return city;
    }

    public void setCity(AddressModel.ProvinceBean.CityBean city) {
        this.city = city;
    }

    public AddressModel.ProvinceBean.CityBean.AreaBean getArea() {
        return area;
    }

    public void setArea(AddressModel.ProvinceBean.CityBean.AreaBean area) {
        this.area = area;
    }
}
