/*
 * Draws a progress ring centred in the view. A full-circle track and a progress arc share one
 * square oval, which onDraw rebuilds from the current size on every frame. setProgress clamps the
 * value and invalidate() then triggers a redraw. The two paints have equal stroke widths, so the
 * arc lies exactly over the track.
 */
package com.yc.gloryfitpro.ui.customview.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the firmware update's ball: a grey track and an arc for the progress (0 to 100,
 * drawn clockwise from the top) in the ring colour.
 */
public class RemaxOtaRingView extends View {
    private static final int TRACK_COLOR = 0xFFE6E6E6;
    private static final int DEFAULT_RING_COLOR = 0xFF2EB872;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always 0 to 100, because setProgress clamps it.
     */
    private int progress;

    public RemaxOtaRingView(Context context) {
        this(context, null);
    }

    public RemaxOtaRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxOtaRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float width = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(TRACK_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(DEFAULT_RING_COLOR);
    }

    /** The progress in percent; values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setRingProgressColor(int color) {
        ringPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the square's bounds.
        float inset = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        // E.g. a 200x160 view with a 12px stroke: size 160, left 26, top 6, oval from (26, 6) to
        // (174, 154).
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 starts the arc at the top, and each percent adds 3.6 degrees, so 25 sweeps 90
        // degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
    }
}
