/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): turns a drawn data value into its text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    /** value is the entry's y, or its share in percent when a pie chart uses percent values. */
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
