package com.yc.gloryfitpro.utils;

import android.os.SystemClock;

/**
 * Keeps repeated taps from acting twice: one app-wide time of the last event that was let
 * through, on the elapsed-time clock.
 */
public class RemaxEventTimer {
    /** Elapsed time of the last event let through; none yet before the first. */
    private static long sLastEventTime = -1;

    private RemaxEventTimer() {
    }

    /**
     * True when the last event let through was less than millis ago, so this one is dropped;
     * otherwise this event is let through (false) and becomes the last one.
     */
    public static synchronized boolean timerNotTimeMillis(long millis) {
        long now = SystemClock.elapsedRealtime();
        if (sLastEventTime >= 0 && now - sLastEventTime < millis) {
            return true;
        }
        sLastEventTime = now;
        return false;
    }
}
