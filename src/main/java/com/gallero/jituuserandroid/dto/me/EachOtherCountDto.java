/*
 * Holds a DataBean with three int counters, shoppingCartCount, collectionCount and voucherCount,
 * each set and read only through plain accessors.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class EachOtherCountDto extends DefaultResult {

    /**
     * Null until setData is called, so callers must check it before reading counters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counters read 0 when unset, so an unset value looks the same as a real zero.
     */
    public static class DataBean {

        private int shoppingCartCount;
        private int collectionCount;
        private int voucherCount;

        public int getShoppingCartCount() {
            return shoppingCartCount;
        }

        public void setShoppingCartCount(int shoppingCartCount) {
            this.shoppingCartCount = shoppingCartCount;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public int getVoucherCount() {
            return voucherCount;
        }

        public void setVoucherCount(int voucherCount) {
            this.voucherCount = voucherCount;
        }
    }
}
