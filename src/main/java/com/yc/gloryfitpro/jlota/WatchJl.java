package com.yc.gloryfitpro.jlota;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_rcsp.watch.JlWatchManager;

/**
 * The JieLi watch side of the app (OTA, watch faces and language packs over the JieLi link): the
 * watch's file system service, which holds the faces sent from the phone as files.
 */
public class WatchJl {

    /**
     * Whether the language pack was already synced on this connection. Reset to false on every new
     * connection (the background service) and when the main screen starts.
     */
    public static boolean IS_SYNC_LANGUAGE = false;

    private static WatchJl instance;

    private WatchJl() {
    }

    public static synchronized WatchJl getInstance() {
        if (instance == null) {
            instance = new WatchJl();
        }
        return instance;
    }

    /**
     * Deletes a face's file on the watch by its path there (the face's watchPath). The service must
     * have been started (startWatchSystem, the watch-face rcsp auth); the listener hears the start,
     * the progress and the result (0 deleted).
     */
    public void deleteWatchFace(String fatFilePath, OnFatFileProgressListener listener) {
        JlWatchManager.getInstance().deleteWatchFile(fatFilePath, listener);
    }

    /** Stops the watch's file system service when the watch-face screens are left. */
    public void releaseWatchJl() {
        JlWatchManager.getInstance().release();
    }
}
