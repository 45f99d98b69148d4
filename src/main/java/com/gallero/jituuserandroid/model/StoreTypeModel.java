/*
 * Pairs a store type label with its id. The id is a String, which lets the all-types entry use an
 * empty id, and nothing here checks either field.
 */
package com.gallero.jituuserandroid.model;

/**
 * 门店类型bean. An empty storeTypeId means all types.
 */
public class StoreTypeModel {

    private String storeType;
    private String storeTypeId;

    public StoreTypeModel(String storeType, String storeTypeId) {
        this.storeType = storeType;
        this.storeTypeId = storeTypeId;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreTypeId() {
        return storeTypeId;
    }

    public void setStoreTypeId(String storeTypeId) {
        this.storeTypeId = storeTypeId;
    }
}
