/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.utils.open;

/** Time values in the form the SDK sends them. */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Now, in milliseconds since the epoch. */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
