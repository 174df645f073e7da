package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch's AI assistant: type 1 opens the assistant screen, 2 the watch started recording,
 * 3 the watch stopped recording.
 */
public class EventBusChatGpt {
    private final int eventType;

    public EventBusChatGpt(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
