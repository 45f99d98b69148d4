/*
 * Maps the top-level kind list. Each entry has an id and a name from the response, plus a checked
 * flag inherited from CheckModel that the response does not set. Every entry therefore starts
 * unchecked until setCheck is called.
 */
package com.gallero.jituuserandroid.dto.classify;

import com.gallero.jituuserandroid.api.DefaultResult;
import com.gallero.jituuserandroid.dto.base.CheckModel;

import java.util.List;

/**
 * Top level product kinds of the classify page.
 */
public class ClassifyDto extends DefaultResult {

    /**
     * The list has no initializer, so it is null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A top level kind. The checked state comes from CheckModel.
     */
    public static class ListBean extends CheckModel {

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
}
