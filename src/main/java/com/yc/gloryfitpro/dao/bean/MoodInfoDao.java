/*
 * Holds one mood reading as a mutable bean whose plain setters store values without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A mood reading.
 */
public class MoodInfoDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime;
    /**
     * Worked example: 12:00 is stored as 12*60 = 720, and the valid range runs from 0 to 1439.
     */
    private int time; // minutes of the day
    private int moodValue;
    /**
     * This text is set separately from moodValue and is not derived from it here.
     */
    private String moodDes;

    public MoodInfoDao() {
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

    public int getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(int moodValue) {
        this.moodValue = moodValue;
    }

    public String getMoodDes() {
        return moodDes;
    }

    public void setMoodDes(String moodDes) {
        this.moodDes = moodDes;
    }
}
