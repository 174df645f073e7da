package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round button of the workout screens that acts only when held (finish the workout, unlock the
 * screen): while it is pressed a ring fills up around it over PRESS_DURATION_MS; when the ring is
 * full the listener's onFinish is called. Let go earlier (or a plain tap), the ring empties and
 * the listener is asked to show the "press and hold" hint.
 */
public class RemaxLongPressToFinishButton extends View {

    /** How long the button must be held. */
    public static final long PRESS_DURATION_MS = 1500;
    private static final long FRAME_MS = 16;

    /** Told what a press on the button came to. */
    public interface OnFinishListener {
        /** Held long enough. */
        void onFinish();

        /** Let go too early; bLongPress true: show the hint to press and hold. */
        void onLongPressTip(boolean bLongPress);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private OnFinishListener listener;
    private long pressStart;
    private boolean pressing;
    /** 0 to 1, how far the ring is filled. */
    private float progress;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!pressing) {
                return;
            }
            progress = Math.min(1f, (SystemClock.uptimeMillis() - pressStart) / (float) PRESS_DURATION_MS);
            invalidate();
            if (progress >= 1f) {
                pressing = false;
                progress = 0f;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RemaxLongPressToFinishButton(Context context) {
        this(context, null);
    }

    public RemaxLongPressToFinishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#F2574C"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    /** circleColor fills the button, ringColor draws the progress ring. */
    public void setCircleColor(int circleColor, int ringColor) {
        circlePaint.setColor(circleColor);
        ringPaint.setColor(ringColor);
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                pressStart = SystemClock.uptimeMillis();
                progress = 0f;
                removeCallbacks(frame);
                postDelayed(frame, FRAME_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressing) {
                    pressing = false;
                    removeCallbacks(frame);
                    progress = 0f;
                    invalidate();
                    if (listener != null) {
                        listener.onLongPressTip(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // a tap alone never finishes: it only brings the hint
        super.performClick();
        if (listener != null) {
            listener.onLongPressTip(true);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        pressing = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 16f;
        ringPaint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (progress > 0f) {
            ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(ringBounds, -90f, 360f * progress, false, ringPaint);
        }
    }
}
