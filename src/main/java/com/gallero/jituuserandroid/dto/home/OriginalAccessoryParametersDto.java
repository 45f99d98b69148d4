/*
 * Holds a parameter grid in two shapes. DataBean carries the row and column headers plus
 * coordinate, a list of rows of cells, while contentDataList carries the cells flattened in row
 * order. Nothing here builds one shape from the other or checks sizes against the headers. In the
 * flat list, row r and column c sit at r * columnList.size() + c, so with 3 columns the cell at
 * row 1, column 2 is index 5.
 */
package com.gallero.jituuserandroid.dto.home;

import com.gallero.jituuserandroid.api.DefaultResult;

import java.util.List;

/**
 * A grid: row headers and column headers in data, and the cells row by row in contentDataList.
 */
public class OriginalAccessoryParametersDto extends DefaultResult {

    /**
     * data and contentDataList are set independently, so either may be null when the other is
     * present.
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
        /**
         * columnList.size() is the row width when stepping through contentDataList.
         */
        private List<ColumnListBean> columnList;
        /**
         * The cells by row, then column.
         */
        private List<List<ContentDataBean>> coordinate;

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

        public List<List<ContentDataBean>> getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(List<List<ContentDataBean>> coordinate) {
            this.coordinate = coordinate;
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
     * One cell of the parameter grid.
     */
    public static class ContentDataBean {

        /**
         * content is returned as set and may be null.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
