/*
 * Maps the car series of one brand from a response into a flat list of id and name pairs, kept in
 * the response's order.
 */
package com.gallero.jituuserandroid.dto.store;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * The car series of one brand.
 */
public class VehicleTypeDto extends DefaultResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Id of the series as a child of the brand. It stays 0 if the response omits it.
         */
        private int childCarBrandId;
        private String childCarBrandName;

        public int getChildCarBrandId() {
            return childCarBrandId;
        }

        public void setChildCarBrandId(int childCarBrandId) {
            this.childCarBrandId = childCarBrandId;
        }

        public String getChildCarBrandName() {
            return childCarBrandName;
        }

        public void setChildCarBrandName(String childCarBrandName) {
            this.childCarBrandName = childCarBrandName;
        }
    }
}
