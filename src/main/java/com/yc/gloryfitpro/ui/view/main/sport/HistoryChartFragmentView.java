package com.yc.gloryfitpro.ui.view.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The charts tab of one workout. dataType is one of the presenter's DATA_TYPE_ values (0 heart
 * rate, 1 pace, 2 speed, 3 cadence, 4 stroke rate, 5 altitude).
 */
public interface HistoryChartFragmentView extends BaseView {

    /** One line chart: x in seconds since the first sample (minX..maxX), y from 0 to maxY. */
    void showChartView(int dataType, ArrayList<Entry> yVals, int minX, int maxX, int maxY);

    /** The two figures under a chart (for altitude: the highest and the lowest). */
    void showMaxAndAagValue(int dataType, String maxValue, String avgValue);

    /** The share of samples in the five heart-rate zones, in percent (index 0 lowest zone). */
    void showHeartRatePieChart(List<Integer> percentData);

    /** A chart without samples is hidden. */
    void hideItemView(int dataType);
}
