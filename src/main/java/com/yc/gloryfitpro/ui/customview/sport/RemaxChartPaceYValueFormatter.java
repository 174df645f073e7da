package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

/**
 * Y labels of the pace charts: a pace as m'ss". The values are seconds, or minutes when isSecond
 * is false.
 */
public class RemaxChartPaceYValueFormatter implements IAxisValueFormatter {

    private final boolean isSecond;

    public RemaxChartPaceYValueFormatter(boolean isSecond) {
        this.isSecond = isSecond;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return RemaxSportUtil.getMinutePace(Math.round(isSecond ? value : value * 60));
    }
}
