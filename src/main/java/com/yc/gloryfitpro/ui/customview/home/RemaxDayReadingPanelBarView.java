package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Day chart of single readings (SpO2, stress, mood, fatigue, temperature): the day runs from
 * 00:00 to 24:00 left to right, every reading is a bar from the bottom of the value range up to
 * its value at its minute of the day. A finger on the chart reports the nearest reading to the
 * touch listener (its time and value as text) and lifting it calls dismiss. Subclasses give the
 * value range and how a value is written.
 */
public abstract class RemaxDayReadingPanelBarView extends RemaxTouchBarView {
    private static final int MINUTES_OF_DAY = 24 * 60;

    /** One reading: minute of the day and value. */
    protected static final class Reading {
        final int minute;
        final float value;

        public Reading(int minute, float value) {
            this.minute = minute;
            this.value = value;
        }
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Reading> readings = new ArrayList<>();
    private ViewTouchListener touchListener;

    public RemaxDayReadingPanelBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(barColor());
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The bars' colour. */
    protected abstract int barColor();

    /** Lowest value of the vertical scale (bars start here). */
    protected abstract float minValue();

    /** Highest value of the vertical scale. */
    protected abstract float maxValue();

    /** A value as the touch read-out writes it. */
    protected String valueText(float value) {
        return String.valueOf(Math.round(value));
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Replaces the readings; the subclasses' update methods call this. */
    protected void setReadings(List<Reading> list) {
        readings.clear();
        if (list != null) {
            readings.addAll(list);
        }
        selected = -1;
        invalidate();
    }

    /** How many readings the chart shows. */
    public int getReadingCount() {
        return readings.size();
    }

    public void setTouchListener(ViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    private float chartLeft() {
        return getPaddingLeft() + dp(4);
    }

    private float chartWidth() {
        return getWidth() - getPaddingRight() - dp(4) - chartLeft();
    }

    private float xOf(int minute) {
        return chartLeft() + chartWidth() * Math.max(0, Math.min(MINUTES_OF_DAY, minute)) / MINUTES_OF_DAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float labelHeight = textPaint.getTextSize() + dp(6);
        float top = getPaddingTop() + dp(4);
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        canvas.drawLine(chartLeft(), bottom, chartLeft() + chartWidth(), bottom, axisPaint);
        for (int hour = 0; hour <= 24; hour += 6) {
            canvas.drawText(String.format(Locale.US, "%02d:00", hour), xOf(hour * 60),
                    getHeight() - getPaddingBottom() - dp(2), textPaint);
        }
        float range = Math.max(1f, maxValue() - minValue());
        float barWidth = dp(4);
        barPaint.setStrokeWidth(barWidth);
        selectedPaint.setStrokeWidth(barWidth);
        for (int i = 0; i < readings.size(); i++) {
            Reading r = readings.get(i);
            float share = Math.max(0f, Math.min(1f, (r.value - minValue()) / range));
            float h = Math.max(dp(2), (bottom - top) * share);
            float x = xOf(r.minute);
            canvas.drawLine(x, bottom, x, bottom - h, i == selected ? selectedPaint : barPaint);
        }
    }

    /** Index of the reading nearest to x, or -1 with none. */
    private int nearest(float x) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < readings.size(); i++) {
            float d = Math.abs(xOf(readings.get(i).minute) - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected boolean hasBars() {
        return !readings.isEmpty();
    }

    @Override
    protected int barAt(float x) {
        return nearest(x);
    }

    @Override
    protected void onBarSelected(int index) {
        Reading r = readings.get(index);
        if (touchListener != null) {
            touchListener.onResult(RemaxTimeFormatUtils.minuteToTimeString(r.minute), valueText(r.value));
        }
    }

    @Override
    protected void onBarReleased() {
        if (touchListener != null) {
            touchListener.dismiss();
        }
    }
}
