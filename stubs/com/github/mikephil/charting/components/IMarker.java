/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a view a chart draws at the highlighted value. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Shift of the marker from the value's point, in px. */
    MPPointF getOffset();

    /** Called with the highlighted entry before every draw. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the value at (posX, posY) px. */
    void draw(Canvas canvas, float posX, float posY);
}
