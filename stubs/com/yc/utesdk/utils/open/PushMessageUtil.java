/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.utils.open;

/**
 * Which apps' notifications the watch can show, from the display flags the watch reported
 * (UteBleConnection.queryDeviceRemindDisplay; the simulated watch's watch.sim.pushDisplay).
 */
public final class PushMessageUtil {

    private PushMessageUtil() {
    }

    public static boolean isPushMessageDisplay1(int flag) {
        return (SPUtil.getInstance().getPushMessageDisplay(1) & flag) != 0;
    }

    public static boolean isPushMessageDisplay2(int flag) {
        return (SPUtil.getInstance().getPushMessageDisplay(2) & flag) != 0;
    }
}
