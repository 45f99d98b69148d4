/*
 * Holds one vehicle model for display: brand name and image, model name and ID, plus style,
 * displacement, drive type and version strings. A four-value constructor fills the basic fields.
 * Three further constructors copy the same eight fields from a default-car bean, a my-cars list
 * bean and a car-detail bean. The four detail getters replace a value that StringUtil.isEmpty
 * reports as empty with "", while the basic getters return whatever is stored.
 */
package com.gallero.jituuserandroid.model;

import com.library.base.util.StringUtil;
import com.gallero.jituuserandroid.dto.auth.PhoneLoginDto;
import com.gallero.jituuserandroid.dto.home.CarDetailsDto;
import com.gallero.jituuserandroid.dto.store.MyVehicleTypeDto;

/**
 * 车型bean
 */
public class VehicleTypeModel {

    //车品牌名称
    private String carBrand;
    //车型
    private String carType;
    //车ID
    private int carTypeId;
    //车品牌图片
    private String carBrandImg;

    //++++++++++++++车型信息++++++++++++++
    private String style;
    private String carDisplacement;
    private String carDriveType;
    private String carVersion;

    //构造器
    public VehicleTypeModel(String carBrandImg, String carBrand, String carType, int carTypeId) {
        this.carBrandImg = carBrandImg;
        this.carBrand = carBrand;
        this.carType = carType;
        this.carTypeId = carTypeId;
    }

    //默认车型
    public VehicleTypeModel(PhoneLoginDto.DataBean.MineDefaultCarBean bean) {
        this.carBrandImg = bean.getCarBrandImg();
        this.carBrand = bean.getChildCarBrandName();
        this.carType = bean.getCarType();
        this.carTypeId = bean.getCarId();
        this.style = bean.getStyle();
        this.carDisplacement = bean.getCarDisplacement();
        this.carDriveType = bean.getCarDriveType();
        this.carVersion = bean.getCarVersion();
    }

    //我的车型
    public VehicleTypeModel(MyVehicleTypeDto.MineListBean bean) {
        this.carBrandImg = bean.getCarBrandImg();
        this.carBrand = bean.getChildCarBrandName();
        this.carType = bean.getCarType();
        this.carTypeId = bean.getCarId();
        this.style = bean.getStyle();
        this.carDisplacement = bean.getCarDisplacement();
        this.carDriveType = bean.getCarDriveType();
        this.carVersion = bean.getCarVersion();

    }

    //车辆详情
    public VehicleTypeModel(CarDetailsDto.ModelBean bean) {

        this.carBrandImg = bean.getCarBrandImg();
        this.carBrand = bean.getChildCarBrandName();
        this.carType = bean.getCarType();
        this.carTypeId = bean.getCarId();
        this.style = bean.getStyle();
        this.carDisplacement = bean.getCarDisplacement();
        this.carDriveType = bean.getCarDriveType();
        this.carVersion = bean.getCarVersion();
    }

    /**
     * Unlike the detail getters, returns the stored value unchanged, which may be null if a
     * constructor or setter was given null.
     */
    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarBrandImg() {
        return carBrandImg;
    }

    public void setCarBrandImg(String carBrandImg) {
        this.carBrandImg = carBrandImg;
    }

    public String getStyle() {
        // Returns "" in place of a stored value that StringUtil.isEmpty reports as empty, so text
        // built from the detail fields gets an empty string. The displacement, drive type and
        // version getters apply the same rule.
        return StringUtil.isEmpty(style) ? "" : style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCarDisplacement() {
        return StringUtil.isEmpty(carDisplacement) ? "" : carDisplacement;
    }

    public void setCarDisplacement(String carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public String getCarDriveType() {
        return StringUtil.isEmpty(carDriveType) ? "" : carDriveType;
    }

    public void setCarDriveType(String carDriveType) {
        this.carDriveType = carDriveType;
    }

    public String getCarVersion() {
        return StringUtil.isEmpty(carVersion) ? "" : carVersion;
    }

    public void setCarVersion(String carVersion) {
        this.carVersion = carVersion;
    }
}
