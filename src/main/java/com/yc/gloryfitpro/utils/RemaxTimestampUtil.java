package com.yc.gloryfitpro.utils;

import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.yc.gloryfitpro.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between second timestamps (int, phone time zone) and the texts shown on screen.
 */
public class RemaxTimestampUtil {
    private static RemaxTimestampUtil instance;

    private RemaxTimestampUtil() {
    }

    public static synchronized RemaxTimestampUtil getInstance() {
        if (instance == null) {
            instance = new RemaxTimestampUtil();
        }
        return instance;
    }

    private int parseSeconds(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return 0;
        try {
            return (int) (new SimpleDateFormat(pattern, Locale.US).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds since 1970 of a day (or day and time) in pattern, e.g. "2020-08-27"; 0 if unreadable. */
    public int dateDayToStamp(String date, String pattern) {
        return parseSeconds(date, pattern);
    }

    /** Seconds since 1970 of a minute time in pattern, e.g. "2020-08-27 07:45"; 0 if unreadable. */
    public int dateMinuteToStamp(String date, String pattern) {
        return parseSeconds(date, pattern);
    }

    /** A yyyyMMdd day as the short title text yyyy/MM/dd; the input is returned if unreadable. */
    public String dateStrToDateDisplayShort(String calendar) {
        if (TextUtils.isEmpty(calendar)) return "";
        try {
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(calendar);
            return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
        } catch (ParseException e) {
            return calendar;
        }
    }

    /** 1 for Sunday through 7 for Saturday, of a time in seconds. */
    public int timeStampToDayOfWeek(int seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000L);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** A time in seconds as yyyy-MM-dd HH:mm, or with hh:mm and AM/PM on the 12-hour clock. */
    public String timeStampToDisplayDate(int seconds) {
        String pattern = DateFormat.is24HourFormat(MyApplication.getContext()) ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * hour:minute as HH:mm on the 24-hour clock, or hh:mm (1 to 12) on the 12-hour clock; the
     * AM/PM label is left to the caller.
     */
    public String getTimeStringDisplay(int hour, int minute) {
        if (DateFormat.is24HourFormat(MyApplication.getContext())) {
            return String.format(Locale.US, "%02d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.US, "%02d:%02d", hour12, minute);
    }

    /**
     * The phone's clock setting as the watch wants it: 1 for 12-hour, 2 for 24-hour. When the
     * system value is unset, the locale default decides; a value other than "12" counts as 24.
     */
    public int getSystemTimeHourFormat() {
        String timeFormat = Settings.System.getString(MyApplication.getContext().getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat == null) {
            return DateFormat.is24HourFormat(MyApplication.getContext()) ? 2 : 1;
        }
        return "12".equals(timeFormat) ? 1 : 2;
    }
}
