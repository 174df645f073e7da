/*
 * Draws a sleep stage bar: a light grey track fills the padded area, then the four stage shares
 * are laid over it from left to right, each starting where the one before ended. The shares come
 * in through updateSleepStatusProgress, which keeps a copy, and reset clears them, so only the
 * track remains; either call triggers a redraw. Whatever the shares do not cover stays
 * track-coloured.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;

/**
 * One horizontal bar split into the night's stage shares, in the order the sleep day page gives
 * them: deep, awake, light, REM. reset (a night without sleep) leaves the empty track.
 */
public class RemaxSleepStatusHorizontalBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One paint per stage, indexed like the shares: 0 deep, 1 awake, 2 light, 3 REM.
     */
    private final Paint[] partPaints = new Paint[4];
    private final RectF rect = new RectF();
    /**
     * Empty until the first update, so a fresh bar draws only the track.
     */
    private float[] parts = new float[0];

    public RemaxSleepStatusHorizontalBar(Context context) {
        this(context, null);
    }

    public RemaxSleepStatusHorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        // The order of these colour resources fixes which share gets which colour, so it must
        // match the order of the shares.
        int[] colors = {R.color.sleep_deep, R.color.sleep_active, R.color.sleep_shallow, R.color.sleep_rem};
        for (int i = 0; i < partPaints.length; i++) {
            partPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            partPaints[i].setColor(ContextCompat.getColor(context, colors[i]));
        }
    }

    /** Shares of the night (fractions of 1), deep, awake, light, REM. */
    public void updateSleepStatusProgress(float[] progress) {
        // A copy, so the caller changing its array afterwards does not alter what is drawn.
        parts = progress == null ? new float[0] : progress.clone();
        invalidate();
    }

    public void reset() {
        parts = new float[0];
        invalidate();
    }

    /** Without a fixed height the bar is 10dp tall. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // With wrap_content the bar takes 10dp; an exact height from the layout wins over it.
        int height = resolveSize((int) (10 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when padding leaves no room.
        if (right <= left || bottom <= top) {
            return;
        }
        rect.set(left, top, right, bottom);
        canvas.drawRect(rect, trackPaint);
        float x = left;
        // Shares beyond the fourth are ignored, as there is no paint for them.
        for (int i = 0; i < parts.length && i < partPaints.length; i++) {
            // Each share is clamped to 0..1 of the full width; for example, on 200px {0.25, 0.1,
            // 0.5, 0.1} gives deep 0..50, awake 50..70, light 70..170, REM 170..190, with 10px of
            // track left.
            float w = (right - left) * Math.max(0f, Math.min(1f, parts[i]));
            // If the shares add up to more than 1, the last parts are cut off at the right edge.
            rect.set(x, top, Math.min(right, x + w), bottom);
            canvas.drawRect(rect, partPaints[i]);
            x += w;
        }
    }
}
