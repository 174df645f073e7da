package com.yc.gloryfitpro.listener;

/**
 * A day picked in a calendar dialog. The month is 1-based (March is 3).
 */
public interface DateListener {
    void onDateChange(int year, int month, int day);
}
