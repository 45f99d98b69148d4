/*
 * Holds the inputs for one Alipay payment as plain strings plus a payType switch. Either the order
 * fields are used to build a client-side order, or a finished payInfo string is used.
 */
package com.gallero.jituuserandroid.mobliepay.alipay;

/**
 * 支付宝支付参数.
 */
public class AlipayModel {

    /**
     * 1 the order is signed on the client from the fields below, 2 payInfo is
     * the order string signed by the server.
     */
    private int payType;
    /**
     * Order id and price are strings; nothing here parses or formats them.
     */
    private String orderId;
    private String subject;
    private String body;
    private String price;
    /**
     * Kept as a plain string; no URL checks happen here.
     */
    private String notifyUrl;
    /**
     * Used when payType is 2, in which case the order fields above are not needed.
     */
    private String payInfo;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
