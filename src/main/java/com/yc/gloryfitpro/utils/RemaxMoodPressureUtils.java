/*
 * Maps pressure-measurement error codes 241 to 246 to localized end-reason strings and shows the
 * match as a short toast through RemaxToastUtils.
 */
package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;

public class RemaxMoodPressureUtils {

    public static void showPressureError(Context ctx, int errorCode) {
        String result = "";
        switch (errorCode) {
            case 241:
                result = ctx.getString(R.string.mood_ending_reason_1);
                break;
            case 242:
                result = ctx.getString(R.string.mood_ending_reason_3);
                break;
            case 243:
                result = ctx.getString(R.string.mood_ending_reason_4);
                break;
            case 244:
                result = ctx.getString(R.string.mood_ending_reason_5);
                break;
            case 245:
                result = ctx.getString(R.string.mood_ending_reason_6);
                break;
            case 246:
                result = ctx.getString(R.string.mood_ending_reason_7);
                break;
        }
        // For any other code result stays empty, so no toast is shown.
        if (!TextUtils.isEmpty(result)) {
            RemaxToastUtils.showShort(ctx, result);
        }
    }
}
