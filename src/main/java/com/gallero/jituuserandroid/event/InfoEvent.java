package com.gallero.jituuserandroid.event;

/**
 * Posted when an info article has been read, so lists add one to its read count.
 */
public class InfoEvent {

    private int infoId;

    public InfoEvent(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
