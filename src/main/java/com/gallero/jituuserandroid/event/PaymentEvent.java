package com.gallero.jituuserandroid.event;

/**
 * Posted when an order has been paid.
 */
public class PaymentEvent {

    private int orderId;

    public PaymentEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
