/*
 * Every gesture passes through onInterceptTouchEvent. A down records the start point and clears
 * the sideways flag. Each move compares sideways and downward travel against the touch slop and
 * may set the flag. Up or cancel clears it again. While the flag is set, the layout declines to
 * intercept, so the child keeps the gesture; otherwise SwipeRefreshLayout decides as usual.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout that leaves sideways drags to its content (pagers, horizontal lists):
 * once a drag moves more sideways than down, it is not taken as a pull until the finger lifts.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's minimum travel, in pixels, before a movement counts as a drag; below it
        // no direction is chosen here.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag is judged sideways, every later move of that gesture is refused
                // without measuring again, so turning downward halfway does not start a refresh.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with a slop of 16: dx 20 and dy 10 is sideways; dx 12 and dy 2 is not
                // decided yet and goes to the superclass.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
