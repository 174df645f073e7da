/*
 * Holds one blood-oxygen reading as a mutable bean whose plain setters store values without
 * checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A blood-oxygen (SpO2) reading.
 */
public class OxygenInfoDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime;
    /**
     * Worked example: 06:15 is stored as 6*60+15 = 375.
     */
    private int time; // minutes of the day
    /**
     * Stored as given, with no check that the value stays within 0 to 100.
     */
    private int oxygenValue;

    public OxygenInfoDao() {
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

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
