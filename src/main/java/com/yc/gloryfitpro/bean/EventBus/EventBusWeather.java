package com.yc.gloryfitpro.bean.EventBus;

/**
 * Event type 1: the weather should be fetched again (the watch asked for it, or the last update is
 * more than an hour old).
 */
public class EventBusWeather {
    private final int eventType;

    public EventBusWeather(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
