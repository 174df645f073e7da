/*
 * Wraps ViewPager so that turning paging off makes it neither intercept nor handle touches;
 * setCurrentItem still changes pages.
 */
package com.yc.gloryfitpro.ui.customview.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class RemaxNoScrollViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public RemaxNoScrollViewPager(Context context) {
        super(context);
    }

    public RemaxNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is off, the pager never claims a gesture, so touches reach the page's child
        // views untouched.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while paging is off means the pager never starts a drag of its own.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
