/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class MotionSensingGameInfo {
    private int xMoveDistance;
    private int yMoveDistance;
    private int speedThrow;

    public MotionSensingGameInfo() {
    }

    public int getxMoveDistance() {
        return xMoveDistance;
    }

    public void setxMoveDistance(int xMoveDistance) {
        this.xMoveDistance = xMoveDistance;
    }

    public int getyMoveDistance() {
        return yMoveDistance;
    }

    public void setyMoveDistance(int yMoveDistance) {
        this.yMoveDistance = yMoveDistance;
    }

    public int getSpeedThrow() {
        return speedThrow;
    }

    public void setSpeedThrow(int speedThrow) {
        this.speedThrow = speedThrow;
    }
}
