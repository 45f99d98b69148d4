package com.gallero.jituuserandroid.bean;

import com.gallero.jituuserandroid.dto.base.SelectModel;

/**
 * 品牌bean, one brand option of the filter dialog. The selection state comes from SelectModel
 * and is not part of the JSON.
 */
public class BrandBean extends SelectModel {

    private int productBrandId;
    private String productBrandName;

    public int getProductBrandId() {
        return productBrandId;
    }

    public void setProductBrandId(int productBrandId) {
        this.productBrandId = productBrandId;
    }

    public String getProductBrandName() {
        return productBrandName;
    }

    public void setProductBrandName(String productBrandName) {
        this.productBrandName = productBrandName;
    }
}
