/*
 * Holds one reading with no logic of its own: every field is only set and read through its
 * accessors. Three temperatures and a type travel together, so whoever reads a record decides
 * which of them counts.
 */
package com.yc.gloryfitpro.bean.health;

/**
 * A body temperature reading for Health Connect, made from TemperatureInfoDao (same field
 * names): secondTime is the second of the day, temperatures in Celsius.
 */
public class HealthConnectTemperatureInfo {
    private String calendar;
    private String calendarTime;
    private int time;
    /**
     * Kept apart from time; both are plain ints copied as given, with no range checked here.
     */
    private int secondTime;
    /**
     * Each of the three readings is set on its own; one never set stays at the float default 0.0,
     * which a reader cannot tell from a measured zero.
     */
    private float bodySurfaceTemperature;
    private float bodyTemperature;
    private float ambientTemperature;
    /**
     * Copied from the source record as it stands; this class gives its values no meaning.
     */
    private int type;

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

    public int getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public float getBodySurfaceTemperature() {
        return bodySurfaceTemperature;
    }

    public void setBodySurfaceTemperature(float bodySurfaceTemperature) {
        this.bodySurfaceTemperature = bodySurfaceTemperature;
    }

    public float getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public float getAmbientTemperature() {
        return ambientTemperature;
    }

    public void setAmbientTemperature(float ambientTemperature) {
        this.ambientTemperature = ambientTemperature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
