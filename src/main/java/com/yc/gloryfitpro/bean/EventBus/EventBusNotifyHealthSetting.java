package com.yc.gloryfitpro.bean.EventBus;

/**
 * A setting changed on the watch itself (notify 612-627); the event type is the notify type. The
 * new value is already stored; a switch comes as enable, a number (language, seconds, interval,
 * limit) as intValue, a switch with a limit as both.
 */
public class EventBusNotifyHealthSetting {
    private final int eventType;
    private boolean enable;
    private int intValue;

    public EventBusNotifyHealthSetting(int eventType, int intValue) {
        this.eventType = eventType;
        this.intValue = intValue;
    }

    public EventBusNotifyHealthSetting(int eventType, boolean enable) {
        this.eventType = eventType;
        this.enable = enable;
    }

    public EventBusNotifyHealthSetting(int eventType, boolean enable, int intValue) {
        this.eventType = eventType;
        this.enable = enable;
        this.intValue = intValue;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getIntValue() {
        return intValue;
    }
}
