/*
 * Draws a ring gauge for a percentage held in one field. setProgress clamps the value at zero and
 * requests a redraw. onMeasure asks for a 120 dp square, bounded by the parent. onDraw then fits a
 * square oval inside the view and draws the track, the capped arc and the uncapped number, in that
 * order.
 */
package com.yc.gloryfitpro.ui.customview.mime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The training plan's progress ring: a grey track and an arc from the top, clockwise, for the
 * part of the day's goal reached, with the percentage in the middle. Progress is 0 to 100; more
 * than 100 (goal exceeded) shows a full ring.
 */
public class RemaxTrainCircleProgressView extends View {
    /**
     * The preferred side in dp, used when the parent leaves the size open; the parent's limits
     * still cut it down.
     */
    private static final int DEFAULT_SIZE_DP = 120;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RemaxTrainCircleProgressView(Context context) {
        this(context, null);
    }

    public RemaxTrainCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The track and the arc share one stroke width, so the arc covers the track exactly.
        float stroke = dp(8);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2FBF71"));
        textPaint.setColor(Color.parseColor("#222222"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(18));
    }

    /** Percent of the goal reached; negative values count as 0. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(DEFAULT_SIZE_DP);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(size, heightMeasureSpec);
        // The height never exceeds the width. An exact width of 200 px with an open height at
        // density 3 gives 200 x min(200, 360), which is 200 x 200.
        setMeasuredDimension(w, Math.min(w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of each stroke falls outside the path, so the circle is inset by that much to stay
        // inside the view.
        float half = trackPaint.getStrokeWidth() / 2;
        // A 300 x 300 view with a 24 px stroke gives d = 276 and an oval from 12 to 288.
        float d = Math.min(getWidth(), getHeight()) - 2 * half;
        if (d <= 0) {
            return;
        }
        float left = (getWidth() - d) / 2;
        float top = (getHeight() - d) / 2;
        oval.set(left, top, left + d, top + d);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, which is twelve o'clock. Its sweep is 360 times the
        // capped percent, so 25 gives 90 degrees. The label below keeps the uncapped value, so 130
        // shows a full ring and "130%".
        canvas.drawArc(oval, -90, 360f * Math.min(progress, 100) / 100f, false, arcPaint);
        // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down by half the glyph height, which centres the text vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }

    /**
     * Converts dp to pixels with the display density.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
