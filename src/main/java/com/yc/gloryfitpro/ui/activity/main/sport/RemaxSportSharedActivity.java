/*
 * A screen for sharing one sport record, chosen by the type and date extras in its intent. init
 * asks the presenter for that record's history data, and the pages are built only when the
 * presenter calls back onQueryGpsDataResult. That callback creates two tabs, a long data image and
 * a custom share, each backed by a fragment that receives the same type and date, and both are
 * tied to one ViewPager.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySportShareBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportSharePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommunityAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxShareCustomFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxShareDataFragment;
import com.yc.gloryfitpro.ui.view.main.sport.SportShareActivitylView;

import java.util.ArrayList;
import java.util.List;

public class RemaxSportSharedActivity extends RemaxBaseActivity<ActivitySportShareBinding, RemaxSportSharePresenter> implements SportShareActivitylView {
    @Override
    public void init() {
        binding.toolbar.setOnLeftIconClickEvent(v -> finish());
        // Defaults to type 1 when the extra is absent; the date may be null.
        int sportType = getIntent().getIntExtra("key_sport_type", 1);
        String sportDate = getIntent().getStringExtra("key_sport_date");
        mPresenter.getSportHistoryData(sportType, sportDate);
    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public RemaxSportSharePresenter getPresenter() {
        return new RemaxSportSharePresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onQueryGpsDataResult(boolean hasGps) {
        // hasGps is logged and passed on, but initFragment does not use it; both tabs are always
        // built.
        UteLog.d("onQueryGpsDataResult " + hasGps);
        initFragment(hasGps);
    }

    private void initFragment(boolean hasGps) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Rereads the extras with the same default as init, so the fragments show the same record
        // the presenter was asked about.
        int sportType = getIntent().getIntExtra("key_sport_type", 1);
        String sportDate = getIntent().getStringExtra("key_sport_date");

        binding.toolbar.setTitleColor(getResources().getColor(R.color.text_black));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.sport_data_long_img));
        titles.add(getString(R.string.txt_custom));
        // Tab titles are added in the same order as fragmentList, so index i names page i in the
        // adapter.
        for (int i = 0; i < titles.size(); i ++) {
            binding.enhanceTabLayout.addTab(titles.get(i));
        }

        fragmentList.add(RemaxShareDataFragment.newInstance(sportType, sportDate));
        fragmentList.add(RemaxShareCustomFragment.newInstance(sportType, sportDate));
        RemaxCommunityAdapter adapter = new RemaxCommunityAdapter(getSupportFragmentManager(), fragmentList, titles);
        binding.mViewPage.setAdapter(adapter);
        // Page swipes move the tab indicator here, and setupWithViewPager below links the tabs
        // with the pager.
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.enhanceTabLayout.getTabLayout()));
        binding.enhanceTabLayout.setupWithViewPager(binding.mViewPage);
        // A limit of 3 with only two pages keeps both fragments alive while the user switches
        // tabs.
        binding.mViewPage.setOffscreenPageLimit(3);
        binding.mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
