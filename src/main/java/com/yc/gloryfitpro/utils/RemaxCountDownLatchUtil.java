package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.log.UteLog;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Lets the upload thread wait for a cloud reply that arrives on another thread: the reply's
 * callback calls {@link #myCountDown()}, the waiting thread {@link #myWait()}. A count-down that
 * comes before the wait (a reply delivered at once) is kept, so the wait then returns at once.
 * A wait gives up after {@link #WAIT_SECONDS}, so a reply that never comes (a network error,
 * where the callers do not count down) only delays the thread.
 */
public class RemaxCountDownLatchUtil {
    private static final String TAG = "RemaxCountDownLatchUtil";
    /** A little longer than the HTTP client's own timeout. */
    public static final long WAIT_SECONDS = 35;

    private static RemaxCountDownLatchUtil instance;
    private final Semaphore signals = new Semaphore(0);

    private RemaxCountDownLatchUtil() {
    }

    public static synchronized RemaxCountDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new RemaxCountDownLatchUtil();
        }
        return instance;
    }

    /** Blocks until a count-down is there (taking it), or the wait times out. */
    public void myWait() {
        try {
            if (!signals.tryAcquire(WAIT_SECONDS, TimeUnit.SECONDS)) {
                UteLog.e(TAG, "等待超时");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Releases one waiting thread, or the next one to wait. */
    public void myCountDown() {
        signals.release();
    }
}
