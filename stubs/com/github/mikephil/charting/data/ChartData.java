/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the data sets a chart draws and their common value-text settings. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> mDataSets;
    private IValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? new ArrayList<>(dataSets) : new ArrayList<>();
    }

    public List<T> getDataSets() {
        return Collections.unmodifiableList(mDataSets);
    }

    /** Shows or hides the value texts of every data set. */
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    /** Formats the value texts of every data set; null draws the plain number. */
    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Value text size in dp for every data set. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /** The entry a highlight points at, or null when it points nowhere. */
    public Entry getEntryForHighlight(Highlight h) {
        if (h == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mDataSets.size()) {
            return null;
        }
        T set = mDataSets.get(h.getDataSetIndex());
        if (h.getEntryIndex() < 0 || h.getEntryIndex() >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(h.getEntryIndex());
    }
}
