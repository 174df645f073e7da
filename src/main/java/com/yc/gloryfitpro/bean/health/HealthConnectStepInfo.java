package com.yc.gloryfitpro.bean.health;

/**
 * A span of steps for Health Connect: start and end in epoch seconds, steps, distance in metres,
 * calories in kcal. type is the workout type (0 for daily steps). Ordered by start time.
 */
public class HealthConnectStepInfo implements Comparable<HealthConnectStepInfo> {
    private int type;
    private String calendarTime;
    private int startTime;
    private int endTime;
    private int step;
    private float distance;
    private float calories;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    @Override
    public int compareTo(HealthConnectStepInfo o) {
        return Integer.compare(startTime, o.startTime);
    }
}
