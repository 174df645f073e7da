package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The sport tab's row of sports: a scrollable TabLayout. The tab clears it and adds the sports
 * again whenever the selection or the watch link changes; linking the pager makes one tab per
 * page, titled by the pager's adapter.
 */
public class RemaxHomeEnTabLayout extends FrameLayout {

    private final TabLayout tabLayout;

    public RemaxHomeEnTabLayout(Context context) {
        this(context, null);
    }

    public RemaxHomeEnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /** A tab titled title at index (appended when index is past the end); the first is selected. */
    public void addTab(String title, int index) {
        int position = Math.max(0, Math.min(index, tabLayout.getTabCount()));
        tabLayout.addTab(tabLayout.newTab().setText(title), position, tabLayout.getTabCount() == 0);
    }

    public void clearTab() {
        tabLayout.removeAllTabs();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }
}
