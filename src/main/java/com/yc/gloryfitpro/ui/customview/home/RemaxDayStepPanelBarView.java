package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yc.gloryfitpro.listener.ViewTouchListener;

import java.util.Locale;

/**
 * Bar chart of the step pages: one bar per value given to update, as tall as its share of the
 * largest value, with axis labels under some bars. The day page gives 24 hourly sums; the week and
 * month subclasses label the bars as days. A finger on the chart reports the bar under it to the
 * touch listener (label and value) and lifts with dismiss.
 */
public class RemaxDayStepPanelBarView extends RemaxTouchBarView {
    private static final int HOURS = 24;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int[] values;
    private ViewTouchListener touchListener;

    public RemaxDayStepPanelBarView(Context context) {
        this(context, null);
    }

    public RemaxDayStepPanelBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxDayStepPanelBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.parseColor("#FFB13D"));
        selectedPaint.setColor(Color.parseColor("#FF7A00"));
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        values = new int[defaultBarCount()];
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Bars shown before the first update (an empty day: 24 hours). */
    protected int defaultBarCount() {
        return HOURS;
    }

    /** The values to draw, one bar each; null draws an empty chart. */
    public void update(int[] data) {
        values = data == null ? new int[defaultBarCount()] : data.clone();
        selected = -1;
        invalidate();
    }

    public void setTouchListener(ViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** Text under bar index, or null for none: every sixth hour here. */
    protected String axisLabel(int index) {
        return index % 6 == 0 || index == values.length - 1 ? String.format(Locale.US, "%02d:00", index) : null;
    }

    /** What the touch listener gets as the time of bar index: its hour, e.g. "08:00-09:00". */
    protected String touchLabel(int index) {
        return String.format(Locale.US, "%02d:00-%02d:00", index, index + 1);
    }

    protected String valueText(int index) {
        return String.valueOf(values[index]);
    }

    private float labelHeight() {
        return textPaint.getTextSize() + dp(6);
    }

    private float slotWidth() {
        int n = Math.max(1, values.length);
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
    }

    /** Without a fixed height the chart is 160dp tall. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(160), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = values.length;
        if (n == 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop() + dp(4);
        float bottom = getHeight() - getPaddingBottom() - labelHeight();
        float slot = slotWidth();
        int max = 0;
        for (int v : values) {
            max = Math.max(max, v);
        }
        canvas.drawLine(left, bottom, getWidth() - getPaddingRight(), bottom, axisPaint);
        float barWidth = slot * 0.6f;
        float radius = barWidth / 2f;
        for (int i = 0; i < n; i++) {
            float cx = left + slot * i + slot / 2f;
            if (max > 0 && values[i] > 0) {
                float h = Math.max(dp(2), (bottom - top) * values[i] / max);
                rect.set(cx - barWidth / 2f, bottom - h, cx + barWidth / 2f, bottom);
                canvas.drawRoundRect(rect, radius, radius, i == selected ? selectedPaint : barPaint);
            }
            String label = axisLabel(i);
            if (label != null) {
                canvas.drawText(label, cx, getHeight() - getPaddingBottom() - dp(2), textPaint);
            }
        }
    }

    @Override
    protected boolean hasBars() {
        return values.length > 0;
    }

    @Override
    protected int barAt(float x) {
        int index = (int) ((x - getPaddingLeft()) / slotWidth());
        return Math.max(0, Math.min(values.length - 1, index));
    }

    @Override
    protected void onBarSelected(int index) {
        if (touchListener != null) {
            touchListener.onResult(touchLabel(index), valueText(index));
        }
    }

    @Override
    protected void onBarReleased() {
        if (touchListener != null) {
            touchListener.dismiss();
        }
    }
}
