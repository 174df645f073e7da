package com.yc.gloryfitpro.utils.gpsstatus;

/**
 * What the phone's GPS receiver is doing, as RemaxGpsStatusProxy reports it on the main thread.
 */
public interface RemaxGpsStatusListener {

    /** The receiver started searching. */
    void onStart();

    /** The receiver stopped. */
    void onStop();

    /** A position fix is held. */
    void onFixed();

    /** No fix for a while (or the receiver lost it). */
    void onUnFixed();

    /**
     * count satellites are used in the fix; progress is the same as a share of a good fix
     * (8 satellites or more is 100).
     */
    void onSignalStrength(int count, int progress);
}
