/*
 * Holds a list of ListBean entries, each pairing a mealName and mealDescribe String with two int
 * ids, setMealId and firstColumnId. The class only stores and returns these values through plain
 * accessors.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

public class MaintenanceOfDryingListTypeDto extends DefaultResult {

    /**
     * Null until setList is called. The setter stores the given list reference as is, so later
     * changes to that list show through getList.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both ids are ints and read 0 when never set, so an unset id looks the same as a real 0.
     */
    public static class ListBean {
        private String mealDescribe;
        private int setMealId;
        private int firstColumnId;
        private String mealName;

        public String getMealDescribe() {
            return mealDescribe;
        }

        public void setMealDescribe(String mealDescribe) {
            this.mealDescribe = mealDescribe;
        }

        public int getSetMealId() {
            return setMealId;
        }

        public void setSetMealId(int setMealId) {
            this.setMealId = setMealId;
        }

        public int getFirstColumnId() {
            return firstColumnId;
        }

        public void setFirstColumnId(int firstColumnId) {
            this.firstColumnId = firstColumnId;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }
    }
}
