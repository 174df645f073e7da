package com.yc.gloryfitpro.entity.home;

/**
 * One SpO2 reading as the oxygen detail page shows it (chart, list, min/avg/max).
 */
public class RemaxOxygenInfo {
    private String calendar;   // yyyyMMdd
    private int time;          // minutes of the day
    private String startDate;  // the stored calendarTime, e.g. "2024-05-01 08:30"
    private int oxygenValue;   // percent

    public RemaxOxygenInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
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

    public int getOxygenValue() {
        return oxygenValue;
    }

    public void setOxygenValue(int oxygenValue) {
        this.oxygenValue = oxygenValue;
    }
}
