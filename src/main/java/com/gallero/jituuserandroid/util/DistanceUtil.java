/*
 * Formats a distance to two decimal places with String.format in the default locale, e.g. 1.236
 * gives "1.24".
 */
package com.gallero.jituuserandroid.util;

public class DistanceUtil {

    //格式化
    public static String convertFormat(double distance){
        return String.format("%.2f", distance);
    }
}
