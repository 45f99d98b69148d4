package com.gallero.jituuserandroid.dto.base;

/**
 * Checked state of a list item, for CheckQuickAdapter and CheckTagAdapter. It is not part of the
 * JSON and starts unchecked.
 */
public class CheckModel {

    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
