package com.gallero.jituuserandroid.mobliepay.alipay;

/**
 * The result string of PayTask.pay(), made of key={value} parts joined by ';':
 * resultStatus={9000};result={...};memo={...}. A missing key reads as "".
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    /**
     * The value runs from "key={" to the '}' that ends the string or is followed by ';'.
     */
    private static String valueOf(String raw, String key) {
        if (raw == null) {
            return "";
        }
        String start = key + "={";
        int from = raw.startsWith(start) ? 0 : raw.indexOf(";" + start);
        if (from < 0) {
            return "";
        }
        from = raw.indexOf(start, from) + start.length();
        int end = raw.indexOf('}', from);
        while (end >= 0 && end + 1 < raw.length() && raw.charAt(end + 1) != ';') {
            end = raw.indexOf('}', end + 1);
        }
        return end < 0 ? "" : raw.substring(from, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
