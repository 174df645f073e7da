package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month page's bar chart: one bar per day of the month (the day's steps), labelled 1, 8, 15,
 * 22, 29; a touched bar reports its day of the month.
 */
public class RemaxDayStepMonthPanelBarView extends RemaxDayStepPanelBarView {
    private static final int MONTH_DAYS = 30;

    public RemaxDayStepMonthPanelBarView(Context context) {
        super(context);
    }

    public RemaxDayStepMonthPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int defaultBarCount() {
        return MONTH_DAYS;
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
