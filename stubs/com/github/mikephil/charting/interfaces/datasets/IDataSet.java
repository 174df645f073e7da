/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): what a chart reads from any data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    /** The first colour of the set. */
    int getColor();

    /** The colour of entry index; the colours repeat when there are fewer colours than entries. */
    int getColor(int index);

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    /** Size of the value texts in dp. */
    float getValueTextSize();

    void setValueTextSize(float size);
}
