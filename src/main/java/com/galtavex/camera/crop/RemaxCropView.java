package com.galtavex.camera.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of the crop screen with the crop window over it: a centred square of 80% of the
 * shorter side, the picture outside it dimmed and the window framed in white.
 */
public class RemaxCropView extends AppCompatImageView {
    private static final float WINDOW_SHARE = 0.8f;
    private static final int DIM_COLOR = 0x99000000;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF window = new RectF();
    private final Path outside = new Path();

    public RemaxCropView(Context context) {
        this(context, null);
    }

    public RemaxCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        dimPaint.setColor(DIM_COLOR);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float side = Math.min(w, h) * WINDOW_SHARE;
        window.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        // The view minus the window, filled with the dim colour.
        outside.reset();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, w, h, Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(window, framePaint);
    }
}
