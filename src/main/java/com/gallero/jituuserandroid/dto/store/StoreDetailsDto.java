/*
 * Carries one shop record beside the fields inherited from DefaultResult. The outer class holds a
 * single ShopBean, and ShopBean holds the shop's contact, bank, location, deposit, rating, image
 * and service fields. Every member is a plain getter or setter that stores or returns the value as
 * given, with no validation, defaults or copying, so any rule about ranges or formats lives with
 * whoever fills or reads these objects. The accessors do not follow the order of the field
 * declarations, so look up a field by name rather than by position.
 */
package com.gallero.jituuserandroid.dto.store;

import com.luck.picture.lib.entity.LocalMedia;
import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.ArrayList;

public class StoreDetailsDto extends DefaultResult
{

    /**
     * Null until setShop runs; readers must check it before calling ShopBean getters, or the call
     * throws a NullPointerException.
     */
    private ShopBean shop;

    public ShopBean getShop()
    {
        return shop;
    }

    public void setShop(ShopBean shop)
    {
        this.shop = shop;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing StoreDetailsDto, and
     * unlike the outer class it extends nothing.
     */
    public static class ShopBean
    {

        /**
         * An int, not a boolean; what its values mean is not fixed here, and when unset it reads
         * 0.
         */
        private int    isDel;
        /**
         * Plain ints with no lower bound enforced, so a missing count reads 0, the same as a real
         * count of zero.
         */
        private int    judgeCount;
        private int    orderCount;
        private String shopAddress;
        /**
         * Account, holder and bank name are three independent strings; nothing here keeps them
         * consistent with one another.
         */
        private String shopBankAccount;
        private String shopBankUser;
        private String shopBankName;
        private String shopContactName;
        private String shopContactPhone;
        /**
         * An int holds only whole units, so a fractional amount would have to be converted before
         * setShopDeposit is called.
         */
        private int    shopDeposit;
        /**
         * Grade is an int and score a float; both are stored independently, and neither is derived
         * from the other here.
         */
        private int    shopGrade;
        private String shopHours;
        private int    shopId;
        /**
         * The six image slots, One through Six, are separate String fields declared out of order;
         * nothing here groups them, and any slot never set stays null.
         */
        private String shopImgOne;
        private String shopImgSix;
        private String shopImgTwo;
        /**
         * This flag and shopNoPayDeposit are set separately; the class keeps them in step neither
         * with each other nor with shopDeposit.
         */
        private int    shopIsPayDeposit;
        /**
         * Coordinates are doubles, and an unset pair reads 0.0, 0.0, which is a real position, so
         * a missing location cannot be detected from these fields alone.
         */
        private double shopLat;
        private double shopLng;
        private String shopName;
        private int    shopNoPayDeposit;
        private String shopProjectOne;
        /**
         * Kept as a String, so no date parsing or format check happens in this class.
         */
        private String shopRegistTime; //开店时间
        private float  shopScore;
        private int    shopStaff;
        /**
         * The allowed values of shopStatus and shopType are not checked here; a field never set
         * reads 0.
         */
        private int    shopStatus;
        private String city;
        private int    shopType;
        private String district;
        private int    shopDepositType;         //保证金类型
        private int    shopYears;         //店铺年龄
        private String businessImg;      //营业执照
        private String shopProjectTwo;   //店铺服务项目
        private String shopImgThree;
        private String shopImgFour;
        private String shopImgFive;
        private String serviceAbilityOne; //服务标签
        private String familiarCar;
        /**
         * A list of the picture library's LocalMedia entries, null until setMediaList runs;
         * nothing here fills it from the shopImg fields.
         */
        private ArrayList<LocalMedia> mediaList;
        /**
         * Set independently of serviceAbilityOne, and both are unparsed strings here.
         */
        private String serviceAbilityTwo;
        private String shopArea;
        private String shopUserWx;         //商户微信号
        private String province;         //省
        private boolean sellSwitch;           //销售开关

        /**
         * With the is prefix for a boolean, JavaBeans introspection reports this accessor as the
         * property sellSwitch.
         */
        public boolean isSellSwitch()
        {
            return sellSwitch;
        }

        public void setSellSwitch(boolean sellSwitch)
        {
            this.sellSwitch = sellSwitch;
        }

        public int getShopYears()
        {
            return shopYears;
        }

        public void setShopYears(int shopYears)
        {
            this.shopYears = shopYears;
        }

        public String getShopContactPhone()
        {
            return shopContactPhone;
        }

        public void setShopContactPhone(String shopContactPhone)
        {
            this.shopContactPhone = shopContactPhone;
        }

        public int getShopDepositType()
        {
            return shopDepositType;
        }

        public void setShopDepositType(int shopDepositType)
        {
            this.shopDepositType = shopDepositType;
        }

        public String getShopArea()
        {
            return shopArea;
        }

        public void setShopArea(String shopArea)
        {
            this.shopArea = shopArea;
        }

        public String getServiceAbilityTwo()
        {
            return serviceAbilityTwo;
        }

        public void setServiceAbilityTwo(String serviceAbilityTwo)
        {
            this.serviceAbilityTwo = serviceAbilityTwo;
        }

        public String getFamiliarCar()
        {
            return familiarCar;
        }

        public void setFamiliarCar(String familiarCar)
        {
            this.familiarCar = familiarCar;
        }

        public String getCity()
        {
            return city;
        }

        public void setCity(String city)
        {
            this.city = city;
        }

        public String getShopImgFour()
        {
            return shopImgFour;
        }

        public void setShopImgFour(String shopImgFour)
        {
            this.shopImgFour = shopImgFour;
        }

        public String getShopName()
        {
            return shopName;
        }

        public void setShopName(String shopName)
        {
            this.shopName = shopName;
        }

        public int getShopGrade()
        {
            return shopGrade;
        }

        public void setShopGrade(int shopGrade)
        {
            this.shopGrade = shopGrade;
        }

        public String getShopImgFive()
        {
            return shopImgFive;
        }

        public void setShopImgFive(String shopImgFive)
        {
            this.shopImgFive = shopImgFive;
        }

        public int getShopIsPayDeposit()
        {
            return shopIsPayDeposit;
        }

        public void setShopIsPayDeposit(int shopIsPayDeposit)
        {
            this.shopIsPayDeposit = shopIsPayDeposit;
        }

        public String getShopAddress()
        {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress)
        {
            this.shopAddress = shopAddress;
        }

        public String getShopImgOne()
        {
            return shopImgOne;
        }

        public void setShopImgOne(String shopImgOne)
        {
            this.shopImgOne = shopImgOne;
        }

        public int getShopStatus()
        {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus)
        {
            this.shopStatus = shopStatus;
        }

        public String getProvince()
        {
            return province;
        }

        public void setProvince(String province)
        {
            this.province = province;
        }

        public String getShopUserWx()
        {
            return shopUserWx;
        }

        public void setShopUserWx(String shopUserWx)
        {
            this.shopUserWx = shopUserWx;
        }

        /**
         * A float, so fine-grained scores may lose precision compared with the double coordinates.
         */
        public float getShopScore()
        {
            return shopScore;
        }

        public void setShopScore(float shopScore)
        {
            this.shopScore = shopScore;
        }

        public int getShopId()
        {
            return shopId;
        }

        public void setShopId(int shopId)
        {
            this.shopId = shopId;
        }

        public String getShopImgSix()
        {
            return shopImgSix;
        }

        public void setShopImgSix(String shopImgSix)
        {
            this.shopImgSix = shopImgSix;
        }

        public String getShopProjectTwo()
        {
            return shopProjectTwo;
        }

        public void setShopProjectTwo(String shopProjectTwo)
        {
            this.shopProjectTwo = shopProjectTwo;
        }

        public String getServiceAbilityOne()
        {
            return serviceAbilityOne;
        }

        public void setServiceAbilityOne(String serviceAbilityOne)
        {
            this.serviceAbilityOne = serviceAbilityOne;
        }

        public String getBusinessImg()
        {
            return businessImg;
        }

        public void setBusinessImg(String businessImg)
        {
            this.businessImg = businessImg;
        }

        public int getOrderCount()
        {
            return orderCount;
        }

        public void setOrderCount(int orderCount)
        {
            this.orderCount = orderCount;
        }

        public int getShopDeposit()
        {
            return shopDeposit;
        }

        public void setShopDeposit(int shopDeposit)
        {
            this.shopDeposit = shopDeposit;
        }

        public String getShopHours()
        {
            return shopHours;
        }

        public void setShopHours(String shopHours)
        {
            this.shopHours = shopHours;
        }

        public int getShopNoPayDeposit()
        {
            return shopNoPayDeposit;
        }

        public void setShopNoPayDeposit(int shopNoPayDeposit)
        {
            this.shopNoPayDeposit = shopNoPayDeposit;
        }

        public String getShopBankUser()
        {
            return shopBankUser;
        }

        public void setShopBankUser(String shopBankUser)
        {
            this.shopBankUser = shopBankUser;
        }

        public String getShopProjectOne()
        {
            return shopProjectOne;
        }

        public void setShopProjectOne(String shopProjectOne)
        {
            this.shopProjectOne = shopProjectOne;
        }

        public String getShopBankAccount()
        {
            return shopBankAccount;
        }

        public void setShopBankAccount(String shopBankAccount)
        {
            this.shopBankAccount = shopBankAccount;
        }

        public String getShopImgTwo()
        {
            return shopImgTwo;
        }

        public void setShopImgTwo(String shopImgTwo)
        {
            this.shopImgTwo = shopImgTwo;
        }

        public String getDistrict()
        {
            return district;
        }

        public void setDistrict(String district)
        {
            this.district = district;
        }

        public int getShopStaff()
        {
            return shopStaff;
        }

        public void setShopStaff(int shopStaff)
        {
            this.shopStaff = shopStaff;
        }

        public String getShopBankName()
        {
            return shopBankName;
        }

        public void setShopBankName(String shopBankName)
        {
            this.shopBankName = shopBankName;
        }

        public int getShopType()
        {
            return shopType;
        }

        public void setShopType(int shopType)
        {
            this.shopType = shopType;
        }

        public double getShopLng()
        {
            return shopLng;
        }

        public void setShopLng(double shopLng)
        {
            this.shopLng = shopLng;
        }

        public String getShopContactName()
        {
            return shopContactName;
        }

        public void setShopContactName(String shopContactName)
        {
            this.shopContactName = shopContactName;
        }

        public double getShopLat()
        {
            return shopLat;
        }

        public void setShopLat(double shopLat)
        {
            this.shopLat = shopLat;
        }

        public int getJudgeCount()
        {
            return judgeCount;
        }

        public void setJudgeCount(int judgeCount)
        {
            this.judgeCount = judgeCount;
        }

        public int getIsDel()
        {
            return isDel;
        }

        public void setIsDel(int isDel)
        {
            this.isDel = isDel;
        }

        public String getShopImgThree()
        {
            return shopImgThree;
        }

        public void setShopImgThree(String shopImgThree)
        {
            this.shopImgThree = shopImgThree;
        }

        public String getShopRegistTime()
        {
            return shopRegistTime;
        }

        /**
         * Stores the text exactly as passed, including null or an empty string.
         */
        public void setShopRegistTime(String shopRegistTime)
        {
            this.shopRegistTime = shopRegistTime;
        }

        /**
         * Returns the stored reference, not a copy, so a caller that changes the list changes this
         * ShopBean's list too.
         */
        public ArrayList<LocalMedia> getMediaList()
        {
            return mediaList;
        }

        /**
         * Keeps the caller's own list object, so later edits the caller makes to that list show
         * through getMediaList.
         */
        public void setMediaList(ArrayList<LocalMedia> mediaList)
        {
            this.mediaList = mediaList;
        }
    }
}
