package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.MyApplication;

/**
 * Reads app resources (strings, arrays, colors, drawables) through the application context, so
 * presenters and models can get texts without holding an activity.
 */
public class RemaxStringUtil {
    private static RemaxStringUtil instance;

    private RemaxStringUtil() {
    }

    public static synchronized RemaxStringUtil getInstance() {
        if (instance == null) {
            instance = new RemaxStringUtil();
        }
        return instance;
    }

    private Context getContext() {
        return MyApplication.getContext();
    }

    public String getStringResources(int resId) {
        return getContext().getString(resId);
    }

    public String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    /**
     * Color value (not id) of a color resource, ready for setTextColor and the like.
     */
    public int getColorRes(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    /**
     * An array resource whose entries are colors (literal values or @color references), as
     * color values in array order.
     */
    public int[] getColorArray(int arrayResId) {
        TypedArray typedArray = getContext().getResources().obtainTypedArray(arrayResId);
        int[] colors = new int[typedArray.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        return colors;
    }

    public Drawable getDrawableResources(int drawableResId) {
        return ContextCompat.getDrawable(getContext(), drawableResId);
    }
}
