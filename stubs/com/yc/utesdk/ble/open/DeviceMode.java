/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.ble.open;

import com.yc.utesdk.utils.open.SPUtil;

/**
 * Which functions the connected watch supports: each group holds flag bits, as the watch reported
 * them when it connected (the simulated watch's flags, setting watch.sim.functions; none by
 * default). Cleared by SPUtil.clearFunctionList().
 */
public final class DeviceMode {

    private DeviceMode() {
    }

    private static boolean has(int group, int flag) {
        return (SPUtil.getInstance().getFunction(group) & flag) != 0;
    }

    public static boolean isHasFunction_1(int flag) {
        return has(1, flag);
    }

    public static boolean isHasFunction_3(int flag) {
        return has(3, flag);
    }

    public static boolean isHasFunction_4(int flag) {
        return has(4, flag);
    }

    public static boolean isHasFunction_5(int flag) {
        return has(5, flag);
    }

    public static boolean isHasFunction_6(int flag) {
        return has(6, flag);
    }

    public static boolean isHasFunction_8(int flag) {
        return has(8, flag);
    }
}
