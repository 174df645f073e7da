/*
 * Holds one sample row of a workout's detail track as a plain mutable bean: fields are filled
 * through setters and read back through getters, with no checks or derived values.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A detail sample of a workout (heart rate, pace, ...); parentId is the workout's start date as a number.
 */
public class RecordDetailDataDao {
    private String id; // workout start date + sample index
    /**
     * Boxed, so it stays null until set, unlike the primitive sample fields below, which start at
     * 0 or 0.0f.
     */
    private Long parentId;
    private String time;
    private int heartRate;
    /**
     * The only fractional measure here; the other readings are whole ints.
     */
    private float pace;
    private int speed;
    private int stepFrequency;
    private int trashFrequency;
    private int calorie;
    /**
     * A sample value of 0 is the same as the default, so a 0 read back cannot show whether the
     * setter was ever called.
     */
    private int elevation;

    public RecordDetailDataDao() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public int getTrashFrequency() {
        return trashFrequency;
    }

    public void setTrashFrequency(int trashFrequency) {
        this.trashFrequency = trashFrequency;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }
}
