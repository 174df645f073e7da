package com.yc.gloryfitpro.ui.customview.calendar;

import java.util.Calendar;

/**
 * Date helpers of the calendar dialogs.
 */
public class RemaxDateUtils {

    private RemaxDateUtils() {
    }

    /**
     * Week of the year of a day, with Calendar's month (0-based, March is 2). Weeks start on
     * Sunday and week 1 is the week holding 1 January; the days at the end of December stay in
     * their own year (week 53 rather than week 1 of the next), so the pair (year, week) always
     * names the week the day is in. E.g. 2024-01-06 (a Saturday) is week 1, 2024-01-07 week 2,
     * 2024-12-31 week 53.
     */
    public static int getWeekOfYear(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
        c.set(year, Calendar.JANUARY, 1);
        // Days of the first week that lie before 1 January (0 when the year starts on a Sunday).
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return (dayOfYear - 1 + lead) / 7 + 1;
    }
}
