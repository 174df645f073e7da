package com.yc.gloryfitpro.bean.EventBus;

/**
 * The distance unit was changed (event type 1); screens showing distances read the stored unit
 * again.
 */
public class EventBusDistanceUnit {
    private final int eventType;

    public EventBusDistanceUnit(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
