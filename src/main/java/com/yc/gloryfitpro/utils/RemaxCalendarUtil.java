package com.yc.gloryfitpro.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.yc.gloryfitpro.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings as the app stores them, all in the phone's time zone with ASCII digits:
 * <ul>
 * <li>calendar (day key of every health table): yyyyMMdd, e.g. 20210619</li>
 * <li>calendarTime (minute rows): yyyy-MM-dd HH:mm</li>
 * <li>sport start/end, GPS and detail times: yyyyMMddHHmmss</li>
 * <li>cloud day dates: yyyy-MM-dd; cloud sport times: seconds since 1970 as text</li>
 * </ul>
 * Weeks run Sunday to Saturday: getDayOfWeek gives 1 for Sunday through 7 for Saturday.
 * Timestamps named "stamp" are milliseconds for dateToStamp and seconds everywhere else.
 */
public class RemaxCalendarUtil {
    private static final String CALENDAR = "yyyyMMdd";
    private static final String CALENDAR_TIME = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME_14 = "yyyyMMddHHmmss";
    private static final String DATE_TIME_12 = "yyyyMMddHHmm";
    private static final String DAY_DASH = "yyyy-MM-dd";

    private RemaxCalendarUtil() {
    }

    private static SimpleDateFormat format(String pattern) {
        // SimpleDateFormat is not thread safe, so each call gets its own.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** Parses yyyyMMdd into a Calendar at local midnight; null when it cannot be read. */
    private static Calendar parseCalendar(String calendar) {
        if (TextUtils.isEmpty(calendar)) return null;
        try {
            SimpleDateFormat sdf = format(CALENDAR);
            sdf.setLenient(false);
            Date date = sdf.parse(calendar.trim());
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String formatCalendar(Calendar c) {
        return format(CALENDAR).format(c.getTime());
    }

    /** Pattern for a digits-only date of 8, 12 or 14 characters, else null. */
    private static String patternForDigits(int length) {
        switch (length) {
            case 8:
                return CALENDAR;
            case 12:
                return DATE_TIME_12;
            case 14:
                return DATE_TIME_14;
            default:
                return null;
        }
    }

    private static String digitsOf(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Whole days between two local dates, counted on the calendar (DST safe). */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) ((utcMidnight(to) - utcMidnight(from)) / (24L * 60 * 60 * 1000));
    }

    private static long utcMidnight(Calendar local) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    // ---------------------------------------------------------------- today and offsets

    /** Today as yyyyMMdd. */
    public static String getCalendar() {
        return getCalendar(0);
    }

    /** Today plus dayOffset days (negative for the past) as yyyyMMdd. */
    public static String getCalendar(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return formatCalendar(c);
    }

    /** Today's day in the month monthOffset months away, as yyyyMMdd (clamped to month end). */
    public static String getMonth(int monthOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, monthOffset);
        return formatCalendar(c);
    }

    /** The current year, e.g. "2024". */
    public static String getYear() {
        return format("yyyy").format(new Date());
    }

    /** Now as yyyyMMddHHmmss (start of a workout, GPS point time). */
    public static String getCalendarAndTime() {
        return format(DATE_TIME_14).format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss (time of a chat record). */
    public static String getCalendarAndTime3() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Minutes since local midnight now, e.g. 19:05 gives 1145. */
    public static int getCurrentHourMinute() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** Whether the phone is set to the 24-hour clock. */
    public static boolean is24HourFormat() {
        return DateFormat.is24HourFormat(MyApplication.getContext());
    }

    // ---------------------------------------------------------------- day arithmetic on yyyyMMdd

    /** calendar (yyyyMMdd) plus days (negative for earlier), as yyyyMMdd; "" if unreadable. */
    public static String getDateStr(String calendar, int days) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return "";
        c.add(Calendar.DAY_OF_MONTH, days);
        return formatCalendar(c);
    }

    /** The day n days after calendar, as yyyyMMdd (same as getDateStr). */
    public static String getDay(String calendar, int n) {
        return getDateStr(calendar, n);
    }

    /** The day n days after calendar, as yyyyMMdd (same as getDateStr). */
    public static String getCalendarBeforeNDay(String calendar, int n) {
        return getDateStr(calendar, n);
    }

    /** calendar moved by months (negative for earlier), as yyyyMMdd; "" if unreadable. */
    public static String getMonthAgo(String calendar, int months) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return "";
        c.add(Calendar.MONTH, months);
        return formatCalendar(c);
    }

    /** Days from second to first (first - second), e.g. ("20210620", "20210619") gives 1. */
    public static int getDayDistance(String first, String second) {
        Calendar a = parseCalendar(first);
        Calendar b = parseCalendar(second);
        if (a == null || b == null) return 0;
        return daysBetween(b, a);
    }

