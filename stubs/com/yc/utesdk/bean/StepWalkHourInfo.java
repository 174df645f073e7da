/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class StepWalkHourInfo {
    private int startWalkTime;
    private int endWalkTime;
    private int walkSteps;
    private float walkCalorie;
    private float walkDistance;

    public StepWalkHourInfo() {
    }

    public int getStartWalkTime() {
        return startWalkTime;
    }

    public void setStartWalkTime(int startWalkTime) {
        this.startWalkTime = startWalkTime;
    }

    public int getEndWalkTime() {
        return endWalkTime;
    }

    public void setEndWalkTime(int endWalkTime) {
        this.endWalkTime = endWalkTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public float getWalkCalorie() {
        return walkCalorie;
    }

    public void setWalkCalorie(float walkCalorie) {
        this.walkCalorie = walkCalorie;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }
}
