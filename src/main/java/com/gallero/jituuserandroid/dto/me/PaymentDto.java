package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * Payment parameters: the Alipay order string, or the WeChat parameters as a JSON string.
 */
public class PaymentDto extends DefaultResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
