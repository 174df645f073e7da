/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): one slice of a pie chart, its value and label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value) {
        this(value, (String) null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
