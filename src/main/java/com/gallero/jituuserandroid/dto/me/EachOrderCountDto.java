/*
 * Holds a DataBean with seven int counters: isPayCount, noReceivedCount, noPayCount, noJudgeCount,
 * noStatementCount, noInstalledCount and returnCount. Each counter is written and read only
 * through its own setter and getter. Nothing adds the counters up or checks them against each
 * other.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class EachOrderCountDto extends DefaultResult {

    /**
     * Null until setData is called, so a chained call such as getData().getNoPayCount() needs data
     * set first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every counter is an int that reads 0 when never set, so a missing count cannot be told apart
     * from a true zero.
     */
    public static class DataBean {

        private int isPayCount;
        private int noReceivedCount;
        private int noPayCount;
        private int noJudgeCount;
        private int noStatementCount;
        private int noInstalledCount;
        /**
         * Declared last, while its accessors come first; member order has no effect on behavior.
         */
        private int returnCount;

        public int getReturnCount() {
            return returnCount;
        }

        public void setReturnCount(int returnCount) {
            this.returnCount = returnCount;
        }

        public int getIsPayCount() {
            return isPayCount;
        }

        public void setIsPayCount(int isPayCount) {
            this.isPayCount = isPayCount;
        }

        public int getNoReceivedCount() {
            return noReceivedCount;
        }

        public void setNoReceivedCount(int noReceivedCount) {
            this.noReceivedCount = noReceivedCount;
        }

        public int getNoPayCount() {
            return noPayCount;
        }

        public void setNoPayCount(int noPayCount) {
            this.noPayCount = noPayCount;
        }

        public int getNoJudgeCount() {
            return noJudgeCount;
        }

        public void setNoJudgeCount(int noJudgeCount) {
            this.noJudgeCount = noJudgeCount;
        }

        public int getNoStatementCount() {
            return noStatementCount;
        }

        public void setNoStatementCount(int noStatementCount) {
            this.noStatementCount = noStatementCount;
        }

        public int getNoInstalledCount() {
            return noInstalledCount;
        }

        public void setNoInstalledCount(int noInstalledCount) {
            this.noInstalledCount = noInstalledCount;
        }
    }
}
