/*
 * Draws the image clipped to a rounded rectangle with a 10dp corner radius, then strokes a 2dp
 * border along the same outline unless the border colour is exactly Color.TRANSPARENT. The
 * constructor converts both sizes to pixels for the screen density. setBorderColor changes only
 * the paint and asks for a redraw, and onDraw reads that colour to decide whether to draw the
 * border.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture with rounded corners and a border around it (the background styles of the custom
 * share card; the chosen one gets a coloured border, the others a transparent one).
 */
public class RemaxCornerImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;
    private final float borderWidth;

    public RemaxCornerImageView(Context context) {
        this(context, null);
    }

    public RemaxCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /** The border's colour (transparent: no border). */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bounds and clipPath are reused fields, rebuilt from the current size on each draw, so a
        // resize is picked up without allocating in onDraw.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save/restore keeps the clip to the image only; without the restore the border would be
        // clipped as well.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderPaint.getColor() != Color.TRANSPARENT) {
            // A stroke is centred on its path, so the border rectangle is inset by half the width
            // to keep it inside the view. At density 3, borderWidth is 6px, so a 300x200 view gets
            // a border from (3,3) to (297,197).
            float half = borderWidth / 2f;
            bounds.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        }
    }
}
