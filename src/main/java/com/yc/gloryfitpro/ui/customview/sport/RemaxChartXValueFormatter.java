package com.yc.gloryfitpro.ui.customview.sport;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * X labels of the workout charts: the time since the first sample as mm:ss, or H:mm:ss from an
 * hour on. The values are seconds, or minutes when isSecond is false.
 */
public class RemaxChartXValueFormatter implements IAxisValueFormatter {

    private final boolean isSecond;

    public RemaxChartXValueFormatter(boolean isSecond) {
        this.isSecond = isSecond;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long seconds = Math.max(0, Math.round(isSecond ? value : value * 60));
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
