/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): turns an axis value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    /** The label for value on axis (axis may be null when called outside a chart). */
    String getFormattedValue(float value, AxisBase axis);
}
