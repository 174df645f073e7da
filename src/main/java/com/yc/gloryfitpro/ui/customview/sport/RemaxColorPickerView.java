/*
 * Two stacked gradient strips share one HSV array. onSizeChanged splits the height into the strips
 * and builds the rainbow shader. A touch writes the hue or the brightness into the array. When the
 * hue changes, the brightness strip's shader is rebuilt. onDraw places a white marker on each
 * strip from the same array. Saturation stays at 1 because no code here writes it.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker of the custom share card: a rainbow strip (hue from left to right) over a
 * brightness strip (dark to full); a touch on either picks that hue or brightness and the listener
 * gets the colour as HSV (saturation full).
 */
public class RemaxColorPickerView extends View {

    /** Told each colour the user points at. */
    public interface OnColorChangedListener {
        /** hsv: hue 0..360, saturation and value 0..1. */
        void onColorChange(float[] mColors);
    }

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hueRect = new RectF();
    private final RectF valueRect = new RectF();
    /**
     * Starts at red with full saturation and brightness; the listener gets copies of this array.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private OnColorChangedListener listener;

    public RemaxColorPickerView(Context context) {
        this(context, null);
    }

    public RemaxColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
        markPaint.setColor(Color.WHITE);
        setMinimumHeight((int) (96 * getResources().getDisplayMetrics().density));
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gap is an eighth of the height and each strip gets half of the rest. For h = 160 the
        // gap is 20, the hue strip covers 0 to 70 and the brightness strip covers 90 to 160.
        float gap = h / 8f;
        hueRect.set(0, 0, w, (h - gap) / 2f);
        valueRect.set(0, hueRect.bottom + gap, w, h);
        // Seven stops at 0, 60, up to 360 degrees. The last stop is red again, so the strip runs
        // through every hue. With null positions the stops are evenly spaced.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        // The brightness gradient depends on the width just set, so it is rebuilt here too.
        updateValueShader();
    }

    private void updateValueShader() {
        // Before the first layout the rectangle is empty, so no gradient is built.
        if (valueRect.width() <= 0) {
            return;
        }
        // The gradient runs from black to the current hue at full brightness. Its colour follows
        // the hue, so every hue change must rebuild it.
        valuePaint.setShader(new LinearGradient(0, 0, valueRect.width(), 0, Color.BLACK,
                Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(hueRect, huePaint);
        canvas.drawRect(valueRect, valuePaint);
        // The marker sits at the same share of the width as the hue has of 360; hue 180 on a 400
        // px strip is at 200.
        float hueX = hsv[0] / 360f * hueRect.width();
        canvas.drawLine(hueX, hueRect.top, hueX, hueRect.bottom, markPaint);
        float valueX = hsv[2] * valueRect.width();
        canvas.drawLine(valueX, valueRect.top, valueX, valueRect.bottom, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions, such as cancel, get the default View handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // x becomes a share of the full width, clamped to 0 to 1, so a drag past either edge pins
        // to that end. x = 300 on a 400 px view gives 0.75, which is hue 270 or brightness 0.75.
        float share = getWidth() > 0 ? Math.max(0f, Math.min(1f, event.getX() / getWidth())) : 0f;
        // Only touches down to the hue strip's bottom set the hue. Anything lower, including the
        // gap, sets the brightness.
        if (event.getY() <= hueRect.bottom) {
            hsv[0] = share * 360f;
            // Recolours the brightness strip for the new hue.
            updateValueShader();
        } else {
            hsv[2] = share;
        }
        invalidate();
        if (listener != null) {
            // The listener gets a copy, so keeping or changing it never alters the view's own
            // state.
            listener.onColorChange(hsv.clone());
        }
        // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }
}
