package com.yc.gloryfitpro.jlota;

/**
 * The JieLi firmware update (OTA) of the app. Only the flag the device tab reads is here so far;
 * the update itself is added with the update screen.
 */
public class JLOtaUtil {

    /**
     * Whether the JieLi OTA was set up on this run of the app. A JieLi watch that comes back in
     * OTA-only mode (the first stage of an update done, the second not) while this is false was
     * left half-updated by an earlier run, and the device tab opens the update screen at once.
     */
    public static boolean isJLOtaInit = false;
}
