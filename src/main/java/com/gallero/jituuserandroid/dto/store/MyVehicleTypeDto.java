/*
 * Holds a list of vehicle entries, each a MineListBean with car and brand details plus whatever it
 * inherits from CheckModel. The outer object extends DefaultResult, so it carries that type's
 * fields next to the list. Every member is a plain getter or setter with no checks, defaults or
 * copying. Callers therefore share the very list instance they pass in or receive.
 */
package com.gallero.jituuserandroid.dto.store;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CheckModel;

import java.util.List;

public class MyVehicleTypeDto extends DefaultResult
{

    /**
     * Null until setMineList runs, and the getter returns it unchanged, so readers must handle
     * null as well as an empty list.
     */
    private List<MineListBean> mineList;

    public List<MineListBean> getMineList()
    {
        return mineList;
    }

    public void setMineList(List<MineListBean> mineList)
    {
        this.mineList = mineList;
    }

    /**
     * Static nested, so an entry can be built without an enclosing MyVehicleTypeDto; extending
     * CheckModel gives each entry CheckModel's members too.
     */
    public static class MineListBean extends CheckModel
    {

        private String carGearbox;           //齿轮箱
        private String carType;
        private String carDriveType;
        private String carBrandImg;
        private String childCarBrandName;
        /**
         * An int that reads 0 until setSign runs, so a stored 0 cannot be told apart from a value
         * never assigned.
         */
        private int    sign;
        private String style;
        private String carVersion;
        /**
         * Like sign, these int ids read 0 when never set, while the String fields of this class
         * read null instead.
         */
        private int    childCarBrandId;
        /**
         * Kept as text rather than a number, so any numeric parsing is left to the code that reads
         * it.
         */
        private String carDisplacement;
        private int    carId;

        public String getCarGearbox()
        {
            return carGearbox;
        }

        public void setCarGearbox(String carGearbox)
        {
            this.carGearbox = carGearbox;
        }

        public String getCarType()
        {
            return carType;
        }

        public void setCarType(String carType)
        {
            this.carType = carType;
        }


        public String getCarDriveType()
        {
            return carDriveType;
        }

        public void setCarDriveType(String carDriveType)
        {
            this.carDriveType = carDriveType;
        }

        public String getCarBrandImg()
        {
            return carBrandImg;
        }

        public void setCarBrandImg(String carBrandImg)
        {
            this.carBrandImg = carBrandImg;
        }

        public String getChildCarBrandName()
        {
            return childCarBrandName;
        }

        public void setChildCarBrandName(String childCarBrandName)
        {
            this.childCarBrandName = childCarBrandName;
        }

        public int getSign()
        {
            return sign;
        }

        public void setSign(int sign)
        {
            this.sign = sign;
        }

        public String getStyle()
        {
            return style;
        }

        public void setStyle(String style)
        {
            this.style = style;
        }

        public String getCarVersion()
        {
            return carVersion;
        }

        public void setCarVersion(String carVersion)
        {
            this.carVersion = carVersion;
        }

        public int getChildCarBrandId()
        {
            return childCarBrandId;
        }

        public void setChildCarBrandId(int childCarBrandId)
        {
            this.childCarBrandId = childCarBrandId;
        }

        public String getCarDisplacement()
        {
            return carDisplacement;
        }

        public void setCarDisplacement(String carDisplacement)
        {
            this.carDisplacement = carDisplacement;
        }

        public int getCarId()
        {
            return carId;
        }

        public void setCarId(int carId)
        {
            this.carId = carId;
        }
    }
}
