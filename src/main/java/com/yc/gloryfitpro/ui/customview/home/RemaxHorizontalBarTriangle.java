package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The result bar of a finished mood, stress or fatigue test: coloured segments side by side, each
 * with its label under it, and a triangle above the bar pointing at the result.
 */
public class RemaxHorizontalBarTriangle extends View {
    /** updateProgress type: the value is a mood (0 negative, 1 calm, 2 positive). */
    public static final int TYPE_MOOD = 1;
    /** updateProgress type: the value is a stress level 0..100. */
    public static final int TYPE_PRESSURE = 2;
    /** updateProgress type: the value is a fatigue level 0..100. */
    public static final int TYPE_FATIGUE = 3;

    private final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();

    private int segments;
    private String[] labels = new String[0];
    private int[] colors = new int[0];
    /** Where the triangle points, 0..1 along the bar; negative: no triangle. */
    private float position = -1f;

    public RemaxHorizontalBarTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        trianglePaint.setColor(Color.parseColor("#333333"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param type     TYPE_MOOD, TYPE_PRESSURE or TYPE_FATIGUE
     * @param count    how many segments the bar has
     * @param value    the result: a mood for TYPE_MOOD, else a level on the interval scale
     * @param interval segment edges of the level scale (count + 1 values, e.g. 0, 30, 60, 80, 100);
     *                 not used for moods, whose segments are positive, calm and negative
     * @param labels   one label per segment (missing ones are left blank)
     * @param colors   one colour per segment (missing ones are grey)
     */
    public void updateProgress(int type, int count, int value, int[] interval, String[] labels, int[] colors) {
        this.segments = Math.max(1, count);
        this.labels = labels == null ? new String[0] : labels;
        this.colors = colors == null ? new int[0] : colors;
        if (type == TYPE_MOOD) {
            // Segment 0 is positive (mood 2), the last one negative (mood 0).
            int index = segments - 1 - value;
            position = index >= 0 && index < segments ? (index + 0.5f) / segments : -1f;
        } else {
            position = levelPosition(value, interval);
        }
        invalidate();
    }

    /** Where the triangle stands now, 0..1 along the bar, or -1 when the value is off the scale. */
    public float getPosition() {
        return position;
    }

    /**
     * A level is placed inside its segment in proportion, so each segment takes the same width
     * whatever its span: 45 on 0/30/60/80/100 is half way through the second segment.
     */
    private float levelPosition(int value, int[] interval) {
        if (interval == null || interval.length < 2 || value < interval[0] || value > interval[interval.length - 1]) {
            return -1f;
        }
        int n = Math.min(segments, interval.length - 1);
        for (int i = 0; i < n; i++) {
            boolean last = i == n - 1;
            if (value < interval[i + 1] || last) {
                float span = Math.max(1, interval[i + 1] - interval[i]);
                float inside = Math.min(1f, (value - interval[i]) / span);
                return (i + inside) / n;
            }
        }
        return -1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments <= 0 || getWidth() <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float triangleHeight = 8 * density;
        float barTop = getPaddingTop() + triangleHeight + 2 * density;
        float barBottom = barTop + 8 * density;
        float segment = width / segments;
        for (int i = 0; i < segments; i++) {
            segmentPaint.setColor(i < colors.length ? colors[i] : Color.LTGRAY);
            canvas.drawRect(left + i * segment, barTop, left + (i + 1) * segment - density, barBottom, segmentPaint);
            if (i < labels.length && labels[i] != null) {
                canvas.drawText(labels[i], left + i * segment + segment / 2f, barBottom + textPaint.getTextSize() + 4 * density, textPaint);
            }
        }
        if (position >= 0f) {
            float x = left + width * position;
            triangle.reset();
            triangle.moveTo(x - triangleHeight / 2f, getPaddingTop());
            triangle.lineTo(x + triangleHeight / 2f, getPaddingTop());
            triangle.lineTo(x, getPaddingTop() + triangleHeight);
            triangle.close();
            canvas.drawPath(triangle, trianglePaint);
        }
    }
}
