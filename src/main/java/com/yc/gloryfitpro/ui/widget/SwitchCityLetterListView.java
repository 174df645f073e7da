/*
 * Draws a vertical column of letters, by default from the letter_city array resource, each centred
 * in an equal slice of the view's height, and turns touches into the slice under the finger. Down
 * and move report a newly touched letter to the registered listener and mark it as chosen. Up
 * clears the choice and the translucent background shown during a press. setLetter swaps the
 * letter set and redraws.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * 字母列表控件
 *
 */
public class SwitchCityLetterListView extends View {
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    String[] letters = null;
    /**
     * Index of the letter last reported to the listener, or -1 when no press is active. It makes
     * each letter fire only once while the finger stays in its slice.
     */
    int choose = -1;
    Paint paint = new Paint();
    /**
     * True between ACTION_DOWN and ACTION_UP, so onDraw tints the background during a press.
     */
    boolean showBkg = false;

    public SwitchCityLetterListView(Context context) {
        super(context);
        letters = RemaxStringUtil.getInstance().getStringArray(R.array.letter_city);
    }

    public SwitchCityLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters = RemaxStringUtil.getInstance().getStringArray(R.array.letter_city);
    }

    public SwitchCityLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        letters = RemaxStringUtil.getInstance().getStringArray(R.array.letter_city);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 520 with 26 letters gives slices of 20 px, and leftover
        // pixels stay unused at the bottom. letters must hold at least one entry, or this divides
        // by zero.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // Paint settings are set again on every pass because reset() at the end of the loop
            // clears them.
            paint.setColor(Color.parseColor("#8c8c8c"));
            paint.setTextSize(26);
            paint.setAntiAlias(true);
            // Centres the text horizontally by subtracting half its measured width. yPos is the
            // slice midpoint used as the text baseline, for example slice 2 with 20 px slices
            // gives y=50.
            float xPos = width / 2.0F - paint.measureText(letters[i]) / 2.0F;
            float yPos = singleHeight * i + singleHeight / 2.0F;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldChoose = choose;
        // The listener is read once into a local, so the same one is used throughout this event.
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Maps the touch Y to a slice index. For example, y=95 on a 520 px view with 26 letters
        // gives 95/520*26=4.75, truncated to 4. A touch below the view gives an index of at least
        // letters.length, and one far enough above gives a negative index; the bounds checks below
        // drop both.
        int c = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // The listener fires only for a letter different from the last reported one and
                // only when a listener is set. Otherwise choose stays unchanged.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {
                        listener.onTouchingLetterChanged(letters[c]);
                        choose = c;
                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // While dragging, each new slice the finger enters is reported once.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {
                        listener.onTouchingLetterChanged(letters[c]);
                        choose = c;
                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Resetting choose to -1 lets the next press report its first letter even if it is
                // the same one as before.
                showBkg = false;
                choose = -1;
                invalidate();
                break;
        }
        // Returning true claims the whole gesture, so the following move and up events keep
        // arriving here.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Receives the letter string under the finger whenever the touched slice changes.
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    /**
     * Replaces the letters and redraws. choose is not reset, so an index from the old array may
     * remain until the next release.
     */
    public void setLetter(String[] letters) {
        this.letters = letters;
        invalidate();
    }
}
