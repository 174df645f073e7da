package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Live pulse wave (PPG) of the EL blood-pressure test and calibration: the latest samples scroll
 * from right to left, scaled to their own minimum and maximum. startThread starts redrawing about
 * 25 times a second on the view's looper, stopThread ends it (call it in onDestroy).
 */
public class RemaxEcgBpView extends View {
    /** Samples kept on screen: about six seconds at the watch's 81 Hz. */
    private static final int CAPACITY = 486;
    private static final long FRAME_MS = 40;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] samples = new int[CAPACITY];
    private int count;
    private int next;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RemaxEcgBpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#E8505B"));
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Adds a block of samples; null adds nothing. */
    public synchronized void addData(List<Integer> data) {
        if (data == null) {
            return;
        }
        for (Integer v : data) {
            if (v == null) {
                continue;
            }
            samples[next] = v;
            next = (next + 1) % CAPACITY;
            count = Math.min(CAPACITY, count + 1);
        }
    }

    /** How many samples the wave holds now (at most the screen's capacity). */
    public synchronized int getSampleCount() {
        return count;
    }

    public void startThread() {
        if (running) {
            return;
        }
        running = true;
        post(frame);
    }

    public void stopThread() {
        running = false;
        removeCallbacks(frame);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < 2 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        int first = (next - count + CAPACITY) % CAPACITY;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            int v = samples[(first + i) % CAPACITY];
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float range = Math.max(1, max - min);
        float step = getWidth() / (float) (CAPACITY - 1);
        float offset = (CAPACITY - count) * step;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        path.reset();
        for (int i = 0; i < count; i++) {
            int v = samples[(first + i) % CAPACITY];
            float x = offset + i * step;
            float y = getPaddingTop() + h - h * (v - min) / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, wavePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopThread();
        super.onDetachedFromWindow();
    }
}
