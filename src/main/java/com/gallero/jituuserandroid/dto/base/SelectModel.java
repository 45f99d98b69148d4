package com.gallero.jituuserandroid.dto.base;

/**
 * Selection state of a list item, for SelectQuickAdapter. It is not part of the JSON and starts
 * unselected.
 */
public class SelectModel {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
