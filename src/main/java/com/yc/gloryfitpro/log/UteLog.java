/*
 * Thin static wrappers over android.util.Log: one-argument calls log under the fixed tag below,
 * and two-argument calls under the caller's tag. Warnings have only the two-argument form.
 */
package com.yc.gloryfitpro.log;

import android.util.Log;

/**
 * App log. One-argument calls use the default tag; two-argument calls take (tag, msg).
 */
public class UteLog {
    /**
     * The tag used by every one-argument call.
     */
    private static final String TAG = "gloryfitpro";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
