/*
 * Shows step details on three pages, daily, weekly and monthly, each backed by its own fragment
 * inside a ViewPager that is linked to a TabLayout. init registers the back, share and date-dialog
 * clicks and then builds the pager. onPageSelected records the visible page in currentIndex, and
 * onClick uses that index to send a date-dialog tap to the matching fragment's
 * showCalendarDialogRemax. Sharing goes ahead only when RemaxNetworkUtils reports a network;
 * otherwise RemaxShowAlphaDialog is shown with code 2.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityDetailsStepBinding;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxSportsDetailsFragAdapter;
import com.yc.gloryfitpro.ui.customview.RemaxCustomViewPager;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsDayFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsMonthFragment;
import com.yc.gloryfitpro.ui.fragment.home.RemaxStepDetailsWeekFragment;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsStepActivity extends RemaxBaseBindingActivity<ActivityDetailsStepBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Page order here must match the title order in initViewPageRemax and the index checks in
     * onClick: 0 is day, 1 is week, 2 is month.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RemaxCustomViewPager vp;
    private TabLayout mTab;

    /**
     * Starts at 0 to match setCurrentItem(0), and is changed only by onPageSelected.
     */
    private int currentIndex = 0;
    /**
     * The fragments are also kept as typed fields so that onClick can call showCalendarDialogRemax
     * without casting items from the list.
     */
    private RemaxStepDetailsDayFragment stepDetailsDayFragment;
    private RemaxStepDetailsWeekFragment stepDetailsWeekFragment;
    private RemaxStepDetailsMonthFragment stepDetailsMonthFragment;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.showDateDialog);
        initViewPageRemax();
    }

    private void initViewPageRemax() {
        vp = binding.vpStatistical;
        mTab = binding.tab;

        stepDetailsDayFragment = new RemaxStepDetailsDayFragment();
        stepDetailsWeekFragment = new RemaxStepDetailsWeekFragment();
        stepDetailsMonthFragment = new RemaxStepDetailsMonthFragment();

        fragments.add(stepDetailsDayFragment);
        fragments.add(stepDetailsWeekFragment);
        fragments.add(stepDetailsMonthFragment);

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.txt_daily));
        list.add(getString(R.string.txt_week));
        list.add(getString(R.string.txt_month));

        for (int i = 0; i < list.size(); i++) {
            mTab.addTab(mTab.newTab().setText(list.get(i)));
        }

        mTab.setupWithViewPager(vp);

        // With the three titles added above, this always takes the fixed branch; scrollable mode
        // would apply only with five or more titles.
        if (list.size() > 4){
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }

        //设置Tab适配器
        RemaxSportsDetailsFragAdapter adapter = new RemaxSportsDetailsFragAdapter(getSupportFragmentManager(), fragments, list);
        vp.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not destroy the other fragments.
        vp.setOffscreenPageLimit(3);
        vp.setCurrentItem(0);

        // Without this registration currentIndex would stay 0, and the date dialog would always
        // open on the daily fragment.
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share) {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.showDateDialog) {
            // The three checks are exclusive because currentIndex holds only one page position;
            // any other value opens no dialog.
            if (currentIndex == 0) {
                if (stepDetailsDayFragment != null) {
                    stepDetailsDayFragment.showCalendarDialogRemax();
                }
            }

            if (currentIndex == 1) {
                if (stepDetailsWeekFragment != null) {
                    stepDetailsWeekFragment.showCalendarDialogRemax();
                }
            }

            if (currentIndex == 2) {
                if (stepDetailsMonthFragment != null) {
                    stepDetailsMonthFragment.showCalendarDialogRemax();
                }
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires once a page settles as selected, whether it was reached by swiping or by tapping a
        // tab.
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
