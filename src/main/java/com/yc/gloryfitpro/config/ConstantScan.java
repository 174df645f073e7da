package com.yc.gloryfitpro.config;

/**
 * Flags shared by the search screen, the device tab and the background service about the
 * connection being made. Nothing here is persisted.
 */
public class ConstantScan {

    /**
     * Set from the watch's reset report (notify 15364): true after a factory reset it accepted, so
     * the disconnect that follows restarts the connect timeout (or reconnects) instead of ending
     * the search connection. Consumed by the first disconnect that reads it.
     */
    public static boolean mResetResult = false;

    /** True while the app itself dropped the link (e.g. handing the watch to Alipay): no reconnect. */
    public static boolean isManualDisconnect = false;

    /**
     * How the watch's Bluetooth-call (classic) link is offered: true when the watch shows one
     * Bluetooth entry for both links, false when the phone pairs a second, audio-only entry.
     */
    public static final boolean BT_CONNECT_MODE_SINGLE = false;

    private ConstantScan() {
    }
}
