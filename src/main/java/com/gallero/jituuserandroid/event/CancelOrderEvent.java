package com.gallero.jituuserandroid.event;

/**
 * Posted when an order has been cancelled.
 */
public class CancelOrderEvent {

    private int orderId;

    public CancelOrderEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
