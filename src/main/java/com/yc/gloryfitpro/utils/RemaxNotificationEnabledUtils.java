/*
 * Reports whether this app's own package is among the enabled notification listener packages that
 * NotificationManagerCompat returns, and logs the result.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.yc.gloryfitpro.log.UteLog;

import java.util.Set;

public class RemaxNotificationEnabledUtils {
    private static RemaxNotificationEnabledUtils instance;

    public static RemaxNotificationEnabledUtils getInstance() {
        if (instance == null) {
            instance = new RemaxNotificationEnabledUtils();
        }
        return instance;
    }

    public boolean isEnabled(Context context) {
        boolean isEnabled = false;
        Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
        // Only an exact match of this app's package name counts.
        if (packageNames.contains(context.getPackageName())) {
            isEnabled = true;
        }
        UteLog.w("Notification", "通知权限开关 = " + isEnabled);
        return isEnabled;
    }
}
