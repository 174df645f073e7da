/*
 * Pairs one workout day file on the phone with the OSS object key it is to be stored under, its
 * day label, and that day's step, distance and calorie totals. There is no Gson use here, so each
 * field only travels between the caller's steps and is read back through its getter.
 */
package com.yc.gloryfitpro.net.entity.request.upload;

/**
 * One workout day file waiting to be put on OSS, with the day totals (kept on the phone, not sent).
 */
public class SportUploadOssRequest {
    private String uploadFilePath;
    private String fileCalendar;
    private String objectKey;
    private int steps;
    /**
     * Distance and calories are floats here, unlike steps, so a step that copies them into String
     * fields must format them itself.
     */
    private float distance;
    private float calories;

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getFileCalendar() {
        return fileCalendar;
    }

    public void setFileCalendar(String fileCalendar) {
        this.fileCalendar = fileCalendar;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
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
}
