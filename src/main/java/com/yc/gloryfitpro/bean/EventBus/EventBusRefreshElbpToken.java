package com.yc.gloryfitpro.bean.EventBus;

/**
 * Asks the main screen for blood-pressure (EL) work: ELBP_EVENT_TYPE_REFRESH logs in to the EL
 * service again for a new token, ELBP_EVENT_TYPE_ACTIVE activates the watch's EL algorithm.
 */
public class EventBusRefreshElbpToken {
    public static final int ELBP_EVENT_TYPE_REFRESH = 1;
    public static final int ELBP_EVENT_TYPE_ACTIVE = 2;

    public int type;

    public EventBusRefreshElbpToken(int type) {
        this.type = type;
    }
}
