/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class SportsDataInfo {
    private String calendar;
    private String startDate;
    private String endDate;
    private int sportsMode;
    private int stepCount;
    private float distance;
    private int calories;
    private int verHeartRate;
    private int maxHeartRate;
    private int minHeartRate;
    private int sportsCount;
    private int durationTime;
    private float verPace;
    private int swimType;
    private int swimLaps;
    private int swimAverageStrokeFrequency;
    private int swimAverageSwolf;
    private List<SportsHeartRateInfo> heartRateInfoList;

    public SportsDataInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSportsMode() {
        return sportsMode;
    }

    public void setSportsMode(int sportsMode) {
        this.sportsMode = sportsMode;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getVerHeartRate() {
        return verHeartRate;
    }

    public void setVerHeartRate(int verHeartRate) {
        this.verHeartRate = verHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getSportsCount() {
        return sportsCount;
    }

    public void setSportsCount(int sportsCount) {
        this.sportsCount = sportsCount;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public float getVerPace() {
        return verPace;
    }

    public void setVerPace(float verPace) {
        this.verPace = verPace;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public int getSwimLaps() {
        return swimLaps;
    }

    public void setSwimLaps(int swimLaps) {
        this.swimLaps = swimLaps;
    }

    public int getSwimAverageStrokeFrequency() {
        return swimAverageStrokeFrequency;
    }

    public void setSwimAverageStrokeFrequency(int swimAverageStrokeFrequency) {
        this.swimAverageStrokeFrequency = swimAverageStrokeFrequency;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public List<SportsHeartRateInfo> getHeartRateInfoList() {
        return heartRateInfoList;
    }

    public void setHeartRateInfoList(List<SportsHeartRateInfo> heartRateInfoList) {
        this.heartRateInfoList = heartRateInfoList;
    }
}
