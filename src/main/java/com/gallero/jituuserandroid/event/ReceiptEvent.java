package com.gallero.jituuserandroid.event;

/**
 * Posted when the goods of an order have been received.
 */
public class ReceiptEvent {

    private int orderId;

    public ReceiptEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
