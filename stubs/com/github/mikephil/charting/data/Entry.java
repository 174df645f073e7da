/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): one point (x, y) of a chart. */
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {
    private final float mX;

    public Entry(float x, float y) {
        super(y);
        mX = x;
    }

    public float getX() {
        return mX;
    }

    @Override
    public String toString() {
        return "Entry, x: " + mX + " y: " + getY();
    }
}
