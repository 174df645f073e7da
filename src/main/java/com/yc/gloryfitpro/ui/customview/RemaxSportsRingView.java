/*
 * Draws a circular progress ring centred in the view: a full back circle first, then an arc in the
 * progress paint that starts at the top and sweeps the clamped percentage of 360 degrees. Ring
 * width and progress colour can be changed at runtime, and each setter only invalidates, so the
 * change shows on the next draw. The width is held in pixels, converted from dp at the display
 * density.
 */
package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a pale full circle with the progress drawn over it clockwise from the top.
 * Progress is a percentage; values above 100 draw a full ring, values below 0 an empty one.
 */
public class RemaxSportsRingView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private float ringWidthPx;

    public RemaxSportsRingView(Context context) {
        this(context, null);
    }

    public RemaxSportsRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxSportsRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default thickness is 6 dp, converted once here; setRingWidth replaces it later.
        ringWidthPx = dp(6);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#1A000000"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5A5F"));
    }

    /**
     * Multiplies dp by the display density, so 6 dp at density 2 gives 12 px.
     */
    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Ring thickness in dp. */
    public void setRingWidth(int widthDp) {
        ringWidthPx = dp(widthDp);
        invalidate();
    }

    public void setRingColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** Shows percent of the goal; a day without data passes 0. */
    public void updateProgressMainNoData(int percent) {
        progress = percent;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidthPx / 2f;
        float size = Math.min(getWidth(), getHeight());
        // A view no larger than the stroke leaves no room for a ring, so nothing is drawn at all,
        // not even the back circle.
        if (size <= ringWidthPx) {
            return;
        }
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke to keep
        // the ring inside the view. For a 100x80 px view with a 12 px stroke, size is 80 and half
        // is 6, so the oval spans 16,6 to 84,74 and the outer edge reaches 10,0 to 90,80.
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - ringWidthPx, top + size - ringWidthPx);
        backPaint.setStrokeWidth(ringWidthPx);
        progressPaint.setStrokeWidth(ringWidthPx);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // Clamped to 0–100, so 150 draws a full ring and -5 draws none. A value of 75 sweeps 270
        // degrees clockwise from -90, the top, and ends at the left side.
        int shown = Math.max(0, Math.min(100, progress));
        if (shown > 0) {
            canvas.drawArc(oval, -90, 360f * shown / 100f, false, progressPaint);
        }
    }
}
