package com.yc.gloryfitpro.entity.eventbus;

/**
 * A plain "something changed" notice with no data, posted after a daily goal was set; the home
 * tab reloads today's steps against the goals when it gets it.
 */
public class NormalEvent {

    public NormalEvent() {
    }
}