    /** Days from start to current (current - start). */
    public static int getGapCount(String start, String current) {
        return getDayDistance(current, start);
    }

    /** 1 for Sunday through 7 for Saturday; 0 if unreadable. */
    public static int getDayOfWeek(String calendar) {
        Calendar c = parseCalendar(calendar);
        return c == null ? 0 : c.get(Calendar.DAY_OF_WEEK);
    }

    /** Week of the month of calendar, weeks starting on Sunday; 0 if unreadable. */
    public static int getWeekOfMonth(String calendar) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return 0;
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        return c.get(Calendar.WEEK_OF_MONTH);
    }

    /** Number of days in the month of calendar (28 to 31); 0 if unreadable. */
    public static int dayCntOfMonth(String calendar) {
        Calendar c = parseCalendar(calendar);
        return c == null ? 0 : c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whether a record of day calendar still has to be uploaded: days on or after the last
     * uploaded day (both yyyyMMdd) pass, so a day uploaded while still running is sent again.
     */
    public static boolean filterDate(String calendar, String lastDate) {
        if (TextUtils.isEmpty(calendar)) return false;
        if (TextUtils.isEmpty(lastDate)) return true;
        return calendar.compareTo(lastDate) >= 0;
    }

    // ---------------------------------------------------------------- timestamps

    /**
     * Milliseconds since 1970 of a digits-only date: yyyyMMdd (midnight), yyyyMMddHHmm or
     * yyyyMMddHHmmss. Separators are ignored, so "2021-06-19 08:30" also works. 0 if unreadable.
     */
    public static long dateToStamp(String date) {
        String digits = digitsOf(date);
        String pattern = patternForDigits(digits.length());
        if (pattern == null) return 0;
        try {
            return format(pattern).parse(digits).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds since 1970 of a date in the given pattern; 0 if unreadable. */
    public static int getSecond(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            return (int) (format(pattern).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds since 1970 of a calendarTime (yyyy-MM-dd HH:mm); 0 if unreadable. */
    public static long dateMinuteToStampSecondxx(String calendarTime) {
        if (TextUtils.isEmpty(calendarTime)) return 0;
        try {
            return format(CALENDAR_TIME).parse(calendarTime).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds since 1970 of the wall time minuteOfDay on calendar (yyyyMMdd). */
    public static long dateMinuteToStampMilliSecond(String calendar, int minuteOfDay) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return 0;
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, minuteOfDay);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Seconds since 1970 of a sleep point. calendar is the day the sleep began; nextDay says the
     * point lies after midnight, on the following day.
     */
    public static long dateMinuteToStampMilliSecond(boolean nextDay, String calendar, int minuteOfDay) {
        return dateMinuteToStampMilliSecond(getDateStr(calendar, nextDay ? 1 : 0), minuteOfDay);
    }

    /**
     * Seconds since 1970 of a sleep point. calendar is the day the sleep ended; nextDay says the
     * point lies before midnight, on the day before.
     */
    public static long dateMinuteToStampMilliSecond2(boolean nextDay, String calendar, int minuteOfDay) {
        return dateMinuteToStampMilliSecond(getDateStr(calendar, nextDay ? -1 : 0), minuteOfDay);
    }

    /** A time in seconds since 1970 as yyyyMMddHHmmss. */
    public static String timesStampToDate(long seconds) {
        return timesStampToDate(seconds, DATE_TIME_14);
    }

    /** A time in seconds since 1970 in the given pattern. */
    public static String timesStampToDate(long seconds, String pattern) {
        return format(pattern).format(new Date(seconds * 1000L));
    }

    /**
     * A time in milliseconds as a digits-only date of the given length: 14 yyyyMMddHHmmss, 12
     * yyyyMMddHHmm, 8 yyyyMMdd; other lengths give yyyy-MM-dd HH:mm:ss.
     */
    public static String formatDateTime(long millis, int length) {
        String pattern = patternForDigits(length);
        if (pattern == null) pattern = "yyyy-MM-dd HH:mm:ss";
        return format(pattern).format(new Date(millis));
    }

    // ---------------------------------------------------------------- format conversion

    /** Rewrites date from one pattern to another; "" when date does not match fromPattern. */
    public static String convertDateFormUniversal(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            Date d = format(fromPattern).parse(date);
            return format(toPattern).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /** yyyyMMdd to the cloud's yyyy-MM-dd. */
    public static String convertDateForm(String calendar) {
        return convertDateFormUniversal(calendar, CALENDAR, DAY_DASH);
    }

    /** The cloud's yyyy-MM-dd to yyyyMMdd. */
    public static String convertDateForm2(String date) {
        return convertDateFormUniversal(date, DAY_DASH, CALENDAR);
    }

    /**
     * The cloud's "last uploaded" date to yyyyMMdd. Only the first eight digits count, so
     * yyyy-MM-dd, yyyyMMdd and full date-times are all accepted; anything else gives "".
     */
    public static String conversionDateFormat(String lastDate) {
        String digits = digitsOf(lastDate);
        if (digits.length() < 8) return "";
        return digits.substring(0, 8);
    }

    /** yyyyMMddHHmmss to the cloud's sport time: seconds since 1970 as text; "" if unreadable. */
    public static String convertDateForm10(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return "";
        try {
            return String.valueOf(format(DATE_TIME_14).parse(dateTime).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The cloud's sport time back to yyyyMMddHHmmss. Accepts seconds (10 digits) or
     * milliseconds (13 digits) since 1970; a 14-digit date is returned as it is.
     */
    public static String convertDateForm14(String time) {
        String digits = digitsOf(time);
        if (digits.length() == 14) return digits;
        if (digits.length() == 10 || digits.length() == 13) {
            long value = Long.parseLong(digits);
            long millis = digits.length() == 10 ? value * 1000L : value;
            return format(DATE_TIME_14).format(new Date(millis));
        }
        return "";
    }

    /** yyyyMMddHHmmss to calendarTime (yyyy-MM-dd HH:mm). */
    public static String coverTimeFormate(String dateTime) {
        return convertDateFormUniversal(dateTime, DATE_TIME_14, CALENDAR_TIME);
    }

    /** yyyyMMddHHmmss plus seconds, as yyyyMMddHHmmss (end of a workout); "" if unreadable. */
    public static String getCalendarTimeSecondAdd(String dateTime, int seconds) {
        if (TextUtils.isEmpty(dateTime)) return "";
        try {
            Date start = format(DATE_TIME_14).parse(dateTime);
            return format(DATE_TIME_14).format(new Date(start.getTime() + seconds * 1000L));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * A watch date-time (yyyyMMddHHmm or yyyyMMddHHmmss, separators ignored) as calendarTime
     * (yyyy-MM-dd HH:mm); "" if unreadable.
     */
    public static String setCalendarTime(String dateTime) {
        String digits = digitsOf(dateTime);
        if (digits.length() < 12) {
            if (digits.length() == 8) digits = digits + "0000";
            else return "";
        }
        return convertDateFormUniversal(digits.substring(0, 12), DATE_TIME_12, CALENDAR_TIME);
    }

    /** minuteOfDay minutes after midnight of calendar (yyyyMMdd) as calendarTime. */
    public static String setCalendarTime(String calendar, int minuteOfDay) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return "";
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, minuteOfDay);
        return format(CALENDAR_TIME).format(c.getTime());
    }

    /** Same as setCalendarTime(calendar, minuteOfDay), for the hourly step rows. */
    public static String setCalendarTimeStep(String calendar, int minuteOfDay) {
        return setCalendarTime(calendar, minuteOfDay);
    }

    /**
     * calendarTime of a sleep point. calendar is the day the sleep began at minute beginTime;
     * a point earlier in the day than beginTime lies after midnight, on the following day.
     */
    public static String setCalendarTime(int beginTime, String calendar, int minuteOfDay) {
        return setCalendarTime(getDateStr(calendar, minuteOfDay < beginTime ? 1 : 0), minuteOfDay);
    }

    /**
     * calendarTime of a sleep point. calendar is the day the sleep ended; nextDay says the point
     * lies before midnight, on the day before.
     */
    public static String setCalendarTime(boolean nextDay, String calendar, int minuteOfDay) {
        return setCalendarTime(getDateStr(calendar, nextDay ? -1 : 0), minuteOfDay);
    }

    /** "HH:mm" to minutes since midnight, e.g. "19:05" gives 1145; 0 if unreadable. */
    public static int timeToMin(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        String[] parts = time.trim().split(":");
        if (parts.length < 2) return 0;
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Minutes since midnight to "HH:mm", e.g. 1145 gives "19:05". */
    public static String minToTime(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    // ---------------------------------------------------------------- display

    /** yyyyMMdd shown as yyyy-MM-dd. */
    public static String displayDateFormat(String calendar) {
        return convertDateFormUniversal(calendar, CALENDAR, DAY_DASH);
    }

    /** yyyyMMdd shown as yyyy-MM-dd followed by the weekday name in the phone's language. */
    public static String displayDateWeekFormat(String calendar) {
        Calendar c = parseCalendar(calendar);
        if (c == null) return "";
        String weekday = new SimpleDateFormat("EEEE", Locale.getDefault()).format(c.getTime());
        return format(DAY_DASH).format(c.getTime()) + " " + weekday;
    }

    /** yyyyMMddHHmmss shown as yyyy-MM-dd HH:mm:ss. */
    public static String displayDateTimeSecond(String dateTime) {
        return convertDateFormUniversal(dateTime, DATE_TIME_14, "yyyy-MM-dd HH:mm:ss");
    }
}
