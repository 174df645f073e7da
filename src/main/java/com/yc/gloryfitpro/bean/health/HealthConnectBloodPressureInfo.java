/*
 * Data holder with no logic of its own: fields are only set and read through the plain accessors,
 * so any unit or range check happens wherever a reading is filled in or handed on.
 */
package com.yc.gloryfitpro.bean.health;

/**
 * A blood-pressure reading for Health Connect, made from BloodPressureInfoDao (same field
 * names): BPV_H systolic, BPV_L diastolic, in mmHg.
 */
public class HealthConnectBloodPressureInfo {
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * The underscore names carry into the getter and setter names (getBPV_H, setBPV_L), so mapping
     * code can copy each value across by the same name; an unset reading stays at the int default
     * 0.
     */
    private int BPV_H;
    private int BPV_L;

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

    public int getBPV_H() {
        return BPV_H;
    }

    public void setBPV_H(int BPV_H) {
        this.BPV_H = BPV_H;
    }

    public int getBPV_L() {
        return BPV_L;
    }

    public void setBPV_L(int BPV_L) {
        this.BPV_L = BPV_L;
    }
}
