/*
 * Shows one recorded sport session, identified by the "key_sport_type" and "key_sport_date"
 * extras. init asks the presenter to load the session. The presenter answers through
 * onQueryGpsDataResult, and only then are the tabs and pages built, so the layout depends on
 * whether GPS data exists. The right toolbar icon opens RemaxSportSharedActivity with the same two
 * extras.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportHistoryDetailBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxHistoryDetailPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommunityAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryChartFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryDetailFragment;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryTrackAMapFragment;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemaxHistoryDetailActivity extends RemaxBaseActivity<ActivitySportHistoryDetailBinding , RemaxHistoryDetailPresenter> implements HistoryDetailView {

    @Override
    public void init() {
        binding.toolbar.setOnLeftIconClickEvent(v->finish());
        // Type 1 is used when the extra is missing; the date is null if absent and is passed on
        // unchanged.
        int sportType = getIntent().getIntExtra("key_sport_type", 1);
        String date = getIntent().getStringExtra("key_sport_date");

        // The pager stays empty until the presenter calls onQueryGpsDataResult.
        mPresenter.getSportHistoryData(sportType, date);
        // The lambda captures the type and date read above, so the share screen gets exactly what
        // this screen loaded.
        binding.toolbar.setOnRightIconClickEvent(v->{
            Intent intent = new Intent(this, RemaxSportSharedActivity.class);
            intent.putExtra("key_sport_type", sportType);
            intent.putExtra("key_sport_date", date);
            startActivity(intent);
        });
    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public RemaxHistoryDetailPresenter getPresenter() {
        return new RemaxHistoryDetailPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void onQueryGpsDataResult(boolean hasGpsData) {
        UteLog.d("onQueryGpsDataResult " + hasGpsData);
        initFragment(hasGpsData);
    }

    private void initFragment(boolean hasGpsData){
        List<Fragment> fragments = new ArrayList<>();
        // The extras are read again instead of kept in fields; the same keys and default keep them
        // equal to the values in init.
        int sportType = getIntent().getIntExtra("key_sport_type", 1);
        String date = getIntent().getStringExtra("key_sport_date");
        String[] titles1 = {getString(R.string.details_info), getString(R.string.sport_chart)};
        String[] titles2 = {getString(R.string.sport_track), getString(R.string.details_info), getString(R.string.sport_chart)};
        // This empty array is only a starting value; one of the two arrays below always replaces
        // it.
        String[] titles = new String[0];
        binding.toolbar.setTitleColor(getResources().getColor(R.color.text_black));
        binding.toolbar.setTitle(RemaxSportUtil.getInstance().getSportTypeName(sportType));
        // The track tab appears only when the type is a GPS sport and GPS data was found. For
        // example, a GPS sport with no stored track gets two tabs: details and chart.
        if(RemaxSportUtil.isGpsSport2(sportType) && hasGpsData) {
            titles = titles2;
        } else {
            titles = titles1;
        }
        for (int i = 0; i < titles.length; i++) {
            binding.enhanceTabLayout.addTab(titles[i]);
        }
        List<String> selectedTitle = Arrays.asList(titles);

        // This repeats the condition used for the titles, so the fragment order (track, details,
        // chart) lines up with the title order. Both must change together, or the pages will carry
        // the wrong titles.
        if(RemaxSportUtil.isGpsSport2(sportType) && hasGpsData) {
            if(SPDao.getInstance().getUserInChina()) {
                fragments.add(RemaxHistoryTrackAMapFragment.newInstance(sportType, date));
            } else {
                fragments.add(RemaxHistoryTrackAMapFragment.newInstance(sportType, date));
            }
        }

        // Details and chart pages are always added, after the optional track page.
        fragments.add(RemaxHistoryDetailFragment.newInstance(sportType, date));
        fragments.add(RemaxHistoryChartFragment.newInstance(sportType, date));

        RemaxCommunityAdapter adapter = new RemaxCommunityAdapter(getSupportFragmentManager(), fragments, selectedTitle);
        binding.mViewPage.setAdapter(adapter);
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.enhanceTabLayout.getTabLayout()));
        binding.enhanceTabLayout.setupWithViewPager(binding.mViewPage);
        // There are at most three pages, so a limit of 3 keeps every page alive while switching
        // tabs instead of rebuilding it.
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
