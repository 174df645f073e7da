package com.yc.gloryfitpro.ui.customview.login;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal ruler of whole values (weight, birth year) with a labelled tick every 10.
 */
public class RemaxScaleViewHorizontal extends RemaxScaleView {
    /** What the values are, for the accessibility text: 1 year, 2 kilograms, 3 pounds. */
    private int scaleType;
    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    public RemaxScaleViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs, true, 10);
    }

    /**
     * @param current the value put under the mark (clamped into min..max)
     * @param type    1 years, 2 kilograms, 3 pounds
     */
    public void setCountScale(int current, int min, int max, int type) {
        scaleType = type;
        setScale(current, min, max);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    String labelFor(int value) {
        return value % 10 == 0 ? String.valueOf(value) : null;
    }

    @Override
    float tickLengthFor(int value) {
        return value % 10 == 0 ? 1f : value % 5 == 0 ? 0.75f : 0.5f;
    }

    @Override
    void onValue(int value) {
        String unit = scaleType == 2 ? " kg" : scaleType == 3 ? " lb" : "";
        setContentDescription(value + unit);
        if (listener != null) {
            listener.onScaleScroll(value);
        }
    }
}
