package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the main thread. An empty text shows nothing. The application context is used, so a
 * toast may outlive the screen that asked for it.
 */
public class RemaxToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private RemaxToastUtils() {
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) return;
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) return;
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(appContext, text, duration).show());
        }
    }
}
