/*
 * Extends DefaultResult with one data field typed as ListOfProductTypeDto.DataBean. It also
 * declares its own nested DataBean that pairs a BrandBean list with a KindBean list.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.bean.BrandBean;
import com.gallero.jituuserandroid.bean.KindBean;

import java.util.List;

public class ProductBrandByProductNameDto extends DefaultResult {

    /**
     * Typed as ListOfProductTypeDto.DataBean, not the nested DataBean below, so getData hands back
     * an instance of that other class.
     */
    private ListOfProductTypeDto.DataBean data;

    public ListOfProductTypeDto.DataBean getData() {
        return data;
    }

    public void setData(ListOfProductTypeDto.DataBean data) {
        this.data = data;
    }

    /**
     * Both lists stay null until their setters run, and each setter stores the given list
     * reference unchanged.
     */
    public static class DataBean {

        private List<BrandBean> brandList;

        private List<KindBean> kindList;

        public List<KindBean> getKindList() {
            return kindList;
        }

        public void setKindList(List<KindBean> kindList) {
            this.kindList = kindList;
        }

        public List<BrandBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandBean> brandList) {
            this.brandList = brandList;
        }

    }
}
