package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice wave of the voice dialog: a row of rounded bars, highest in the middle, whose height
 * follows the loudness of the recording. Each addVoiceSize raises the wave to that loudness; a
 * handler lets it sink back between two sizes and makes it ripple. quit() must be called when the
 * wave is no longer needed, so the handler lets go of the view.
 */
public class WXVoiceButton extends View {
    private static final int BAR_COUNT = 9;
    private static final int BAR_COLOR = 0xFF2EB872;
    /** One animation step every this many ms. */
    private static final long FRAME_MS = 40;
    /** Share of the level lost at each step while no new size comes. */
    private static final float DECAY = 0.9f;
    /** Bars never fall below this share of the height, so the wave stays visible in silence. */
    private static final float MIN_SHARE = 0.12f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private Handler handler = new Handler(Looper.getMainLooper());
    /** Current loudness 0..1. */
    private float level;
    /** Steps drawn so far; moves the ripple along the bars. */
    private int phase;
    private boolean quit;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            level *= DECAY;
            phase++;
            invalidate();
            if (handler != null && level > 0.01f) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public WXVoiceButton(Context context) {
        this(context, null);
    }

    public WXVoiceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WXVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(BAR_COLOR);
    }

    /** The loudness of the latest piece of the recording in percent; values outside 0..100 are clamped. */
    public void addVoiceSize(int voiceSize) {
        if (quit) {
            return;
        }
        float size = Math.max(0, Math.min(100, voiceSize)) / 100f;
        // A louder piece lifts the wave at once; a quieter one lets it sink at its own pace.
        level = Math.max(level, size);
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    /** Stops the animation and drops the handler; later sizes are ignored. */
    public void quit() {
        quit = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Bars and gaps share the width equally.
        float slot = w / (float) (BAR_COUNT * 2 - 1);
        float cy = getPaddingTop() + h / 2f;
        int middle = BAR_COUNT / 2;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Highest in the middle, lower towards the ends, rippling with the phase.
            float shape = 1f - Math.abs(i - middle) / (float) (middle + 1);
            float ripple = 0.75f + 0.25f * (float) Math.sin((phase + i) * 0.9);
            float share = Math.max(MIN_SHARE, level * shape * ripple);
            float half = h * share / 2f;
            float left = getPaddingLeft() + i * 2 * slot;
            bar.set(left, cy - half, left + slot, cy + half);
            canvas.drawRoundRect(bar, slot / 2f, slot / 2f, barPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeCallbacks(frame);
        }
        super.onDetachedFromWindow();
    }
}
