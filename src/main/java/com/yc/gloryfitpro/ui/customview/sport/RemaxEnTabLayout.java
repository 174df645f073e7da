package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab row of the sport screens with pages (history per sport, one workout, share): a
 * scrollable TabLayout. Tabs can be added by title before a pager is linked; linking a pager
 * makes one tab per page, titled by the pager's adapter.
 */
public class RemaxEnTabLayout extends FrameLayout {

    private final TabLayout tabLayout;

    public RemaxEnTabLayout(Context context) {
        this(context, null);
    }

    public RemaxEnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        addTab(title, false);
    }

    public void addTab(String title, boolean isSelected) {
        tabLayout.addTab(tabLayout.newTab().setText(title), isSelected);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }
}
