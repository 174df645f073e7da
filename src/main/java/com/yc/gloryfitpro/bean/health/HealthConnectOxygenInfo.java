/*
 * Holds one reading with no logic of its own; every field is only set and read through its
 * accessors.
 */
package com.yc.gloryfitpro.bean.health;

/**
 * An SpO2 reading for Health Connect, made from OxygenInfoDao (same field names).
 */
public class HealthConnectOxygenInfo {
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * A whole-number value with no range enforced here, so whatever the source record holds passes
     * through unchanged, and an unset value stays 0.
     */
    private int oxygenValue;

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
