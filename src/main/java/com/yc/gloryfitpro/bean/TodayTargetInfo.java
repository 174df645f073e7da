package com.yc.gloryfitpro.bean;

/**
 * One daily goal for an RK watch: type 2 exercise time, 3 calories, 4 steps, 5 distance; whether
 * it is on, and its value.
 */
public class TodayTargetInfo {
    private int type;
    private boolean open;
    private int targetValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }
}
