/*
 * Static helpers convert between Date, formatted strings and millisecond timestamps, using the
 * pattern constants below. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between calls or threads. Parse failures are not thrown: the stack trace is printed and null, ""
 * or 0 is returned, so callers must check for those values. Most methods use the device's default
 * time zone, but unixTimestampToDate fixes GMT+8.
 */
package com.yc.gloryfitpro.fie;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_KEY_STR = "yyMMddHHmmss";
    public static final String DATE_SMALL_STR = "yyyy-MM-dd";
    public static final String DATE_SMALL_MD = "MM/dd";
    public static final String DATE_FULL_ST = "yyyy-MM-dd HH:mm";
    public static final String DATE_FULL_ST_CN = "yyyy年MM月dd日";
    public static final String DATE_ST = "HH:mm";
    public static final String DATE_JFP_STR = "yyyy-MM";
    public static final String DATE_JFP_ST = "yyyyMM";

    /**
     * 日期格式字符串转换成Date，格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param date_str 字符串日期
     * @return 解析失败返回null
     */
    public static Date parse(String date_str) {
        // Delegates with the full second-precision pattern.
        return parse(date_str, DATE_FULL_STR);
    }

    /**
     * 日期格式字符串转换成Date
     *
     * @param date_str 字符串日期
     * @param format   如：yyyy-MM-dd HH:mm:ss
     * @return 解析失败返回null
     */
    public static Date parse(String date_str, String format) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default and parse(String) need not consume the whole
            // text, so out-of-range fields such as month 13 roll over into the next year and
            // trailing text is ignored.
            date = dateFormat.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据类型格式化日期，date为null时返回空字符串
     */
    public static String format(Date date, String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * 格式化日期
     *
     * @param date   Date或者String
     * @param format 日期格式
     * @return 解析失败返回空字符串
     */
    public static String parseToString(Object date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateStr = "";
        try {
            // A Date is formatted directly. Otherwise the text is parsed and reformatted with the
            // same pattern, so this only succeeds when date.toString() already matches format.
            // A null date throws.
            if (date instanceof Date) {
                return sdf.format((Date) date);
            }
            Date date2 = sdf.parse(date.toString());
            dateStr = sdf.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 比较日期和现在时间大小
     *
     * @return 等于返回0，大于返回正数，小于返回负数
     */
    public static int compareDateWithNow(Date date) {
        Date now = new Date();
        // date must be non-null, or compareTo throws.
        int rnt = date.compareTo(now);
        return rnt;
    }

    /**
     * 比较日期和现在时间大小
     *
     * @param date 毫秒时间戳
     * @return 等于返回0，大于返回1，小于返回-1
     */
    public static int compareDateWithNow(long date) {
        long now = dateToUnixTimestamp();
        // The comparison is in milliseconds, so 0 is returned only when the argument is exactly
        // the current millisecond.
        if (date > now) {
            return 1;
        } else if (date < now) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 按给定格式比较日期和现在时间是否相同
     *
     * @param date dateStr
     * @return 等于返回true否则返回false
     */

    public static boolean compareDateWithNow(String date, String mFormat) {
        // The current time is formatted and then parsed with the same pattern, so it is cut to the
        // pattern's fields. For example, with "yyyy-MM-dd" any time on today's date matches.
        String str = format(new Date(), mFormat);
        long now = dateToUnixTimestamp(str, mFormat);
        return dateToUnixTimestamp(date, mFormat) == now;
    }

    /**
     * 获取当前日期，格式为 yyyy-MM-dd HH:mm:ss
     */
    public static String getNowTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FULL_STR);
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 按给定格式获取当前日期
     */
    public static String getNowTime(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Returns the current year and month in the yyyy-MM form, using the default time zone.
     */
    public static String getJFPTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_JFP_STR);
        Date curDate = new Date();
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * 日期字符串转毫秒时间戳，先按 yyyy-MM-dd HH:mm:ss 解析，失败再按 yyyy-MM-dd HH:mm 解析
     *
     * @return 解析失败返回0
     */
    public static long dateToUnixTimestamp(String date) {
        long timestamp = 0;
        try {
            // A string without seconds fails here and falls through to the minute-precision
            // pattern. If both fail the result is 0, which cannot be told apart from a real epoch
            // timestamp.
            timestamp = new SimpleDateFormat(DATE_FULL_STR).parse(date).getTime();
        } catch (ParseException e) {  // 修改后的时间格式
            try {
                timestamp = new SimpleDateFormat(DATE_FULL_ST).parse(date).getTime();
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        return timestamp;
    }

    /**
     * 日期字符串按给定格式转毫秒时间戳
     *
     * @return 解析失败返回0
     */
    public static long dateToUnixTimestamp(String date, String format) {
        long timestamp = 0;
        try {
            timestamp = new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * 当前时间的毫秒时间戳
     */
    public static long dateToUnixTimestamp() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * long类型转换为时间（GMT+8）
     *
     * @param unixTimestamp long
     * @return String      yyyy-MM-dd HH:mm:ss
     */
    public static String unixTimestampToDate(long unixTimestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FULL_STR);
        // This fixed offset ignores the device zone, so timestamp 0 is printed with hour 08.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time = sdf.format(new Date(unixTimestamp));
        return time;
    }

    /**
     * 通过毫秒数来获取总时、总分、总秒（各项不取余）
     */
    public static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // intValue keeps only the low 32 bits, so durations above Integer.MAX_VALUE milliseconds
        // wrap around, and a null l throws.
        second = l.intValue() / 1000;
        // The fields are totals, not remainders, and the checks include 60. For
        // example, 3661000 ms gives "1:61:3661", and exactly 60000 ms gives "0:1:60".
        if (second >= 60) {
            minute = second / 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
        }
        return hour + ":" + minute + ":" + second;
    }

    /**
     * 通过秒数来获取天、时、分、秒
     */
    public static String formatLongToTimeStrDay(Long v) {
        // Each field subtracts the larger units already counted. For example, 90061 seconds gives
        // d=1, h=25-24=1, m=1501-1440-60=1, s=1, so the result is "1天 1:1:1". Fields are not
        // zero-padded.
        long d = v / 86400;
        long h = v / 3600 - 24 * d;
        long m = v / 60 - 24 * 60 * d - h * 60;
        long s = v - 24 * 60 * 60 * d - h * 60 * 60 - m * 60;
        return "" + d + "天" + " " + h + ":" + m + ":" + s;
    }
}
