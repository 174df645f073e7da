package com.yc.gloryfitpro.bean.EventBus;

/**
 * Workout news: type 1 after workout records were synced from the watch and saved (screens
 * showing workout history or totals reload them); type 2 after the list of selected sport modes
 * changed (the sport tabs are rebuilt).
 */
public class EventBusWorkout {
    private final int eventType;

    public EventBusWorkout(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
