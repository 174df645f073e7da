package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.listener.ViewTouchListener;

/**
 * The sleep week page's chart: one stacked bar per day, Sunday to Saturday, built from the day's
 * stage minutes (deep at the bottom, then light, REM and awake), as tall as its share of the
 * longest night. A finger on a bar reports its day and its total as hours and minutes; lifting the
 * finger dismisses the read-out. The month subclass draws one bar per day of the month.
 */
public class RemaxDaySleepWeekPanelBarView extends RemaxTouchBarView {

    /**
     * One day's minutes by stage, in the order the presenters fill them: 0 awake, 1 REM, 2 light,
     * 3 deep.
     */
    public static class SleepItem {
        private final int[] times = new int[4];

        public SleepItem(int[] stageMinutes) {
            if (stageMinutes != null) {
                for (int i = 0; i < times.length && i < stageMinutes.length; i++) {
                    times[i] = Math.max(0, stageMinutes[i]);
                }
            }
        }

        int minutes(int stage) {
            return times[stage];
        }

        int total() {
            return times[0] + times[1] + times[2] + times[3];
        }
    }

    /** Drawing order from the bottom: deep, light, REM, awake. */
    private static final int[] STACK = {3, 2, 1, 0};

    private final Paint[] stagePaints = new Paint[4];
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private SleepItem[] items = new SleepItem[0];
    private ViewTouchListener touchListener;

    public RemaxDaySleepWeekPanelBarView(Context context) {
        this(context, null);
    }

    public RemaxDaySleepWeekPanelBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxDaySleepWeekPanelBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] colors = {R.color.sleep_active, R.color.sleep_rem, R.color.sleep_shallow, R.color.sleep_deep};
        for (int i = 0; i < stagePaints.length; i++) {
            stagePaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            stagePaints[i].setColor(ContextCompat.getColor(context, colors[i]));
        }
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(dp(1));
        selectedPaint.setColor(Color.parseColor("#33000000"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Bars drawn when there is no data. */
    protected int emptyBarCount() {
        return 7;
    }

    /** The days to draw, one bar each; null (no sleep in the period) draws empty days. */
    public void update(SleepItem[] sleepItems) {
        if (sleepItems == null) {
            items = new SleepItem[emptyBarCount()];
        } else {
            items = sleepItems.clone();
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = new SleepItem(null);
            }
        }
        selected = -1;
        invalidate();
    }

    public void setTouchListener(ViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** Text under bar index, or null for none: the day name here. */
    protected String axisLabel(int index) {
        return RemaxDayStepWeekPanelBarView.dayName(index);
    }

    protected String touchLabel(int index) {
        return RemaxDayStepWeekPanelBarView.dayName(index);
    }

    private String valueText(int index) {
        int total = items[index].total();
        return String.format("%d%s%d%s", total / 60, getContext().getString(R.string.time_unit_hour),
                total % 60, getContext().getString(R.string.time_unit_minute));
    }

    private float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(1, items.length);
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
        if (items.length == 0 || getWidth() <= 0) {
            return;
        }
        float labelHeight = textPaint.getTextSize() + dp(6);
        float top = getPaddingTop() + dp(4);
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        float slot = slotWidth();
        int max = 0;
        for (SleepItem item : items) {
            max = Math.max(max, item.total());
        }
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, axisPaint);
        float barWidth = slot * 0.6f;
        for (int i = 0; i < items.length; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            if (i == selected) {
                rect.set(cx - slot / 2f, top, cx + slot / 2f, bottom);
                canvas.drawRect(rect, selectedPaint);
            }
            if (max > 0) {
                float y = bottom;
                for (int stage : STACK) {
                    int m = items[i].minutes(stage);
                    if (m <= 0) {
                        continue;
                    }
                    float h = (bottom - top) * m / max;
                    rect.set(cx - barWidth / 2f, y - h, cx + barWidth / 2f, y);
                    canvas.drawRect(rect, stagePaints[stage]);
                    y -= h;
                }
            }
            String label = axisLabel(i);
            if (label != null) {
                canvas.drawText(label, cx, getHeight() - getPaddingBottom() - dp(2), textPaint);
            }
        }
    }

    @Override
    protected boolean hasBars() {
        return items.length > 0;
    }

    @Override
    protected int barAt(float x) {
        int index = (int) ((x - getPaddingLeft()) / slotWidth());
        return Math.max(0, Math.min(items.length - 1, index));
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
