package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sleep month page's chart: the week chart's stacked bars, one per day of the month, labelled
 * 1, 8, 15, 22, 29; a touched bar reports its day of the month.
 */
public class RemaxDaySleepMonthPanelBarView extends RemaxDaySleepWeekPanelBarView {

    /** One day's minutes by stage: 0 awake, 1 REM, 2 light, 3 deep. */
    public static class SleepItem extends RemaxDaySleepWeekPanelBarView.SleepItem {
        public SleepItem(int[] stageMinutes) {
            super(stageMinutes);
        }
    }

    public RemaxDaySleepMonthPanelBarView(Context context) {
        super(context);
    }

    public RemaxDaySleepMonthPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int emptyBarCount() {
        return 30;
    }

    /** The days of the month to draw; null (no sleep that month) draws empty days. */
    public void update(SleepItem[] sleepItems) {
        super.update(sleepItems);
    }

    @Override
    protected String axisLabel(int index) {
        return index % 7 == 0 ? String.valueOf(index + 1) : null;
    }

    @Override
    protected String touchLabel(int index) {
        return String.valueOf(index + 1);
    }
}
