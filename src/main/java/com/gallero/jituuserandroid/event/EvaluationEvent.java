/*
 * Carries an order id and an integer judge sign as one mutable object, filled by the constructor
 * and changeable through the setters; neither value is checked or limited here.
 */
package com.gallero.jituuserandroid.event;

public class EvaluationEvent {

    private int orderId;
    private int judgeSign;

    public EvaluationEvent(int orderId, int judgeSign) {
        this.orderId = orderId;
        this.judgeSign = judgeSign;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getJudgeSign() {
        return judgeSign;
    }

    public void setJudgeSign(int judgeSign) {
        this.judgeSign = judgeSign;
    }
}
