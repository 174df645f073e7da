/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): what a line chart reads from a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    /** Line width in dp. */
    float getLineWidth();

    /** Dash of the line, null for a solid line. */
    DashPathEffect getDashPathEffect();

    /** Dash of the highlight line, null for a solid line. */
    DashPathEffect getDashPathEffectHighlight();

    boolean isDrawFilledEnabled();

    int getFillColor();

    /** Drawn under the line instead of the fill colour when set. */
    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    /** Circle radius in dp. */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();
}
