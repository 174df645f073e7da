package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch read-out shared by the health charts: a finger on the chart selects the bar under it
 * (reported once each time it changes, and again on every new touch) and lifting it clears the
 * selection. The pager around the chart does not take the drag while a bar is read.
 */
public abstract class RemaxTouchBarView extends View {
    /** The bar under the finger, -1 for none; the subclass draws it highlighted. */
    protected int selected = -1;

    public RemaxTouchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemaxTouchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether there is anything to read; without it the chart takes no touch. */
    protected boolean hasBars() {
        return true;
    }

    /** The bar under x, or -1 for none (the touch is then not taken). */
    protected abstract int barAt(float x);

    /** Reports bar index to the listener. */
    protected abstract void onBarSelected(int index);

    /** Tells the listener the finger has lifted. */
    protected abstract void onBarReleased();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasBars()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int index = barAt(event.getX());
                if (index < 0) {
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (index != selected || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    selected = index;
                    onBarSelected(index);
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                onBarReleased();
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
