/*
 * Holds one stress reading as a mutable bean whose plain setters store values without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A stress reading.
 */
public class PressureInfoDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime;
    /**
     * Worked example: 18:45 is stored as 18*60+45 = 1125, and the valid range runs from 0 to 1439.
     */
    private int time; // minutes of the day
    private int pressureValue;
    /**
     * This text is set separately from pressureValue and is not derived from it here, so a caller
     * must keep the two consistent.
     */
    private String pressureDes;

    public PressureInfoDao() {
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

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public String getPressureDes() {
        return pressureDes;
    }

    public void setPressureDes(String pressureDes) {
        this.pressureDes = pressureDes;
    }
}
