package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch has new fitness data (notify 1807); event type 1 carries the kind of data the watch
 * named, so the home screen syncs it.
 */
public class EventBusFitnessUpdate {
    private final int eventType;
    private final int type;

    public EventBusFitnessUpdate(int eventType, int type) {
        this.eventType = eventType;
        this.type = type;
    }

    public int getEventType() {
        return eventType;
    }

    public int getType() {
        return type;
    }
}
