/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the helper the app asks for the Android version. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    /** API level of the phone. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
