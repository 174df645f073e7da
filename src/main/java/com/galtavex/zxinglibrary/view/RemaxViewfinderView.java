package com.galtavex.zxinglibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galtavex.zxinglibrary.bean.RemaxZxingConfig;
import com.galtavex.zxinglibrary.camera.RemaxCameraManager;

/**
 * Drawn over the camera preview while the camera is open: the screen dimmed around a centred
 * square scan window, green corner marks on the window and a line sweeping down through it.
 */
public final class RemaxViewfinderView extends View {
    /** The window's side as a share of the view's shorter side. */
    private static final float WINDOW_SHARE = 0.65f;
    private static final int MASK_COLOR = 0x60000000;
    private static final int MARK_COLOR = 0xFF2EB872;
    private static final long SWEEP_MS = 2000;

    private final Paint maskPaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect window = new Rect();
    private final float density;
    private RemaxCameraManager cameraManager;
    private ValueAnimator sweep;
    /** Where the line is, 0 (top of the window) to 1 (bottom). */
    private float sweepShare;
    private boolean stopped;

    public RemaxViewfinderView(Context context) {
        this(context, null);
    }

    public RemaxViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(MASK_COLOR);
        markPaint.setColor(MARK_COLOR);
    }

    /** The scan screen's options; they hold only beep and vibrate, so the drawing stays the same. */
    public void setZxingConfig(RemaxZxingConfig config) {
        invalidate();
    }

    /** The camera whose preview this view covers; nothing is drawn while it is closed. */
    public void setCameraManager(RemaxCameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    /** Draws the view again, e.g. once the camera has opened. */
    public void drawViewfinder() {
        invalidate();
    }

    /** Stops the sweeping line for good (the screen is closing). */
    public void stopAnimator() {
        stopped = true;
        if (sweep != null) {
            sweep.cancel();
            sweep = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || cameraManager == null || !cameraManager.isOpen()) {
            return;
        }
        int side = (int) (Math.min(w, h) * WINDOW_SHARE);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        window.set(left, top, left + side, top + side);

        // The mask around the window: above, left, right, below.
        canvas.drawRect(0, 0, w, window.top, maskPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, maskPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, maskPaint);
        canvas.drawRect(0, window.bottom, w, h, maskPaint);

        // An L at each corner of the window.
        float len = 20 * density;
        float thick = 4 * density;
        drawCorner(canvas, window.left, window.top, len, thick, 1, 1);
        drawCorner(canvas, window.right, window.top, len, thick, -1, 1);
        drawCorner(canvas, window.left, window.bottom, len, thick, 1, -1);
        drawCorner(canvas, window.right, window.bottom, len, thick, -1, -1);

        float lineY = window.top + thick + (window.height() - 2 * thick) * sweepShare;
        canvas.drawRect(window.left + thick, lineY - density, window.right - thick, lineY + density, markPaint);
        startSweep();
    }

    /** dx and dy (1 or -1) point from the corner into the window. */
    private void drawCorner(Canvas canvas, float x, float y, float len, float thick, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * len), Math.min(y, y + dy * thick),
                Math.max(x, x + dx * len), Math.max(y, y + dy * thick), markPaint);
        canvas.drawRect(Math.min(x, x + dx * thick), Math.min(y, y + dy * len),
                Math.max(x, x + dx * thick), Math.max(y, y + dy * len), markPaint);
    }

    private void startSweep() {
        if (stopped || sweep != null) {
            return;
        }
        sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(SWEEP_MS);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(animation -> {
            sweepShare = (float) animation.getAnimatedValue();
            invalidate();
        });
        sweep.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
