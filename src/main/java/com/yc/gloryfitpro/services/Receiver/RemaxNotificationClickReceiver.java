package com.yc.gloryfitpro.services.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yc.gloryfitpro.log.UteLog;

/**
 * Taps on (and dismissals of) the find-phone and training-reminder notification. It hands them on
 * to the background service as "action_notification_notice_gloryfitpro", which stops the ringing
 * and opens the app.
 */
public class RemaxNotificationClickReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_NOTICE = "action_notification_notice_gloryfitpro";

    @Override
    public void onReceive(Context context, Intent intent) {
        UteLog.i("RemaxNotificationClickReceiver onReceive");
        Intent notice = new Intent(ACTION_NOTIFICATION_NOTICE);
        notice.setPackage(context.getPackageName());
        context.sendBroadcast(notice);
    }
}
