/*
 * Turns a day's stress records into minute-and-value readings for the shared day chart, which
 * draws them and handles touch; this class supplies only the bar colour and the 0 to 100 scale.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stress readings of one day (1 to 100).
 */
public class RemaxDayPressurePanelBarView extends RemaxDayReadingPanelBarView {

    public RemaxDayPressurePanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<MoodPressureFatigueInfo> list) {
        List<Reading> readings = new ArrayList<>();
        if (list != null) {
            for (MoodPressureFatigueInfo info : list) {
                readings.add(new Reading(info.getTime(), info.getPressureValue()));
            }
        }
        setReadings(readings);
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#F5A623");
    }

    @Override
    protected float minValue() {
        // With the scale starting at 0, a stress value of 25 fills 25/100 of the chart height, and
        // a value of 0 still shows the 2dp minimum bar.
        return 0f;
    }

    @Override
    protected float maxValue() {
        return 100f;
    }
}
