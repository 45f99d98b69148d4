/*
 * Carries the values needed to place an order in one mutable bean: product, product price and
 * service price IDs, activity and shop IDs, a unit sell price, a count and an order total. The
 * constructor sets all eight at once, and each has a plain getter and setter.
 */
package com.gallero.jituuserandroid.model;

/**
 * 下单模型bean
 */
public class OrderCommodityModel {

    //产品Id
    private int productId;

    //产品销售价格
    private float productSellPrice;

    //商品价格ID
    private int productPriceId;

    //商品数量
    private int count;

    //活动Id
    private int activityId;

    //门店Id
    private int shopId;

    //订单总额
    private float orderSum;

    //服务Id
    private int servicePriceId;

    /**
     * Arguments are positional and five share the int type, so swapping, for example,
     * productPriceId and servicePriceId at a call site still compiles.
     */
    public OrderCommodityModel(int productId, float productSellPrice, int productPriceId, int count, int activityId,
                               int shopId, float orderSum, int servicePriceId) {
        this.productId = productId;
        this.productSellPrice = productSellPrice;
        this.productPriceId = productPriceId;
        this.count = count;
        this.activityId = activityId;
        this.shopId = shopId;
        // orderSum is stored as passed and is not computed from productSellPrice and count. A
        // caller that later changes the price or count through the setters has to update the total
        // itself if the values must agree.
        this.orderSum = orderSum;
        this.servicePriceId = servicePriceId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public float getProductSellPrice() {
        return productSellPrice;
    }

    public void setProductSellPrice(float productSellPrice) {
        this.productSellPrice = productSellPrice;
    }

    public int getProductPriceId() {
        return productPriceId;
    }

    public void setProductPriceId(int productPriceId) {
        this.productPriceId = productPriceId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public float getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(float orderSum) {
        this.orderSum = orderSum;
    }

    public int getServicePriceId() {
        return servicePriceId;
    }

    public void setServicePriceId(int servicePriceId) {
        this.servicePriceId = servicePriceId;
    }
}
