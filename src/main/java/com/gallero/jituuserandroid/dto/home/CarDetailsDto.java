/*
 * Wraps one ModelBean, the full specification of a single car model, inside a DefaultResult
 * response. Nearly every spec, including productYear, horsepower, displacement and rpm, is kept as
 * a String, and carId is the only int, so no numeric checks or conversions happen here. Accessors
 * store and return fields directly; strings are null and carId is 0 until set.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

public class CarDetailsDto extends DefaultResult {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Shares many field names with CarListDto.ListBean, which holds a subset of these specs for
     * list rows; the two types are not linked in code, so values must be copied across field by
     * field.
     */
    public static class ModelBean {

        /**
         * Horsepower and power are separate string fields; any arithmetic on them needs parsing by
         * the caller, which must handle null and non-numeric text.
         */
        private String carMaxHorsePower;
        /**
         * carPostTreatmentOne and carPostTreatmentTwo are two independent string slots; nothing
         * here requires one to be filled before the other.
         */
        private String carPostTreatmentTwo;
        private String carDriveType;
        /**
         * A String here but an int in CarListDto.ListBean, so moving a year between the two types
         * needs a parse or a String.valueOf.
         */
        private String productYear;
        private String carEmissionStandard;
        private String carType;
        private String carVersion;
        /**
         * Kept as text like every size figure in this bean, so sorting by it goes character by
         * character rather than by number: "10" sorts before "9" because '1' comes before '9'.
         */
        private String carDisplacement;
        private String carPublicType;
        private String carSpeedRatio;
        private String carMaxPower;
        private String carEngineType;
        private String carPostTreatmentOne;
        private String carEngineBrand;
        private String carTyreType;
        /**
         * The only int field; it defaults to 0 if never set, which cannot be told apart from a
         * real id of 0 here.
         */
        private int carId;
        /**
         * Engine speed stored as text, not a number.
         */
        private String rpm;
        private String carTyreSeries;
        /**
         * carBrandName and childCarBrandName are separate strings; nothing here ties the child
         * name to the parent.
         */
        private String carBrandName;
        private String carFuelType;
        private String carGearbox;
        private String carBrandType;
        /**
         * carImg and carBrandImg hold image references as strings with no format check.
         */
        private String carImg;
        private String carBrandImg;
        private String childCarBrandName;
        /**
         * Plain string with no set of allowed values enforced here.
         */
        private String style;

        public String getCarBrandImg() {
            return carBrandImg;
        }

        public void setCarBrandImg(String carBrandImg) {
            this.carBrandImg = carBrandImg;
        }

        public String getCarTyreSeries() {
            return carTyreSeries;
        }

        public void setCarTyreSeries(String carTyreSeries) {
            this.carTyreSeries = carTyreSeries;
        }

        public String getCarEmissionStandard() {
            return carEmissionStandard;
        }

        public void setCarEmissionStandard(String carEmissionStandard) {
            this.carEmissionStandard = carEmissionStandard;
        }

        public String getCarEngineBrand() {
            return carEngineBrand;
        }

        public void setCarEngineBrand(String carEngineBrand) {
            this.carEngineBrand = carEngineBrand;
        }

        public String getCarMaxHorsePower() {
            return carMaxHorsePower;
        }

        public void setCarMaxHorsePower(String carMaxHorsePower) {
            this.carMaxHorsePower = carMaxHorsePower;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getProductYear() {
            return productYear;
        }

        public void setProductYear(String productYear) {
            this.productYear = productYear;
        }

        public String getCarPostTreatmentTwo() {
            return carPostTreatmentTwo;
        }

        public void setCarPostTreatmentTwo(String carPostTreatmentTwo) {
            this.carPostTreatmentTwo = carPostTreatmentTwo;
        }

        public String getCarDisplacement() {
            return carDisplacement;
        }

        public void setCarDisplacement(String carDisplacement) {
            this.carDisplacement = carDisplacement;
        }

        public String getCarPublicType() {
            return carPublicType;
        }

        public void setCarPublicType(String carPublicType) {
            this.carPublicType = carPublicType;
        }

        public String getCarMaxPower() {
            return carMaxPower;
        }

        public void setCarMaxPower(String carMaxPower) {
            this.carMaxPower = carMaxPower;
        }

        public String getCarEngineType() {
            return carEngineType;
        }

        public void setCarEngineType(String carEngineType) {
            this.carEngineType = carEngineType;
        }

        public String getCarVersion() {
            return carVersion;
        }

        public void setCarVersion(String carVersion) {
            this.carVersion = carVersion;
        }

        public String getCarSpeedRatio() {
            return carSpeedRatio;
        }

        public void setCarSpeedRatio(String carSpeedRatio) {
            this.carSpeedRatio = carSpeedRatio;
        }

        public String getRpm() {
            return rpm;
        }

        public void setRpm(String rpm) {
            this.rpm = rpm;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public String getCarGearbox() {
            return carGearbox;
        }

        public void setCarGearbox(String carGearbox) {
            this.carGearbox = carGearbox;
        }

        public String getCarDriveType() {
            return carDriveType;
        }

        public void setCarDriveType(String carDriveType) {
            this.carDriveType = carDriveType;
        }

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public String getCarTyreType() {
            return carTyreType;
        }

        public void setCarTyreType(String carTyreType) {
            this.carTyreType = carTyreType;
        }

        public String getChildCarBrandName() {
            return childCarBrandName;
        }

        public void setChildCarBrandName(String childCarBrandName) {
            this.childCarBrandName = childCarBrandName;
        }

        public String getCarBrandType() {
            return carBrandType;
        }

        public void setCarBrandType(String carBrandType) {
            this.carBrandType = carBrandType;
        }

        public String getCarFuelType() {
            return carFuelType;
        }

        public void setCarFuelType(String carFuelType) {
            this.carFuelType = carFuelType;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getCarPostTreatmentOne() {
            return carPostTreatmentOne;
        }

        public void setCarPostTreatmentOne(String carPostTreatmentOne) {
            this.carPostTreatmentOne = carPostTreatmentOne;
        }
    }
}
