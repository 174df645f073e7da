package com.yc.gloryfitpro.bean.EventBus;

/**
 * Watch-face news: type 1 after a sync stored the watch's face parameters (size, shape, slots),
 * type 2 after a face was sent to the watch. Screens showing faces reload them.
 */
public class EventBusWatchFace {
    private final int eventType;

    public EventBusWatchFace(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
