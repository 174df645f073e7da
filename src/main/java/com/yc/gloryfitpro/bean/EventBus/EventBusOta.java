package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch answered an offered firmware update (notify 2321): event type 1 when the download needs
 * the user to confirm mobile data, 2 when it does not.
 */
public class EventBusOta {
    private final int eventType;

    public EventBusOta(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
