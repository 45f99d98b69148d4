package com.gallero.jituuserandroid.mobliepay.alipay;

/**
 * Base64 for the RSA key and signature of SignUtils, on top of android.util.Base64.
 */
public class Base64 {

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
