/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a value (y) of a chart. */
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private final float mY;

    protected BaseEntry(float y) {
        mY = y;
    }

    public float getY() {
        return mY;
    }
}
