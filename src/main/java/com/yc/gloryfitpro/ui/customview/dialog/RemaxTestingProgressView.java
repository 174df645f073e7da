/*
 * Draws expanding, fading rings while an infinite ValueAnimator runs. start() creates the
 * animator, whose updates store a 0–1 phase and request a redraw; onDraw turns that phase into
 * ring radii and alpha; stop() or detaching cancels it. The animator field doubles as the running
 * flag read by isRunning() and onDraw.
 */
package com.yc.gloryfitpro.ui.customview.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "Measuring" animation: rings grow out of the centre and fade while start() runs.
 */
public class RemaxTestingProgressView extends View {
    private static final int RINGS = 3;
    private static final long PERIOD_MS = 1500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public RemaxTestingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#2EB872"));
    }

    public void start() {
        // A second start() while running is ignored, so only one animator ever drives phase.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting phase and redrawing with animator null makes onDraw skip the rings, which
        // blanks the view.
        phase = 0f;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            // Rings sit a third of a cycle apart. At phase 0.5 they are at 0.5, 0.833 and 0.167 of
            // maxRadius, and each wraps back to the centre once it passes 1.
            float p = (phase + i / (float) RINGS) % 1f;
            // Alpha falls as the ring grows, so rings vanish at the edge; p 0.5 gives 127.
            ringPaint.setAlpha((int) (255 * (1f - p)));
            canvas.drawCircle(cx, cy, maxRadius * p, ringPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinite animator so it stops redrawing a view that is no longer on screen.
        stop();
        super.onDetachedFromWindow();
    }
}
