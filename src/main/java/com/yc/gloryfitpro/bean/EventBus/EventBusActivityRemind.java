package com.yc.gloryfitpro.bean.EventBus;

import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;

/**
 * The sit reminder changed on the watch; event type 1 carries the reminder it now holds.
 */
public class EventBusActivityRemind {
    private final int eventType;
    private final SitReminderInfoDao sitReminder;

    public EventBusActivityRemind(int eventType, SitReminderInfoDao sitReminder) {
        this.eventType = eventType;
        this.sitReminder = sitReminder;
    }

    public int getEventType() {
        return eventType;
    }

    public SitReminderInfoDao getSitReminder() {
        return sitReminder;
    }
}
