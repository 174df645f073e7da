package com.yc.gloryfitpro.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Registers receivers on the application context, so they outlive the screen or service that
 * registered them until unregistered.
 */
public class RemaxRegisterReceiverUtils {

    private RemaxRegisterReceiverUtils() {
    }

    /**
     * From API 33 a receiver registered at run time must say whether other apps may reach it. The
     * app's receivers only take the system's broadcasts and the app's own (also those its
     * PendingIntents send), so they are not exported.
     */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = MyApplication.getContext();
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** A receiver that is not (or no longer) registered is ignored. */
    public static void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            MyApplication.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            UteLog.i("unregisterReceiver: not registered " + e.getMessage());
        }
    }
}
