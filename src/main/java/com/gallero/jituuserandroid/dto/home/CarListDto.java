/*
 * Wraps a list of ListBean rows inside a DefaultResult response, each row a short summary of one
 * car model. ListBean implements Comparable by carType alone, so sorting the list, for example
 * with Collections.sort, groups rows by type in string order.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class CarListDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Comparable<ListBean>{
        private String carDriveType;
        /**
         * An int here, unlike the String productYear in CarDetailsDto.ModelBean.
         */
        private int productYear;
        private String carEngineBrand;
        /**
         * Sole sort key used by compareTo, so it must be non-null in every row that gets sorted.
         */
        private String carType;
        private String carDisplacement;
        /**
         * Plain int id, 0 until set; the comparison ignores it.
         */
        private int carId;
        private String carMaxHorsePower;
        private String carGearbox;
        private String carEmissionStandard;
        private String style;
        private String carVersion;
        private String carBrandType;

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

        public int getProductYear() {
            return productYear;
        }

        public void setProductYear(int productYear) {
            this.productYear = productYear;
        }

        public String getCarEngineBrand() {
            return carEngineBrand;
        }

        public void setCarEngineBrand(String carEngineBrand) {
            this.carEngineBrand = carEngineBrand;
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

        public String getCarMaxHorsePower() {
            return carMaxHorsePower;
        }

        public void setCarMaxHorsePower(String carMaxHorsePower) {
            this.carMaxHorsePower = carMaxHorsePower;
        }

        public String getCarGearbox() {
            return carGearbox;
        }

        public void setCarGearbox(String carGearbox) {
            this.carGearbox = carGearbox;
        }

        public String getCarEmissionStandard() {
            return carEmissionStandard;
        }

        public void setCarEmissionStandard(String carEmissionStandard) {
            this.carEmissionStandard = carEmissionStandard;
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

        public String getCarBrandType() {
            return carBrandType;
        }

        public void setCarBrandType(String carBrandType) {
            this.carBrandType = carBrandType;
        }

        /**
         * Orders rows only by carType, so two rows with the same type compare as 0 even when their
         * carId and other fields differ.
         */
        @Override
        public int compareTo(ListBean another) {
            // String.compareTo compares UTF-16 code units, so case matters: "Bus" sorts before
            // "bus" because 'B' is 66 and 'b' is 98. A null carType on this row throws
            // NullPointerException, and so does a null type on the other row.
            return carType.compareTo(another.getCarType());
        }
    }
}
