package com.gallero.jituuserandroid.event;

/**
 * Posted with the result of a WeChat payment.
 */
public class PayEvent {

    private boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
