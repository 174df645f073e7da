package com.yc.gloryfitpro.entity.home;

/**
 * One temperature reading as the temperature detail page shows it. Temperatures are kept in
 * degrees Celsius; the page converts for display when Fahrenheit is chosen.
 */
public class TemperatureInfo {
    private String calendar;   // yyyyMMdd
    private int secondTime;    // seconds of the day
    private int time;          // minutes of the day
    private String startDate;  // the stored calendarTime
    private float bodyTemperature;
    private float ambientTemperature;
    private float bodySurfaceTemperature;

    public TemperatureInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(int secondTime) {
        this.secondTime = secondTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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

    public float getBodySurfaceTemperature() {
        return bodySurfaceTemperature;
    }

    public void setBodySurfaceTemperature(float bodySurfaceTemperature) {
        this.bodySurfaceTemperature = bodySurfaceTemperature;
    }
}
