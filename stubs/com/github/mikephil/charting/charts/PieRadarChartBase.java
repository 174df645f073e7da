/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a round chart with a start angle. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    /** Start angle in degrees, clockwise from 3 o'clock (270 is the top). */
    protected float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    /** Least room around the circle in dp. */
    protected float mMinOffset = 0f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Kept; this stand-in does not turn the chart by dragging (the app switches it off). */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setMinOffset(float minOffsetDp) {
        mMinOffset = minOffsetDp;
        invalidate();
    }

    public float getMinOffset() {
        return mMinOffset;
    }
}
