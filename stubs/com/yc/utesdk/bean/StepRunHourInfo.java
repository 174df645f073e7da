/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class StepRunHourInfo {
    private int startRunTime;
    private int endRunTime;
    private int runSteps;
    private float runCalorie;
    private float runDistance;

    public StepRunHourInfo() {
    }

    public int getStartRunTime() {
        return startRunTime;
    }

    public void setStartRunTime(int startRunTime) {
        this.startRunTime = startRunTime;
    }

    public int getEndRunTime() {
        return endRunTime;
    }

    public void setEndRunTime(int endRunTime) {
        this.endRunTime = endRunTime;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public float getRunCalorie() {
        return runCalorie;
    }

    public void setRunCalorie(float runCalorie) {
        this.runCalorie = runCalorie;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(float runDistance) {
        this.runDistance = runDistance;
    }
}
