package com.yc.gloryfitpro.bean.EventBus;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * A track to draw on the workout map (AMap coordinates as recorded, in time order).
 */
public class EventBusTrack {
    private final int eventType;
    private final List<LatLng> data;

    public EventBusTrack(int eventType, List<LatLng> data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public List<LatLng> getData() {
        return data;
    }
}
