package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The horizontal share bars of the zone lists (heart rate, stress, mood) and the workout target:
 * a plain horizontal progress bar out of 100, drawn with the progress drawable it is given.
 */
public class SaundProgressBar extends ProgressBar {

    public SaundProgressBar(Context context) {
        this(context, null);
    }

    public SaundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
