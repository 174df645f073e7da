package com.yc.gloryfitpro.dao.bean;

/**
 * One sleep record of a night: a state (types 1..4), the falling-asleep mark (7) or the wake-up mark (8).
 */
public class SleepInfoDao {
    private Long id;
    private String calendar; // the night the record belongs to, yyyyMMdd
    private String calendarTime;
    private int time; // minutes of the day
    private int startTime; // timestamp of the start
    private int endTime;
    private int sleepTime;
    private int sleepType;
    private boolean isSnooze; // true for a short sleep (nap) section

    public SleepInfoDao() {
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

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    public void setSleepType(int sleepType) {
        this.sleepType = sleepType;
    }

    public boolean getIsSnooze() {
        return isSnooze;
    }

    public void setIsSnooze(boolean isSnooze) {
        this.isSnooze = isSnooze;
    }
}
