/*
 * Holds one heart-rate reading, with its summary values, as a mutable bean whose plain setters
 * store values without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A heart-rate reading.
 */
public class HeartRateInfoDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime;
    /**
     * Both this field and startTime are plain ints set independently, so nothing here ties one to
     * the other.
     */
    private int time; // minutes of the day
    private int startTime;
    /**
     * Nothing here computes max, min or average from rate, or checks that min is at most average
     * and average at most max, so the caller supplies all of them.
     */
    private int rate;
    private int heartRateMax;
    private int heartRateMin;
    private int heartRateAvg;
    /**
     * Both resting-rate fields are stored side by side and set independently, so a reader must
     * choose which one to use.
     */
    private int restingHeartRate;
    private int dynamicHeartRate;
    private int restingHeartRateV3;

    public HeartRateInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getHeartRateMax() {
        return heartRateMax;
    }

    public void setHeartRateMax(int heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public int getHeartRateMin() {
        return heartRateMin;
    }

    public void setHeartRateMin(int heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public int getHeartRateAvg() {
        return heartRateAvg;
    }

    public void setHeartRateAvg(int heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public void setRestingHeartRate(int restingHeartRate) {
        this.restingHeartRate = restingHeartRate;
    }

    public int getDynamicHeartRate() {
        return dynamicHeartRate;
    }

    public void setDynamicHeartRate(int dynamicHeartRate) {
        this.dynamicHeartRate = dynamicHeartRate;
    }

    public int getRestingHeartRateV3() {
        return restingHeartRateV3;
    }

    public void setRestingHeartRateV3(int restingHeartRateV3) {
        this.restingHeartRateV3 = restingHeartRateV3;
    }
}
