/*
 * Holds heart-rate data for one calendar key: an optional calendar-time string, a time and rate
 * reading, max, min and average rates, and a resting rate. The constructors fill only the calendar
 * and, optionally, the single reading. All other fields keep their defaults until their setters
 * are called.
 */
package com.yc.gloryfitpro.entity.home;

/**
 * this is heart rate information in home page
 *
 */
public class RemaxRateDataInfo {
    private String calendar;
    private String calendarTime;
    private int time;
    private int rate;
    /**
     * No constructor sets the max, min or average rates, so each reads as 0 until its setter is
     * called.
     */
    private int rateMax;
    private int rateMin;
    private int rateAvg;

    /**
     * Also not set by any constructor; it reads 0 until setRestingHeartRateV3 is called.
     */
    private int restingHeartRateV3;

    public RemaxRateDataInfo(){}

    /**
     * Fills only the calendar, calendar-time, time and rate fields; the aggregate and resting
     * fields stay 0.
     */
    public RemaxRateDataInfo(String calendar, String calendarTime, int time, int rate){
        this.setCalendar(calendar);
        this.setCalendarTime(calendarTime);
        this.setTime(time);
        this.setRate(rate);
    }

    /**
     * Sets only the calendar: calendarTime stays null, and every int field is 0 until set.
     */
    public RemaxRateDataInfo(String calendar){
        this.setCalendar(calendar);
    }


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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRateMax() {
        return rateMax;
    }

    public void setRateMax(int rateMax) {
        this.rateMax = rateMax;
    }

    public int getRateMin() {
        return rateMin;
    }

    public void setRateMin(int rateMin) {
        this.rateMin = rateMin;
    }

    public int getRateAvg() {
        return rateAvg;
    }

    public void setRateAvg(int rateAvg) {
        this.rateAvg = rateAvg;
    }

    public int getRestingHeartRateV3() {
        return restingHeartRateV3;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }
}
