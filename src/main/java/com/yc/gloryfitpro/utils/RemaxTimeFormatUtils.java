package com.yc.gloryfitpro.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Minutes since midnight as clock texts, and the phone's time zone offset.
 */
public class RemaxTimeFormatUtils {

    private RemaxTimeFormatUtils() {
    }

    /** The phone's current offset from UTC in hours, e.g. 8.0 or 5.5 (daylight saving included). */
    public static float getTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getOffset(System.currentTimeMillis()) / 3600000f;
    }

    /** Minutes since midnight formatted per the phone's 12/24-hour setting. */
    public static String minuteToTimeString(int minuteOfDay) {
        return minuteToTimeString(minuteOfDay, RemaxCalendarUtil.is24HourFormat());
    }

    /**
     * Minutes since midnight as HH:mm, or as hh:mm followed by the AM/PM word of the phone's
     * language, e.g. 570 gives "09:30" or "09:30 AM".
     */
    public static String minuteToTimeString(int minuteOfDay, boolean is24Hour) {
        String time = minuteToTimeStringNoAMPM(minuteOfDay, is24Hour);
        if (is24Hour) return time;
        String[] amPm = DateFormatSymbols.getInstance(Locale.getDefault()).getAmPmStrings();
        int hour = (minuteOfDay / 60) % 24;
        return time + " " + (hour < 12 ? amPm[0] : amPm[1]);
    }

    /**
     * Minutes since midnight as HH:mm (1440 stays "24:00"), or as hh:mm (1 to 12) without the
     * AM/PM word on the 12-hour clock.
     */
    public static String minuteToTimeStringNoAMPM(int minuteOfDay, boolean is24Hour) {
        int hour = minuteOfDay / 60;
        int minute = minuteOfDay % 60;
        if (!is24Hour) {
            hour = hour % 12 == 0 ? 12 : hour % 12;
        }
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
