package com.gallero.jituuserandroid.bean;

import com.gallero.jituuserandroid.dto.base.SelectModel;

/**
 * 分类bean, one product kind option of the filter dialog. The selection state comes from
 * SelectModel and is not part of the JSON.
 */
public class KindBean extends SelectModel {

    private int productKindId;
    private String productKindName;

    public int getProductKindId() {
        return productKindId;
    }

    public void setProductKindId(int productKindId) {
        this.productKindId = productKindId;
    }

    public String getProductKindName() {
        return productKindName;
    }

    public void setProductKindName(String productKindName) {
        this.productKindName = productKindName;
    }
}
