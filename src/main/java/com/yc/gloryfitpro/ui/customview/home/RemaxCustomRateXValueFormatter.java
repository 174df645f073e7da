package com.yc.gloryfitpro.ui.customview.home;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

/**
 * X labels of the heart-rate day chart, whose values are minutes of the day: "HH:mm". The end of
 * the day (1440) reads "24:00" when showDayEndAs24 is set, else "00:00".
 */
public class RemaxCustomRateXValueFormatter implements IAxisValueFormatter {
    private static final int DAY_MINUTES = 24 * 60;

    private final boolean showDayEndAs24;

    public RemaxCustomRateXValueFormatter(boolean showDayEndAs24) {
        this.showDayEndAs24 = showDayEndAs24;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int minute = Math.round(value);
        if (showDayEndAs24 && minute == DAY_MINUTES) {
            return "24:00";
        }
        return RemaxCalendarUtil.minToTime(((minute % DAY_MINUTES) + DAY_MINUTES) % DAY_MINUTES);
    }
}
