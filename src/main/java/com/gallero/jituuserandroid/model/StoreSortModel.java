/*
 * Holds one store category as a mutable pair of a title and an integer ID. Both are set by the
 * constructor, each can be replaced through its setter, and neither is validated.
 */
package com.gallero.jituuserandroid.model;

/**
 * 门店分类bean
 */
public class StoreSortModel {

    //标题
    private String storeSort;

    //门店分类ID
    private int storeSortId;

    //构造器
    public StoreSortModel(String storeSort, int storeSortId) {
        this.storeSort = storeSort;
        this.storeSortId = storeSortId;
    }

    public String getStoreSort() {
        return storeSort;
    }

    public void setStoreSort(String storeSort) {
        this.storeSort = storeSort;
    }

    public int getStoreSortId() {
        return storeSortId;
    }

    public void setStoreSortId(int storeSortId) {
        this.storeSortId = storeSortId;
    }
}
