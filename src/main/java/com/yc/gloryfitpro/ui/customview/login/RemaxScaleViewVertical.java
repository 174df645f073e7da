/*
 * Sets up a vertical ruler with 10dp spacing. Every value change is passed to the listener and
 * also becomes the accessibility text, with a centimetre unit.
 */
package com.yc.gloryfitpro.ui.customview.login;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical ruler of centimetres, larger values upwards, a labelled tick every 10 cm.
 */
public class RemaxScaleViewVertical extends RemaxScaleView {
    private OnScrollListener_Ver listener;

    public interface OnScrollListener_Ver {
        void onScaleScroll(int num);
    }

    public RemaxScaleViewVertical(Context context, AttributeSet attrs) {
        // false makes the ruler vertical, so dragging down raises the value.
        super(context, attrs, false, 10);
    }

    public void setCountScale(int current, int min, int max) {
        setScale(current, min, max);
    }

    public void setOnScrollListener_Ver(OnScrollListener_Ver listener) {
        this.listener = listener;
    }

    @Override
    String labelFor(int value) {
        return value % 10 == 0 ? String.valueOf(value) : null;
    }

    @Override
    float tickLengthFor(int value) {
        // Full-length ticks every 10 cm, three-quarter ticks at each 5, and half ticks elsewhere.
        return value % 10 == 0 ? 1f : value % 5 == 0 ? 0.75f : 0.5f;
    }

    @Override
    void onValue(int value) {
        // For example, 172 is read as "172 cm".
        setContentDescription(value + " cm");
        if (listener != null) {
            listener.onScaleScroll(value);
        }
    }
}
