package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.yc.gloryfitpro.R;

/**
 * The bubble over a selected point of the heart-rate day chart: the reading's time (the entry's x,
 * minutes of the day) and its rate (the entry's y), centred above the point.
 */
public class RateMarkerView extends MarkerView {
    private final RemaxCustomRateXValueFormatter timeFormatter = new RemaxCustomRateXValueFormatter(true);
    private final TextView tvTime;
    private final TextView tvValue;

    /** layoutResource holds the two texts tv_marker_time and tv_marker_value. */
    public RateMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvTime = findViewById(R.id.tv_marker_time);
        tvValue = findViewById(R.id.tv_marker_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvTime.setText(timeFormatter.getFormattedValue(e.getX(), null));
        tvValue.setText(String.valueOf(Math.round(e.getY())));
        // Measured after the texts change, so the bubble fits them.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
