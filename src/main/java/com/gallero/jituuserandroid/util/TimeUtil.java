/*
 * Turns a millisecond timestamp into a Chinese relative-time label by testing the elapsed time
 * against fixed units from largest to smallest.
 */
package com.gallero.jituuserandroid.util;

/**
 * description: 时间工具类
 */

public class TimeUtil {

    private static final long minute = 60 * 1000;
    private static final long hour = 60 * minute;
    private static final long day = 24 * hour;
    /**
     * A month is fixed at 31 days, so a year here is 372 days.
     */
    private static final long month = 31 * day;
    private static final long year = 12 * month;

    /**
     * 计算时间，返回日期格式：几分钟前。
     *
     * @param time 毫秒时间戳
     * @return time距离当前时间
     */
    public static String getTimeFormatText(long time) {
        if (time == 0) {
            return null;
        }

        // Comparisons are strict: exactly 60000 ms, or a future time, yields "刚刚"; 90 minutes
        // exceeds an hour and gives "1个小时前".
        long diff = System.currentTimeMillis() - time;
        long r = 0;

        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }

        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }

        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }

        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }

        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }

        return "刚刚";
    }
}
