/*
 * Holds the brand and kind lists for one column inside a DataBean. The outer result only wraps it,
 * so callers go through getData() before reaching either list, and both lists are returned as set.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.bean.BrandBean;
import com.gallero.jituuserandroid.bean.KindBean;

import java.util.List;

/**
 * Brand and kind options of a home column, for the filter dialog.
 */
public class ListOfProductTypeDto extends DefaultResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * brandList and kindList are set independently, so one may be null or empty while the
         * other is filled.
         */
        private List<BrandBean> brandList;
        private List<KindBean> kindList;

        public List<BrandBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandBean> brandList) {
            this.brandList = brandList;
        }

        public List<KindBean> getKindList() {
            return kindList;
        }

        public void setKindList(List<KindBean> kindList) {
            this.kindList = kindList;
        }
    }
}
