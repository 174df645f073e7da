/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a vertical axis (left or right) of a chart. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Whether the labels are drawn beside the chart area or inside it. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position != null ? position : YAxisLabelPosition.OUTSIDE_CHART;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }
}
