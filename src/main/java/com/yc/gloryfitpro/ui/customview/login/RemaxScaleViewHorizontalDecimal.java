/*
 * Provides a ruler with 28dp spacing and a label on every tick. setHasDecimal switches the labels
 * between tenths and plain numbers; the listener and the accessibility text receive the same whole
 * value that the ruler reports.
 */
package com.yc.gloryfitpro.ui.customview.login;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Short horizontal ruler with every tick labelled: tenths (0..9, shown as 0.0..0.9) when it has
 * decimals, else plain numbers (months 1..12).
 */
public class RemaxScaleViewHorizontalDecimal extends RemaxScaleView {
    private boolean hasDecimal;
    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }

    public RemaxScaleViewHorizontalDecimal(Context context, AttributeSet attrs) {
        // Wider spacing than the other rulers, because every tick carries a label.
        super(context, attrs, true, 28);
    }

    public void setHasDecimal(boolean hasDecimal) {
        this.hasDecimal = hasDecimal;
        // Redraws so every label switches format at once.
        invalidate();
    }

    public void setCountScale(int current, int min, int max) {
        setScale(current, min, max);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    String labelFor(int value) {
        // For example, 5 is shown as "0.5" with decimals and as "5" without.
        return hasDecimal ? "0." + value : String.valueOf(value);
    }

    @Override
    void onValue(int value) {
        // The accessibility text reads the same string as the tick under the mark.
        setContentDescription(labelFor(value));
        if (listener != null) {
            listener.onScaleScroll(value);
        }
    }
}
