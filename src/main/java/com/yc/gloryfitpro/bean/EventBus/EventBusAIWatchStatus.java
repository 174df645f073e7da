package com.yc.gloryfitpro.bean.EventBus;

/**
 * The AI watch face changed on the watch; event type 1: the watch set a generated face, so the
 * face history was saved again and the history list reloads.
 */
public class EventBusAIWatchStatus {
    private final int eventType;

    public EventBusAIWatchStatus(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
