/*
 * Turns drags and flings into a pixel offset along a ruler and maps that offset to a whole value,
 * one tickSpacing per value. Touch moves the offset through moveBy, which clamps it to the range
 * and reports a changed value. A fast release starts an OverScroller fling that computeScroll
 * feeds back into moveBy frame by frame. Every gesture ends in settle, which snaps to the nearest
 * tick. onDraw places the ticks relative to the centre mark using the same offset.
 */
package com.yc.gloryfitpro.ui.customview.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A ruler the user drags under a fixed centre mark; the tick under the mark is the value. One tick
 * per whole value between min and max. Horizontal rulers grow to the right, vertical ones grow
 * upwards. The subclasses give the tick labels and pass the value on to their own listener: while
 * dragging and flinging each time it changes, and once after each setCountScale (posted, so it
 * arrives after the caller's setup code has run).
 */
abstract class RemaxScaleView extends View {
    private final boolean horizontal;
    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Taken from ViewConfiguration in scaled pixels, so drag start and fling speed thresholds
     * follow the device's standard touch behaviour.
     */
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocityTracker;

    private int min = 0, max = 100;
    /** Distance in pixels from the min tick to the centre mark. */
    private float offset;
    /**
     * Reset by setScale, so the next value counts as new and is reported.
     */
    private int lastReported = Integer.MIN_VALUE;
    private float lastTouch, downTouch;
    private boolean dragging;
    /**
     * Scroller position at the previous frame; a fling starts at 0, so the difference is the
     * pixels travelled since then.
     */
    private int lastScrollerPos;

    /**
     * A single instance, so setScale can remove a still-pending report before posting a new one;
     * quick successive setScale calls then report only once.
     */
    private final Runnable reportCurrent = () -> report(true);

    RemaxScaleView(Context context, AttributeSet attrs, boolean horizontal, float tickSpacingDp) {
        super(context, attrs);
        this.horizontal = horizontal;
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 10dp at density 3 gives 30px per value.
        tickSpacing = tickSpacingDp * density;
        tickPaint.setColor(Color.parseColor("#B1B1B1"));
        tickPaint.setStrokeWidth(1.5f * density);
        markPaint.setColor(Color.parseColor("#3F8BD3"));
        markPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        // Uses scaledDensity so the labels follow the user's font size setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    /** Text under a labelled tick, or null for a tick without a label. */
    abstract String labelFor(int value);

    /** Tick length as a share of the full length: labelled ticks are long. */
    float tickLengthFor(int value) {
        return labelFor(value) != null ? 1f : 0.5f;
    }

    /** Passes the value on to the subclass's listener. */
    abstract void onValue(int value);

    /** Sets the range and puts value (clamped into it) under the mark. */
    void setScale(int value, int min, int max) {
        scroller.forceFinished(true);
        this.min = min;
        // A max below min is raised to min, so the range is never negative and the offset limit is
        // at least 0.
        this.max = Math.max(min, max);
        // For example, value 65, min 30 and 30px spacing give an offset of 1050.
        offset = (clamp(value) - this.min) * tickSpacing;
        lastReported = Integer.MIN_VALUE;
        removeCallbacks(reportCurrent);
        post(reportCurrent);
        invalidate();
    }

    /** The value under the centre mark. */
    int getValue() {
        // Rounds to the nearest tick: offset 1060 gives 1060 / 30 = 35.3, rounded to 35, so 30 +
        // 35 = 65.
        return clamp(min + Math.round(offset / tickSpacing));
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    private void report(boolean always) {
        int v = getValue();
        // setScale forces a report; touch and fling report only when the value actually changed.
        if (always || v != lastReported) {
            lastReported = v;
            onValue(v);
        }
    }

    private void moveBy(float pixels) {
        // Clamped to 0..(max − min) × spacing, so dragging past either end stops at the min or max
        // tick.
        offset = Math.max(0, Math.min((max - min) * tickSpacing, offset + pixels));
        report(false);
        invalidate();
    }

    /** Finger movement towards larger values (left for horizontal, down for vertical). */
    private float along(MotionEvent e) {
        // Negating x means a finger moving left yields a positive difference, which raises the
        // offset and so the value.
        return horizontal ? -e.getX() : e.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling so the finger catches the ruler.
                scroller.forceFinished(true);
                lastTouch = downTouch = along(event);
                dragging = false;
                if (getParent() != null) {
                    // Keeps scrolling parents or pagers from taking the gesture away while the
                    // ruler is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float pos = along(event);
                // Movement within the touch slop is dropped, because lastTouch is updated on every
                // move; only movement after the slop is passed shifts the ruler.
                if (!dragging && Math.abs(pos - downTouch) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(pos - lastTouch);
                }
                lastTouch = pos;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float pos = along(event);
                if (dragging) {
                    moveBy(pos - lastTouch);
                }
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                // Uses the same sign convention as along, so a positive velocity means towards
                // larger values.
                float v = horizontal ? -velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                recycleTracker();
                if (Math.abs(v) > minFling) {
                    lastScrollerPos = 0;
                    // The fling runs on the y axis as a one-dimensional counter starting at 0,
                    // with wide bounds so the scroller itself never stops it; the ruler's ends are
                    // enforced in computeScroll.
                    scroller.fling(0, 0, 0, (int) v, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    // A slow release just snaps to the nearest tick.
                    settle();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture gets no fling and is snapped in place.
                recycleTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Lines the nearest tick up with the mark. */
    private void settle() {
        offset = (getValue() - min) * tickSpacing;
        report(false);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // View calls this on every draw; returning while idle keeps settle, and its invalidate,
        // from looping endlessly.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int pos = scroller.getCurrY();
            moveBy(pos - lastScrollerPos);
            lastScrollerPos = pos;
            float end = (max - min) * tickSpacing;
            // moveBy has already clamped the offset at an end, so the fling is stopped there
            // instead of running on.
            if (offset <= 0 || offset >= end) {
                scroller.forceFinished(true);
            }
        }
        if (scroller.isFinished()) {
            // When the fling ends, the ruler snaps and the final value is reported.
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w, h;
        if (horizontal) {
            // Defaults are 320×80dp for a horizontal ruler and 110×320dp for a vertical one;
            // resolveSize lets exact or tighter layout sizes win.
            w = resolveSize((int) (320 * density), widthMeasureSpec);
            h = resolveSize((int) (80 * density), heightMeasureSpec);
        } else {
            w = resolveSize((int) (110 * density), widthMeasureSpec);
            h = resolveSize((int) (320 * density), heightMeasureSpec);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float centre = horizontal ? w / 2f : h / 2f;
        float length = horizontal ? h : w;
        float fullTick = length * 0.45f;
        // The number of ticks drawn on each side of the middle value, plus two for partly visible
        // ticks at the edges; for example, a 480px centre with 30px spacing gives 18.
        int visible = (int) (centre / tickSpacing) + 2;
        int mid = getValue();
        // The part of the offset past the middle value's whole position: offset 1060, mid 65 and
        // min 30 give 10, so every tick is drawn 10px towards smaller positions.
        float shift = offset - (mid - min) * tickSpacing;
        for (int v = mid - visible; v <= mid + visible; v++) {
            if (v < min || v > max) {
                continue;
            }
            float along = centre + (v - mid) * tickSpacing - shift;
            float tick = fullTick * tickLengthFor(v);
            String label = labelFor(v);
            if (horizontal) {
                canvas.drawLine(along, 0, along, tick, tickPaint);
                if (label != null) {
                    canvas.drawText(label, along, fullTick + textPaint.getTextSize() * 1.3f, textPaint);
                }
            } else {
                // Larger values are drawn higher up.
                float y = 2 * centre - along;
                // Vertical ticks run inward from the right edge.
                canvas.drawLine(w - tick, y, w, y, tickPaint);
                if (label != null) {
                    // The label is centred in the space left of the longest tick, and its baseline
                    // is moved down by a third of the text size so it sits roughly level with the
                    // tick.
                    canvas.drawText(label, (w - fullTick) / 2f, y + textPaint.getTextSize() / 3f, textPaint);
                }
            }
        }
        if (horizontal) {
            // Drawn after the ticks so the mark lies on top, and 1.2 times longer than the longest
            // tick.
            canvas.drawLine(centre, 0, centre, fullTick * 1.2f, markPaint);
        } else {
            canvas.drawLine(w - fullTick * 1.2f, centre, w, centre, markPaint);
        }
    }
}
