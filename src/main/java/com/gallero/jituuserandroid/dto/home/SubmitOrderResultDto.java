/*
 * Returns the new order's id nested in DataBean, and getData() is null until set. Because id is an
 * int, a missing id reads as 0 and cannot be told apart from a real 0.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Result of submitting an order.
 */
public class SubmitOrderResultDto extends DefaultResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Id of the new order.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
