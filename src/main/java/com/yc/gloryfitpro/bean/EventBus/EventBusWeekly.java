package com.yc.gloryfitpro.bean.EventBus;

/**
 * Posted by the weekly report. Type 1: no watch is bound, so the main screen opens the device
 * tab, where one can be bound.
 */
public class EventBusWeekly {
    private final int eventType;

    public EventBusWeekly(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
