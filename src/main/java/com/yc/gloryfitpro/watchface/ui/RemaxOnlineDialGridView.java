package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of watch faces that is as tall as all its rows, for use inside a scrolling page (the page
 * scrolls, not the grid).
 */
public class RemaxOnlineDialGridView extends GridView {

    public RemaxOnlineDialGridView(Context context) {
        super(context);
    }

    public RemaxOnlineDialGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
