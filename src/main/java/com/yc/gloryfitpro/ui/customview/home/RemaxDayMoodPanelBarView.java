package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mood readings of one day. A mood is 0 (negative), 1 (calm) or 2 (positive); the bar is as tall
 * as the mood and the touch read-out names it (array_mood_status lists positive, calm, negative).
 */
public class RemaxDayMoodPanelBarView extends RemaxDayReadingPanelBarView {

    public RemaxDayMoodPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<MoodPressureFatigueInfo> list) {
        List<Reading> readings = new ArrayList<>();
        if (list != null) {
            for (MoodPressureFatigueInfo info : list) {
                // Bars start at -1 so that a negative mood (0) still shows.
                readings.add(new Reading(info.getTime(), info.getMoodValue()));
            }
        }
        setReadings(readings);
    }

    @Override
    protected String valueText(float value) {
        String[] names = getResources().getStringArray(R.array.array_mood_status);
        int index = 2 - Math.round(value);
        return index >= 0 && index < names.length ? names[index] : String.valueOf(Math.round(value));
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#2EB872");
    }

    @Override
    protected float minValue() {
        return -1f;
    }

    @Override
    protected float maxValue() {
        return 2f;
    }
}
