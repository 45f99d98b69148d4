/*
 * Holds one sort option for a filter list: the value it stands for, the label shown and an id.
 * Instances are plain mutable holders, and ordering compares only the value string.
 */
package com.gallero.jituuserandroid.model;

/**
 * 筛选条件bean: the value, the text shown and its id. Options sort by their value.
 */
public class DefaultSortModel implements Comparable<DefaultSortModel> {

    private String sort;
    private String showSort;
    private int sortId;

    public DefaultSortModel(String sort, String showSort, int sortId) {
        this.sort = sort;
        this.showSort = showSort;
        this.sortId = sortId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    @Override
    public int compareTo(DefaultSortModel o) {
        // Ordering uses String.compareTo on sort alone and ignores showSort and sortId, so it is
        // lexicographic: "10" sorts before "9". Both sort values must be non-null.
        return sort.compareTo(o.getSort());
    }
}
