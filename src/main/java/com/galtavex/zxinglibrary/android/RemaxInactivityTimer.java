package com.galtavex.zxinglibrary.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan, so a forgotten screen does not keep
 * the camera running. The time counts only while the screen is resumed.
 */
public final class RemaxInactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;
    private boolean shutdown;

    public RemaxInactivityTimer(Activity activity) {
        finishTask = activity::finish;
    }

    /** Something happened (a code was read): the five minutes start again. */
    public void onActivity() {
        handler.removeCallbacks(finishTask);
        if (!shutdown) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(finishTask);
    }

    /** The screen is going away: the timer stops for good. */
    public void shutdown() {
        shutdown = true;
        handler.removeCallbacks(finishTask);
    }
}
