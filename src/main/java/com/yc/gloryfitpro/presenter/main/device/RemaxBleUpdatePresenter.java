package com.yc.gloryfitpro.presenter.main.device;

/**
 * Firmware update of the watch (DEV6). Only the flag the background service reads is here so far;
 * the update screen's presenter is written with that screen.
 */
public class RemaxBleUpdatePresenter {

    /**
     * True while a firmware update runs. The watch restarts during an update, and the background
     * service must not reconnect it on its own meanwhile.
     */
    public static boolean isUpdating = false;
}
