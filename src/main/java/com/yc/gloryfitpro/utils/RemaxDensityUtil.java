package com.yc.gloryfitpro.utils;

import android.content.Context;

import com.yc.gloryfitpro.MyApplication;

/**
 * dp to pixel conversion and the screen width, rounded to the nearest pixel.
 */
public class RemaxDensityUtil {

    private RemaxDensityUtil() {
    }

    /** Uses the application context's display metrics. */
    public static int dip2px(float dpValue) {
        return dp2px(MyApplication.getContext(), dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Width of the display in pixels, in the current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
