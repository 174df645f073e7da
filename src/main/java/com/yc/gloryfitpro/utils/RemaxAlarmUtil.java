package com.yc.gloryfitpro.utils;

/**
 * Alarm helpers. A repeat cycle is a bit set of weekdays: bit 0 Sunday, bit 1 Monday ... bit 6
 * Saturday (62 Monday to Friday, 127 every day).
 */
public class RemaxAlarmUtil {
    private static RemaxAlarmUtil instance;

    private RemaxAlarmUtil() {
    }

    public static synchronized RemaxAlarmUtil getInstance() {
        if (instance == null) {
            instance = new RemaxAlarmUtil();
        }
        return instance;
    }

    /**
     * The weekdays of the cycle as text, e.g. "Mon Tue Wed" from weekdayNames (Sunday first, one
     * name per bit); "" for no day.
     */
    public String getCycleString(int cycle, String[] weekdayNames) {
        StringBuilder text = new StringBuilder();
        for (int day = 0; day < 7 && weekdayNames != null && day < weekdayNames.length; day++) {
            if ((cycle & (1 << day)) != 0) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(weekdayNames[day]);
            }
        }
        return text.toString();
    }
}
