/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.ble.open;

/** Reads the "shown both ways" flag of a setting the watch reported. */
public final class TwoWayDisplayJX {

    private TwoWayDisplayJX() {
    }

    /** A setting flag of 1 means the setting is shown and changed on both the phone and the watch. */
    public static boolean isDisplayTwoWay(int flag) {
        return flag == 1;
    }
}
