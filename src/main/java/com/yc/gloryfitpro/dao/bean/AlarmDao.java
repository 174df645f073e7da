/*
 * Holds one watch alarm as a mutable bean with plain getters and setters that store values without
 * range checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * An alarm clock of the watch.
 */
public class AlarmDao {
    private Long id;
    private int index; // alarm id on the watch
    /**
     * Hour and minute are stored as given, with no check that they fall within 0 to 23 and 0 to
     * 59.
     */
    private int hour;
    private int minute;
    /**
     * Worked values: 62 is 2+4+8+16+32, which sets bits 1 to 5 for five days, and 127 sets all
     * seven bits 0 to 6.
     */
    private int cycle; // weekday bits, 0 once, 62 weekdays, 127 daily
    /**
     * This field is kept separately from cycle, and neither setter updates the other, so a caller
     * must set both to keep them in agreement.
     */
    private int alarmCycleStatus; // 0 once, 1 weekdays, 2 daily, 3 custom
    private boolean enable = true; // a new alarm is on
    private String name; // note

    public AlarmDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getAlarmCycleStatus() {
        return alarmCycleStatus;
    }

    public void setAlarmCycleStatus(int alarmCycleStatus) {
        this.alarmCycleStatus = alarmCycleStatus;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
