/*
 * Holds a maintenance plan grid. DataBean carries only the row and column headers, and
 * contentDataList carries one yes-or-no cell per row and column in row order. With a columnList of
 * size 4, the cell for row 2, column 1 is at index 2 * 4 + 1 = 9. There is no nested list of cells
 * here, so the flat list is the only place the cells are held.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * A grid: row headers and column headers in data, and the cells row by row in contentDataList.
 */
public class StandardMaintenancePlanDto extends DefaultResult {

    /**
     * data and contentDataList are set independently, and their sizes are not checked against each
     * other.
     */
    private DataBean data;
    /**
     * All cells in row order, rowList.size() times columnList.size().
     */
    private List<ContentDataBean> contentDataList;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ContentDataBean> getContentDataList() {
        return contentDataList;
    }

    public void setContentDataList(List<ContentDataBean> contentDataList) {
        this.contentDataList = contentDataList;
    }

    public static class DataBean {

        private List<RowListBean> rowList;
        private List<ColumnListBean> columnList;

        public List<RowListBean> getRowList() {
            return rowList;
        }

        public void setRowList(List<RowListBean> rowList) {
            this.rowList = rowList;
        }

        public List<ColumnListBean> getColumnList() {
            return columnList;
        }

        public void setColumnList(List<ColumnListBean> columnList) {
            this.columnList = columnList;
        }

        public static class RowListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ColumnListBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * One cell of the maintenance plan: whether the item is due at that interval.
     */
    public static class ContentDataBean {

        /**
         * has is a primitive boolean, so a cell with no value reads as false, the same as an item
         * that is not due.
         */
        private boolean has;

        public boolean isHas() {
            return has;
        }

        public void setHas(boolean has) {
            this.has = has;
        }
    }
}
