/*
 * Masks the four digits before the last four of a phone number with asterisks.
 */
package com.gallero.jituuserandroid.util;

import com.library.base.util.StringUtil;

/**
 * description: 手机号相关工具类
 */

public class PhoneUtil {

    /**
     * 手机号中间4位变为*
     *
     * @param phone 原手机号
     * @return 加*之后的手机号
     */
    public static String phoneAddStar(String phone) {
        if (StringUtil.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }

        // For "12345678901", center is 7 and start is 3, giving "123****8901"; strings shorter
        // than 11 characters come back unchanged.
        int center = phone.length() - 4;
        int start = center - 4;

        String leftPhone = phone.substring(0, start);
        String centerPhone = "****";
        String rightPhone = phone.substring(center);

        phone = leftPhone + centerPhone + rightPhone;
        return phone;
    }
}
