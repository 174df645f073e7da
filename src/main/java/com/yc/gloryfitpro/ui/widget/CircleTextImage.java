package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Round avatar for a contact without a photo: a filled circle with the first character of the
 * name in the middle. The circle's colour follows the name, so one contact always gets the same
 * colour.
 */
public class CircleTextImage extends View {
    private static final int[] COLORS = {
            0xFF5C9DFF, 0xFF2EB872, 0xFFFF8A3D, 0xFFE2574C, 0xFF9B6BDF, 0xFF29B6C6, 0xFFF2B33D, 0xFF7A8A99
    };

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The character drawn; empty draws the circle only.
     */
    private String text = "";

    public CircleTextImage(Context context) {
        this(context, null);
    }

    public CircleTextImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(COLORS[0]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Shows the first character of name (upper-cased) on a circle coloured after the name. A null
     * or empty name leaves a plain circle.
     */
    public void setText4CircleImage(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (TextUtils.isEmpty(trimmed)) {
            text = "";
            circlePaint.setColor(COLORS[0]);
        } else {
            // A whole code point, so a name starting with an emoji or a supplementary character
            // is not cut in half.
            int end = trimmed.offsetByCodePoints(0, 1);
            text = trimmed.substring(0, end).toUpperCase(Locale.getDefault());
            circlePaint.setColor(COLORS[Math.abs(trimmed.hashCode() % COLORS.length)]);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (!text.isEmpty()) {
            textPaint.setTextSize(radius);
            // Centre the glyphs vertically on the circle's middle.
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = cy - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, cx, baseline, textPaint);
        }
    }
}
