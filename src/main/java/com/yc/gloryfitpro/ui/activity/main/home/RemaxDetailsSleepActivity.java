/*
 * Sleep detail screen with day, week and month fragments in a tabbed pager. The pager's
 * page-change callback records the visible page in currentIndex. The date button uses it to open
 * the calendar of the visible fragment only. Back and share behave as on the other detail screens.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsSleepBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxSportsDetailsFragAdapter;
import com.yc.gloryfitpro.ui.customview.RemaxCustomViewPager;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.fragment.home.RemaxSleepDetailsDayFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxSleepDetailsMonthFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxSleepDetailsWeekFragment;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠详情
 */
public class RemaxDetailsSleepActivity extends RemaxBaseBindingActivity<ActivityDetailsSleepBinding> implements ViewPager.OnPageChangeListener {
    private TabLayout mTab;
    private RemaxCustomViewPager vp;//显示多页面
    /**
     * The order here, day then week then month, fixes the indices 0, 1 and 2 checked in onClick
     * and reported by onPageSelected.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;//当前Fragment index
    private RemaxSleepDetailsDayFragment sleepDetailsDayFragment;//日数据ui
    private RemaxSleepDetailsWeekFragment sleepDetailsWeekFragment;//周数据ui
    private RemaxSleepDetailsMonthFragment sleepDetailsMonthFragment;//月数据ui


    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.showDateDialog);
        initViewPageRemax();
    }

    //初始化页面的容器
    private void initViewPageRemax() {
        vp = binding.vpStatistical;
        mTab = binding.tab;
        sleepDetailsDayFragment = new RemaxSleepDetailsDayFragment();
        sleepDetailsWeekFragment = new RemaxSleepDetailsWeekFragment();
        sleepDetailsMonthFragment = new RemaxSleepDetailsMonthFragment();
        fragments.add(sleepDetailsDayFragment);
        fragments.add(sleepDetailsWeekFragment);
        fragments.add(sleepDetailsMonthFragment);

        //分别是日、周和月的标题
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.txt_daily));
        titles.add(getString(R.string.txt_week));
        titles.add(getString(R.string.txt_month));

        for (int i = 0; i < titles.size(); i++) {
            mTab.addTab(mTab.newTab().setText(titles.get(i)));
        }
        mTab.setupWithViewPager(vp);
        // With the three titles above this always picks fixed mode; scrollable tabs apply only
        // beyond four titles.
        if (titles.size() > 4) {
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }

        RemaxSportsDetailsFragAdapter fragmentAdapter = new RemaxSportsDetailsFragAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentAdapter);
        // A limit of 3 keeps all three pages alive, so the stored fragment references stay
        // attached when their calendar is opened.
        vp.setOffscreenPageLimit(3);
        vp.setCurrentItem(0);
        // Pager position changes update currentIndex, which starts at 0 to match the initial day
        // page.
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share) {
            //检测是否有网络
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.showDateDialog) {
            // Only one branch can match because currentIndex holds a single page index.
            if(currentIndex == 0 && sleepDetailsDayFragment != null) {
                sleepDetailsDayFragment.showCalendarDialogRemax();
            }

            if(currentIndex == 1 && sleepDetailsWeekFragment != null) {
                sleepDetailsWeekFragment.showCalendarDialogRemax();
            }

            if(currentIndex == 2 && sleepDetailsMonthFragment != null) {
                sleepDetailsMonthFragment.showCalendarDialogRemax();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the fragments list order, so 0, 1 and 2 map to the day, week and month
        // fragments.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
