package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The colour grid of the custom face's colour picker: as tall as all its rows, so the dialog
 * shows every colour without scrolling.
 */
public class RemaxCustomDialGridView extends GridView {

    public RemaxCustomDialGridView(Context context) {
        super(context);
    }

    public RemaxCustomDialGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
