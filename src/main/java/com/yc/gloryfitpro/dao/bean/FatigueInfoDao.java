/*
 * Holds one fatigue reading as a mutable bean whose plain setters store values without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A fatigue reading.
 */
public class FatigueInfoDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime;
    /**
     * Worked example: 23:59 is stored as 23*60+59 = 1439, the largest minute of the day.
     */
    private int time; // minutes of the day
    private int fatigueValue;
    /**
     * This text is set on its own rather than derived from fatigueValue, so a caller must keep the
     * two in agreement.
     */
    private String fatigueDes;

    public FatigueInfoDao() {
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

    public int getFatigueValue() {
        return fatigueValue;
    }

    public void setFatigueValue(int fatigueValue) {
        this.fatigueValue = fatigueValue;
    }

    public String getFatigueDes() {
        return fatigueDes;
    }

    public void setFatigueDes(String fatigueDes) {
        this.fatigueDes = fatigueDes;
    }
}
