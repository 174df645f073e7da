/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class WorkoutRealTimeDataReport {
    private int step;
    private int heartRate;
    private int cadence;
    private int calorie;
    private int aerobicEffect;
    private int anaerobicEffect;
    private int fatPercent;
    private int fatCalorie;
    private int totalRise;
    private int totalDescend;
    private int stride;

    public WorkoutRealTimeDataReport() {
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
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

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }
}
