package com.yc.gloryfitpro.utils.connect;

import android.os.SystemClock;

import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Keeps the background reconnect in check: reconnect requests closer together than 5 s are
 * dropped (a watch out of reach answers a connect at once with a disconnect, which would ask for
 * the next one straight away), and the service's 20-second check turns a lasting disconnect into a
 * reconnect and a connect that hangs into a disconnect (whose callback reconnects).
 */
public class RemaxTimerReconnectUtils {

    /** Reconnects closer together than this are dropped. */
    private static final long MIN_RECONNECT_INTERVAL_MS = 5 * 1000;

    private static RemaxTimerReconnectUtils instance;

    /** When the last reconnect was let through (elapsed realtime), 0 before the first. */
    private long lastReconnectTime;
    /** The link state the previous check saw. */
    private int lastCheckState = -1;

    /** What the periodic check asks the service to do. */
    public interface CheckListener {
        /** The link has hung in "connecting" since the previous check: drop it. */
        void disconnect();

        /** The link is down: connect again. */
        void reconnect();
    }

    private RemaxTimerReconnectUtils() {
    }

    public static synchronized RemaxTimerReconnectUtils getInstance() {
        if (instance == null) {
            instance = new RemaxTimerReconnectUtils();
        }
        return instance;
    }

    /**
     * Whether a reconnect asked for now comes too soon after the last one let through. When it
     * does not, it counts as the last one from now on.
     *
     * @param connected the link state as last published (0 disconnected, 1 connecting, 2 connected,
     *                  3 Bluetooth off)
     */
    public synchronized boolean isConnectTooFast(int connected) {
        long now = SystemClock.elapsedRealtime();
        if (lastReconnectTime != 0 && now - lastReconnectTime < MIN_RECONNECT_INTERVAL_MS) {
            UteLog.i("isConnectTooFast state = " + connected + ", " + (now - lastReconnectTime) + " ms after the last");
            return true;
        }
        lastReconnectTime = now;
        return false;
    }

    /**
     * The periodic check. A disconnected link is reconnected unless the app dropped it on purpose
     * (ConstantScan.isManualDisconnect); a link still "connecting" at two checks in a row is
     * dropped. Connected or Bluetooth off needs nothing.
     */
    public synchronized void checkConnectState(int connected, CheckListener listener) {
        int previous = lastCheckState;
        lastCheckState = connected;
        if (connected == 0) {
            if (!ConstantScan.isManualDisconnect) {
                listener.reconnect();
            }
        } else if (connected == 1 && previous == 1) {
            lastCheckState = -1;
            listener.disconnect();
        }
    }
}
