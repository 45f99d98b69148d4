package com.gallero.jituuserandroid.event;

/**
 * Posted when an order has been settled.
 */
public class StatementOrderEvent {

    private int orderId;

    public StatementOrderEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
