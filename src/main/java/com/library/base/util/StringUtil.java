/*
 * Null-or-empty test for strings; whitespace alone counts as content.
 */
package com.library.base.util;

public class StringUtil {

    // null 或 "" 都算空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
