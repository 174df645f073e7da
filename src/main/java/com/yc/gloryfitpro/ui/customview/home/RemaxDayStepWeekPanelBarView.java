package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;

/**
 * The week page's bar chart: seven bars, Sunday to Saturday (the week the step and sleep pages
 * use), each the day's steps and labelled with the short day name.
 */
public class RemaxDayStepWeekPanelBarView extends RemaxDayStepPanelBarView {
    private static final int WEEK_DAYS = 7;

    public RemaxDayStepWeekPanelBarView(Context context) {
        super(context);
    }

    public RemaxDayStepWeekPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int defaultBarCount() {
        return WEEK_DAYS;
    }

    @Override
    protected String axisLabel(int index) {
        return dayName(index);
    }

    @Override
    protected String touchLabel(int index) {
        return dayName(index);
    }

    /** Index 0 is Sunday; the short weekday names are indexed 1 (Sunday) to 7 (Saturday). */
    static String dayName(int index) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int i = index % WEEK_DAYS + 1;
        return i < names.length ? names[i] : String.valueOf(index + 1);
    }
}
