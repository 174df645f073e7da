/*
 * Holds the user's training plan as a plain mutable bean, built empty and filled by setters or
 * built whole by the six-argument constructor. Nothing is checked, so ranges such as minutes of
 * the day or the 0/1 reminder flag are kept only by whoever fills it. toString just prints the
 * fields.
 */
package com.yc.gloryfitpro.entity.mime;

/**
 * The saved training plan: the day it started (yyyyMMdd), the start time and the reminder time in
 * minutes of the day, the training days of the week (bits, see RemaxTrainUtil.byte2String), the
 * daily step goal, and whether the reminder is on (1) or off (0).
 */
public class TrainingSetInfo {
    private String calendar;
    private int trainingStartTime;
    /**
     * A bit mask, not a count, so days are tested with bitwise operations rather than by comparing
     * values.
     */
    private int trainingWeek;
    private int trainingStepGoal;
    private int trainingOpenRemind;
    private int trainingRemindTime;

    /**
     * Leaves calendar null and every number 0, so an unfilled plan reads as reminder off with no
     * week bit set.
     */
    public TrainingSetInfo() {
    }

    /**
     * Order is calendar, start time, week, goal, reminder flag, reminder time; the last two are
     * both int, so swapping them compiles and goes unnoticed.
     */
    public TrainingSetInfo(String calendar, int trainingStartTime, int trainingWeek, int trainingStepGoal,
                           int trainingOpenRemind, int trainingRemindTime) {
        this.calendar = calendar;
        this.trainingStartTime = trainingStartTime;
        this.trainingWeek = trainingWeek;
        this.trainingStepGoal = trainingStepGoal;
        this.trainingOpenRemind = trainingOpenRemind;
        this.trainingRemindTime = trainingRemindTime;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getTrainingStartTime() {
        return trainingStartTime;
    }

    public void setTrainingStartTime(int trainingStartTime) {
        this.trainingStartTime = trainingStartTime;
    }

    public int getTrainingWeek() {
        return trainingWeek;
    }

    public void setTrainingWeek(int trainingWeek) {
        this.trainingWeek = trainingWeek;
    }

    public int getTrainingStepGoal() {
        return trainingStepGoal;
    }

    public void setTrainingStepGoal(int trainingStepGoal) {
        this.trainingStepGoal = trainingStepGoal;
    }

    public int getTrainingOpenRemind() {
        return trainingOpenRemind;
    }

    public void setTrainingOpenRemind(int trainingOpenRemind) {
        this.trainingOpenRemind = trainingOpenRemind;
    }

    public int getTrainingRemindTime() {
        return trainingRemindTime;
    }

    public void setTrainingRemindTime(int trainingRemindTime) {
        this.trainingRemindTime = trainingRemindTime;
    }

    @Override
    public String toString() {
        // A null calendar prints as "null"; the labels drop the training prefix of the field
        // names.
        return "TrainingSetInfo{calendar=" + calendar + ", startTime=" + trainingStartTime + ", week=" + trainingWeek
                + ", stepGoal=" + trainingStepGoal + ", openRemind=" + trainingOpenRemind + ", remindTime=" + trainingRemindTime + "}";
    }
}
