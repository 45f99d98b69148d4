package com.gallero.jituuserandroid.util;

/**
 * description: 集图价格格式转换类
 */

public class PriceUtil {

    /**
     * 将价格转换成显示样式，小数点为0转换成整型显示，其余转成带两位小数的显示样式
     *
     * @param price 原价格
     * @return 显示样式
     */
    public static String convertFormat(float price) {
        // Whole values drop the decimals: 12.0 gives "12", while 12.5 gives "12.50".
        float n = price % 1;
        if (n == 0) {
            //整数
            return String.valueOf((int) price);
        } else {
            //小数
            return String.format("%.2f", price);
        }
    }

}
