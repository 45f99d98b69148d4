/*
 * Carries a list of set meals on the DefaultResult base, plus a sellSwitch flag. Each meal has a
 * name, a description, a price record, a total and its own product list. Every member stores and
 * returns values unchanged; nothing here computes a total or checks a list for null.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CommodityDto;
import com.gallero.jituuserandroid.dto.base.SelectModel;

import java.util.List;

public class MaintenanceCommodityDto extends DefaultResult{

    /**
     * Stored as given; this class never reads it to filter or alter the list.
     */
    private boolean sellSwitch;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isSellSwitch() {
        return sellSwitch;
    }

    public void setSellSwitch(boolean sellSwitch) {
        this.sellSwitch = sellSwitch;
    }


    /**
     * One set meal entry that also inherits from SelectModel; its own edit flag is held alongside
     * whatever that base class adds.
     */
    public static class ListBean extends SelectModel{


        private String mealName;// 套餐名字
        private String mealDescribe;// 套餐描述
        private String createTime;// 创建时间
        /**
         * Nested price record with its own sellPrice. It sits beside totalMoney, and no code here
         * keeps the two in step.
         */
        private MealPriceBean mealPrice;// 套餐金钱表
        private int setMealId;// 套餐id
        private int firstColumnId;// 一级栏目id
        private float totalMoney;//套餐总价
        /**
         * A plain boolean that defaults to false and changes only through setEdit.
         */
        private boolean edit;
        /**
         * Products in this meal as CommodityDto entries. The field is null until setProductList
         * runs, and getProductList hands back that same list.
         */
        private List<CommodityDto> productList;

        public String getMealDescribe() {
            return mealDescribe;
        }

        public void setMealDescribe(String mealDescribe) {
            this.mealDescribe = mealDescribe;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public MealPriceBean getMealPrice() {
            return mealPrice;
        }

        public void setMealPrice(MealPriceBean mealPrice) {
            this.mealPrice = mealPrice;
        }

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public int getFirstColumnId() {
            return firstColumnId;
        }

        public void setFirstColumnId(int firstColumnId) {
            this.firstColumnId = firstColumnId;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public float getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<CommodityDto> getProductList() {
            return productList;
        }

        public void setProductList(List<CommodityDto> productList) {
            this.productList = productList;
        }

        /**
         * Price row holding an id and a float sellPrice, both 0 until set.
         */
        public static class MealPriceBean {

            private int mealPriceId;
            private float sellPrice;

            public int getMealPriceId() {
                return mealPriceId;
            }

            public void setMealPriceId(int mealPriceId) {
                this.mealPriceId = mealPriceId;
            }

            public float getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(float sellPrice) {
                this.sellPrice = sellPrice;
            }
        }

    }
}
