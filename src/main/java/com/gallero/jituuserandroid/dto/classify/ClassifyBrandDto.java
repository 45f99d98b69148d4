/*
 * Maps the kind tree below one product kind as two nested levels. list holds the groups, each with
 * its own id, name and picture, and each group's childList holds the kinds shown under it. A
 * child's flag tells whether it leads to further kinds or to products, so one bean type serves
 * both cases. All values arrive through the setters; nothing here is computed.
 */
package com.gallero.jituuserandroid.dto.classify;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * Second and third level kinds below one product kind.
 */
public class ClassifyBrandDto extends DefaultResult {

    /**
     * The list has no initializer, so it is null when the response carries no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A group of kinds under one header. childList may be null or empty.
     */
    public static class ListBean {

        private int productKindId;
        private String productKindName;
        private String picUrl;
        private List<ChildListBean> childList;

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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * A child kind has the same id, name and picture fields as its group; only the child
         * carries flag.
         */
        public static class ChildListBean {

            private int productKindId;
            private String productKindName;
            private String picUrl;
            /**
             * 1 the kind has kinds of its own below it; any other value opens its product list.
             */
            private int flag;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            /**
             * Returns the raw value as sent. The comparison with 1 is left to whoever reads it,
             * and 0 is also what an omitted flag becomes.
             */
            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }
        }
    }
}
