/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): what a pie chart reads from a pie data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    /** Gap between slices in dp. */
    float getSliceSpace();

    int getValueLineColor();

    /** Where the line to an outside value starts, in percent of the radius. */
    float getValueLinePart1OffsetPercentage();

    PieDataSet.ValuePosition getYValuePosition();
}
