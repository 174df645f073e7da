package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch link changed; the event type is the link state: 0 disconnected, 1 connecting,
 * 2 connected, 3 Bluetooth off.
 */
public class EventBusConnectStatus {
    private final int eventType;

    public EventBusConnectStatus(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
