/*
 * Holds one commodity category as a mutable bean: a title, a separate display title and an integer
 * ID. The constructor sets all three, and each can be replaced later through its setter. No title
 * is checked for null or emptiness.
 */
package com.gallero.jituuserandroid.model;

/**
 * 商品分类bean
 */
public class CommoditySortModel {

    //标题
    private String commoditySort;

    //显示标题
    private String showCommoditySort;

    //商品分类ID
    private int commoditySortId;

    //构造器
    public CommoditySortModel(String commoditySort, String showCommoditySort, int commoditySortId) {
        this.commoditySort = commoditySort;
        this.showCommoditySort = showCommoditySort;
        this.commoditySortId = commoditySortId;
    }

    public String getCommoditySort() {
        return commoditySort;
    }

    public void setCommoditySort(String commoditySort) {
        this.commoditySort = commoditySort;
    }

    public int getCommoditySortId() {
        return commoditySortId;
    }

    public void setCommoditySortId(int commoditySortId) {
        this.commoditySortId = commoditySortId;
    }

    /**
     * The display title is stored on its own and is not derived from the title returned by
     * getCommoditySort, so the two can hold different text.
     */
    public String getShowCommoditySort() {
        return showCommoditySort;
    }

    public void setShowCommoditySort(String showCommoditySort) {
        this.showCommoditySort = showCommoditySort;
    }
}
