package com.yc.gloryfitpro.jlota;

/**
 * The JieLi watch side of the app (OTA, watch faces and language packs over the JieLi link). Only
 * the per-connection flag is here so far; the JieLi transfers are added with the screens that use
 * them.
 */
public class WatchJl {

    /**
     * Whether the language pack was already synced on this connection. Reset to false on every new
     * connection (the background service) and when the main screen starts.
     */
    public static boolean IS_SYNC_LANGUAGE = false;
}
