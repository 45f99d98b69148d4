/*
 * Formats, parses, compares and converts date and time strings with SimpleDateFormat patterns,
 * such as the constants declared here. Methods that format or parse build a new SimpleDateFormat
 * on each call instead of sharing one. Several methods catch and print failures and return a
 * fallback: an empty string from format, -1 from getTimeStamp, null from convertDate, "00:00:00"
 * from calCountDownTime. isToady and isYesterday normalize their input through convertDate to
 * yyyy-MM-dd and compare it with today's or yesterday's string.
 */
package com.gallero.jituuserandroid.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化类
*/
public class DateUtil {
    public final static String yyyy = "yyyy";
    public final static String yyyyMM = "yyyy-MM";
    public final static String MM = "MM";
    public final static String MMdd = "MM-dd";
    /**
     * Not final, unlike the other patterns, so it can be reassigned.
     */
    public static String MM_dd_ = "MM月dd日";
    public final static String HHmm = "HH:mm";
    public final static String HHmmss = "HH:mm:ss";
    public final static String yyyyMMdd = "yyyy-MM-dd";
    public final static String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public final static String MMddHHmm = "MM-dd HH:mm";
    public final static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    /**
     * 将毫秒计数按fmt格式转为时间字符串
     *
     * @param fmt          目标格式
     * @param milliseconds 毫秒时间戳
     * @return 格式化后的字符串，失败时返回空字符串
     */
    public static String format(String fmt, long milliseconds) {
        String ret = "";
        // Uses the default locale and time zone, so the same milliseconds can print differently on
        // other devices.
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);

        try {
            Date date = new Date();
            date.setTime(milliseconds);
            ret = sdf.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 获取指定时间的时间戳
     *
     * @param fmt     日期格式，如：yyyy-MM-dd
     * @param ISOTime ISO时间字符串
     * @return 返回指定时间的时间戳<br>
     * -1--表示获取失败
     */
    public static long getTimeStamp(String fmt, String ISOTime) {
        // -1 stays the result when parsing fails.
        long ret = -1;

        SimpleDateFormat format = new SimpleDateFormat(fmt);

        try {
            // Parsing starts at the beginning of ISOTime and reads it in the default time zone.
            Date date = format.parse(ISOTime);
            ret = date.getTime();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String getDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 获取今天的时间
     *
     * @return String 按指定格式返回
     */
    public static String getToday(String fmt) {
        Date today = new Date();
        // Locale.CHINESE only affects locale-dependent fields such as month or weekday names;
        // numeric patterns print the same.
        SimpleDateFormat f = new SimpleDateFormat(fmt, Locale.CHINESE);

        return f.format(today);
    }

    /***
     * 检查时间是否是今天
     *
     * @param timeFmt    时间格式
     * @param dateString 被检测的日期
     * @return true--表示是今天，false--表示不是今天
     */
    public static boolean isToady(String timeFmt, String dateString) {
        boolean ret = false;

        dateString = DateUtil.convertDate(dateString, timeFmt, "yyyy-MM-dd");

        String today = DateUtil.getToday("yyyy-MM-dd");

        if (dateString.equals(today)) {
            ret = true;
        }

        return ret;
    }

    /**
     * 获取昨天的时间
     *
     * @return String 按指定格式返回
     */
    public static String getYesterday(String fmt) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls month and year as needed, so on the first day of a month this gives
        // the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(fmt, Locale.CHINESE);
        return format.format(yesterday);
    }

    /***
     * 检查时间是否是昨天
     *
     * @param timeFmt    时间格式
     * @param dateString 被检测的日期
     * @return true--表示是昨天，false--表示不是昨天
     */
    public static boolean isYesterday(String timeFmt, String dateString) {
        boolean ret = false;

        // Only the day part is compared, so any time in the string is dropped.
        dateString = DateUtil.convertDate(dateString, timeFmt, "yyyy-MM-dd");

        String today = DateUtil.getYesterday("yyyy-MM-dd");

        if (dateString.equals(today)) {
            ret = true;
        }

        return ret;
    }

    /**
     * Returns 1, -1 or 0 by comparing the parsed milliseconds, e.g. with "HH:mm", "10:00" against
     * "09:30" gives 1.
     */
    public static int compareDate(String dt1, String dt2, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(dt1);
            date2 = df.parse(dt2);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1.getTime() > date2.getTime()) {
            return 1;
        }
        else if (date1.getTime() < date2.getTime()) {
            return -1;
        }
        else {
            return 0;
        }
    }

    /**
     * 获取当前日期（东八区），格式为 年-月-日，月和日不补零
     */
    public static String StringData() {
        Calendar c = Calendar.getInstance();
        // Fields are read in GMT+8 whatever the device's own zone is.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(c.get(Calendar.YEAR));// 获取当前年份
        // Calendar.MONTH counts from 0, hence the +1; month and day are not zero-padded, so the
        // fourth month prints as "4".
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        return mYear + "-" + mMonth + "-" + mDay;
    }

    /**
     * 转换时间
     *
     * @param date       需要转换的时间
     * @param sourcefmt  被转换的日期格式
     * @param targetfmt  被转换的目标格式
     * @return String 返回字符串
     */
    public static String convertDate(String date, String sourcefmt, String targetfmt) {
        // null is returned when date does not parse with sourcefmt; e.g. "13:05" converted from
        // HH:mm to HH:mm:ss gives "13:05:00".
        String ret = null;

        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat(sourcefmt, Locale.CHINESE);
            SimpleDateFormat format = new SimpleDateFormat(targetfmt, Locale.CHINESE);

            Date sourceDate = sourceFormat.parse(date);
            ret = format.format(sourceDate);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 计算指定时间距离另一指定时间的时间差
     *
     * @param beginTime 起始时间
     * @param endTime   结束时间
     * @param format    时间格式
     * @return 按 小时:分钟:秒 的格式返回倒计时时间
     */
    public static String calCountDownTime(String beginTime, String endTime, String format) {
        DateFormat df = new SimpleDateFormat(format);

        long d = 0;

        try {
            Date beginDate = df.parse(beginTime);
            Date endDate = df.parse(endTime);
            // End minus begin, so the result is positive only when endTime is later than
            // beginTime. A parse failure leaves d at 0.
            d = endDate.getTime() - beginDate.getTime();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Equal times and an end before the start both show zero rather than a negative countdown.
        if (d <= 0) {
            return "00:00:00";
        }

        return DateUtil.convertCountDownTimeFormat(d);
    }

    /**
     * 将倒计时毫秒转换为时间格式
     * 主要是显示 小时:分钟:秒格式
     *
     * @param countDownTime 倒计时时间，单位：毫秒(例如：1000 = 1秒)
     * @return 返回转换后的字符串
     */
    public static String convertCountDownTimeFormat(long countDownTime) {
        //时
        long h = countDownTime / (1000 * 60 * 60);
        //分
        long m = countDownTime / (1000 * 60) - (h * 60);
        //秒
        long s = countDownTime / 1000 - (h * 60 * 60) - (m * 60);

        // For example, 3,725,000 ms gives h = 1, m = 62 - 60 = 2 and s = 3725 - 3600 - 120 = 5,
        // printed as "01:02:05".
        StringBuilder result = new StringBuilder();

        // Pads only values below 10, so 100 or more hours print in full, e.g. "100:00:00".
        if (h < 10) {
            result.append("0");
        }
        result.append(h).append(":");

        if (m < 10) {
            result.append("0");
        }
        result.append(m).append(":");

        if (s < 10) {
            result.append("0");
        }
        result.append(s);
        return result.toString();
    }
}
