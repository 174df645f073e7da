package com.yc.gloryfitpro.bean.EventBus;

/**
 * Raise-to-wake was switched on the watch; the event type is the new state, 1 on, 0 off.
 */
public class EventBusRaiseHandBright {
    private final int eventType;

    public EventBusRaiseHandBright(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
