package com.yc.gloryfitpro.entity.mime;

/**
 * A time of day picked in the time dialog.
 */
public class TimeSetInfo {
    private final int hour;
    private final int minute;

    public TimeSetInfo(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
