package com.yc.gloryfitpro.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.yc.gloryfitpro.log.UteLog;

/**
 * Opens an app's page in an app store.
 */
public class RemaxMarketUtil {
    private static final String TAG = "RemaxMarketUtil";

    private RemaxMarketUtil() {
    }

    /**
     * @param appPkg    the app whose page is opened
     * @param marketPkg the store to open it in; "" lets the phone choose (or the user, when
     *                  several stores are installed). Without any store the page opens in the
     *                  browser.
     */
    public static void toMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // The callers may hand the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        try {
            context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            UteLog.w(TAG, "no store " + marketPkg + " for " + appPkg);
        }
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
        web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(web);
        } catch (ActivityNotFoundException e) {
            UteLog.w(TAG, "nothing opens " + appPkg);
        }
    }
}
