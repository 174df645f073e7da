package com.yc.gloryfitpro.entity.sport;

/**
 * Posted on EventBus by the goal edit screen after a custom goal was stored; type is the goal
 * that changed (0 distance, 1 duration, 2 calories), so the goal screen rebuilds that list.
 */
public class TargetSet {
    public int type;

    public TargetSet(int type) {
        this.type = type;
    }
}
