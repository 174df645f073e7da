package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch's battery level was stored again: event type 1 after a sync read it, 2 when the watch
 * reported it by itself (notify 264). Screens showing the level read it from the store.
 */
public class EventBusBatteryInfo {
    private final int eventType;

    public EventBusBatteryInfo(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
