/*
 * Describes one set meal in an order request: the meal, its chosen price option, the shop and the
 * products picked inside it. ProductListBean holds one product line with its activity id, product
 * id, price option and count. Both types are plain mutable holders that do no checks, and the
 * product list is kept as the reference that was passed in.
 */
package com.gallero.jituuserandroid.model;

import java.util.List;

/**
 * 套餐下单模型bean. A list of these is sent to the server as JSON, so the field names are the
 * keys the server reads.
 */
public class SetMealCommodityModel {

    private int setMealId;
    private int mealPriceId;
    private int shopId;
    /**
     * Holds the caller's own list instance, so later changes to that list also show up here.
     */
    private List<ProductListBean> productList;

    public SetMealCommodityModel(int setMealId, int mealPriceId, int shopId,
            List<ProductListBean> productList) {
        this.setMealId = setMealId;
        this.mealPriceId = mealPriceId;
        this.shopId = shopId;
        this.productList = productList;
    }

    public int getSetMealId() {
        return setMealId;
    }

    public void setSetMealId(int setMealId) {
        this.setMealId = setMealId;
    }

    public int getMealPriceId() {
        return mealPriceId;
    }

    public void setMealPriceId(int mealPriceId) {
        this.mealPriceId = mealPriceId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * Static nested, so instances need no enclosing SetMealCommodityModel. It is serialized along
     * with the outer list, so its field names also become keys, and renaming one changes the
     * request.
     */
    public static class ProductListBean {

        private int activityId;
        private int productId;
        private int count;
        private int productPriceId;

        public ProductListBean(int activityId, int productId, int count, int productPriceId) {
            this.activityId = activityId;
            this.productId = productId;
            this.count = count;
            this.productPriceId = productPriceId;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getProductPriceId() {
            return productPriceId;
        }

        public void setProductPriceId(int productPriceId) {
            this.productPriceId = productPriceId;
        }
    }
}
