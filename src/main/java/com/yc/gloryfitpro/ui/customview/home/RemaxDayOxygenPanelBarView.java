/*
 * Turns a day's SpO2 records into minute-and-value readings for the shared day chart, which draws
 * them and handles touch; this class supplies only the bar colour and the 70 to 100 scale.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SpO2 readings of one day, on a scale of 70 % to 100 %.
 */
public class RemaxDayOxygenPanelBarView extends RemaxDayReadingPanelBarView {

    public RemaxDayOxygenPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<RemaxOxygenInfo> list) {
        List<Reading> readings = new ArrayList<>();
        if (list != null) {
            for (RemaxOxygenInfo info : list) {
                readings.add(new Reading(info.getTime(), info.getOxygenValue()));
            }
        }
        setReadings(readings);
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#3FA9F5");
    }

    @Override
    protected float minValue() {
        // Bars start at 70, so a value of 85 fills (85-70)/30, half the chart height, and any
        // value at or below 70 shows only the 2dp minimum bar.
        return 70f;
    }

    @Override
    protected float maxValue() {
        return 100f;
    }
}
