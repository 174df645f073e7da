package com.yc.gloryfitpro.entity.home;

/**
 * One step record of a day as the step pages and the training plan show it: a block of walking
 * (type 0) or running (type 1) that starts at time, in minutes of the day, with its steps,
 * calories (kcal) and distance (metres). calendar is the day as yyyyMMdd.
 */
public class StepDayListViewInfo {
    private String calendar;
    private int time;
    private int startTime;
    private int endTime;
    private int offset;
    private int step;
    private float calories;
    private int distance;
    private int type;

    public StepDayListViewInfo() {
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

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /** End of the block in minutes of the day (set from the watch's block end). */
    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /** Minute of the day the block is ordered and grouped by. */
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

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** 0 walking, 1 running. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
