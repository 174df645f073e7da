package com.yc.gloryfitpro.ui.widget.wheel;

import java.util.Locale;

/**
 * max - min + 1 numbers: item i is min + i * step, so the range min..max counts items, not values
 * (the callers' form: (2000, 2028, 1000) is 2000..30000 in 29 items, item 6 is 8000; with step 1
 * it is simply min..max). With twoDigits the numbers are shown with a leading zero (09).
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final int step;
    private final boolean twoDigits;

    public NumericWheelAdapter(int minValue, int maxValue, int step) {
        this(minValue, maxValue, step, false);
    }

    public NumericWheelAdapter(int minValue, int maxValue, int step, boolean twoDigits) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step <= 0 ? 1 : step;
        this.twoDigits = twoDigits;
    }

    @Override
    public int getItemsCount() {
        if (maxValue < minValue) {
            return 0;
        }
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index * step;
        return twoDigits ? String.format(Locale.US, "%02d", value) : String.valueOf(value);
    }

    @Override
    public int getMaximumLength() {
        int last = minValue + (getItemsCount() - 1) * step;
        int len = Math.max(String.valueOf(Math.abs(last)).length(), String.valueOf(Math.abs(minValue)).length());
        if (minValue < 0) {
            len++;
        }
        return twoDigits ? Math.max(len, 2) : len;
    }
}
