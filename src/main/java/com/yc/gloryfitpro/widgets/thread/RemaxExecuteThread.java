package com.yc.gloryfitpro.widgets.thread;

import com.yc.gloryfitpro.log.UteLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for short watch calls that must not run on the caller's thread (such as
 * streaming the phone's GPS fixes to the watch every second); the tasks run one after the other
 * in the order they were given.
 */
public class RemaxExecuteThread {

    private static final String TAG = "ExecuteThread--";
    private static volatile RemaxExecuteThread instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RemaxExecuteThread");
        thread.setDaemon(true);
        return thread;
    });

    private RemaxExecuteThread() {
    }

    public static RemaxExecuteThread getInstance() {
        if (instance == null) {
            synchronized (RemaxExecuteThread.class) {
                if (instance == null) {
                    instance = new RemaxExecuteThread();
                }
            }
        }
        return instance;
    }

    /** Queues the task; an exception it throws is logged and does not stop later tasks. */
    public void startThread(Runnable runnable) {
        executor.execute(() -> {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                UteLog.e(TAG, "task failed: " + e);
            }
        });
    }
}
