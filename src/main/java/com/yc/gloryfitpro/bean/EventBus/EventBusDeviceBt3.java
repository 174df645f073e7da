package com.yc.gloryfitpro.bean.EventBus;

/**
 * The watch's classic Bluetooth (BT3, calls and audio) link: 4 switched off for an unbind,
 * 5 audio (A2DP) connected, 6 audio disconnected, 7 headset connected, 8 headset disconnecting.
 */
public class EventBusDeviceBt3 {
    private final int eventType;

    public EventBusDeviceBt3(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
