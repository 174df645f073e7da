/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeData {
    private int workoutDuration;
    private int distance;
    private int pace;
    private int avgPace;
    private int calorie;
    private int speedNew;
    private int steps;
    private int totalRise;
    private int totalDescend;
    private int aerobicEffect;
    private int anaerobicEffect;
    private int fatPercent;
    private int fatCalorie;

    public WorkoutRealTimeData() {
    }

    public int getWorkoutDuration() {
        return workoutDuration;
    }

    public void setWorkoutDuration(int workoutDuration) {
        this.workoutDuration = workoutDuration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getSpeedNew() {
        return speedNew;
    }

    public void setSpeedNew(int speedNew) {
        this.speedNew = speedNew;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTotalRise() {
        return totalRise;
    }

    public void setTotalRise(int totalRise) {
        this.totalRise = totalRise;
    }

    public int getTotalDescend() {
        return totalDescend;
    }

    public void setTotalDescend(int totalDescend) {
        this.totalDescend = totalDescend;
    }

    public int getAerobicEffect() {
        return aerobicEffect;
    }

    public void setAerobicEffect(int aerobicEffect) {
        this.aerobicEffect = aerobicEffect;
    }

    public int getAnaerobicEffect() {
        return anaerobicEffect;
    }

    public void setAnaerobicEffect(int anaerobicEffect) {
        this.anaerobicEffect = anaerobicEffect;
    }

    public int getFatPercent() {
        return fatPercent;
    }

    public void setFatPercent(int fatPercent) {
        this.fatPercent = fatPercent;
    }

    public int getFatCalorie() {
        return fatCalorie;
    }

    public void setFatCalorie(int fatCalorie) {
        this.fatCalorie = fatCalorie;
    }
}
