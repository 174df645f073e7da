package com.yc.gloryfitpro.bean.health;

/**
 * A heart-rate reading for Health Connect, made from HeartRateInfoDao (same field names): the
 * day (yyyyMMdd), the minute of the day, and the beats per minute.
 */
public class HealthConnectHeartRateInfo {
    private String calendar;
    private String calendarTime;
    private int time;
    private int startTime;
    private int rate;

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
