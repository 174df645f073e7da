/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the one data set of a pie chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet != null ? Collections.singletonList(dataSet) : null);
    }

    /** The data set, or null when none was given. */
    public IPieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }
}
