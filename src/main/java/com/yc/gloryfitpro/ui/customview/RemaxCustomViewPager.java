package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The day / week / month pager of the step and sleep pages. The charts on its pages keep a drag
 * to themselves (they ask the pager not to intercept); a multi-touch gesture whose pointer went
 * away mid-drag is dropped instead of crashing the pager.
 */
public class RemaxCustomViewPager extends ViewPager {

    public RemaxCustomViewPager(Context context) {
        super(context);
    }

    public RemaxCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
