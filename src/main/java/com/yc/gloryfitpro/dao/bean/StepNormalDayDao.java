package com.yc.gloryfitpro.dao.bean;

/**
 * Steps of one time block of a day (an hour block from the watch, or a minute on some watches). type 1 = run, 0 = walk.
 */
public class StepNormalDayDao {
    private Long id;
    private String calendar; // yyyyMMdd
    private String calendarTime; // time of the block as text, e.g. yyyy-MM-dd HH:mm
    private int time; // start of the block, minutes of the day
    private int startTime; // start of the block, epoch seconds
    private int endTime;
    private int offset;
    private int step;
    private float calories;
    private int distance; // metres
    private int type;

    public StepNormalDayDao() {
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

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
