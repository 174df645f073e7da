/*
 * Shows sport history with one tab and one RemaxHistoryFragment for each sport the device
 * supports. When started with the step-source extra, the list is narrowed to step-counting types.
 * Tab names, titles and fragments are built in a single loop, so position i means the same sport
 * in all three. The tab whose id equals the "key_sport_type" extra is preselected, and the pager
 * opens on it.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySportHistoryBinding;
import com.yc.gloryfitpro.entity.sport.ChannelEntity;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommunityAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxHistoryFragment;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.List;

public class RemaxHistoryActivity extends RemaxBaseBindingActivity<ActivitySportHistoryBinding> {
    @Override
    public void init() {
        boolean isHandStep = false;
        // With 0 as the default, if no sport id matches, index stays 0 and the first sport is
        // shown.
        int defaultId = 0;
        Intent intent = getIntent();
        if (intent != null) {
            isHandStep = intent.getBooleanExtra("key_sport_other_step_source", false);
            defaultId = getIntent().getIntExtra("key_sport_type", defaultId);
        }

        binding.toolbar.setOnLeftIconClickEvent(v->finish());
        List<ChannelEntity> sports = RemaxSportUtil.getInstance().getSportSupList();
        UteLog.i("sports =" + new Gson().toJson(sports));
        // The list is filtered before the loop, so the tabs, titles and fragments all come from
        // the narrowed list.
        if(isHandStep) {
            sports = RemaxSportUtil.filterSupportStepType(sports);
        }

        List<Fragment> fragments = new ArrayList<>();
        String[] history = SPDao.getInstance().getSelectedSport().split("-");
        List<String> selectedTitle = new ArrayList<>();
        int index =0;
        for (int i = 0; i < sports.size(); i++) {
            boolean isSelected = false;
            // The loop does not stop at a match, so if several entries share the id, the last one
            // sets index.
            if(defaultId == sports.get(i).getId()) {
                isSelected = true;
                index = i;
            }
            selectedTitle.add(sports.get(i).getName());
            // Only the matching tab is added as selected; all others are added unselected.
            binding.enhanceTabLayout.addTab(sports.get(i).getName(), isSelected);
            fragments.add(RemaxHistoryFragment.newInstance((int) sports.get(i).getId()));
        }

        UteLog.i("selectedTitle =" + new Gson().toJson(selectedTitle));
        RemaxCommunityAdapter adapter = new RemaxCommunityAdapter(getSupportFragmentManager(), fragments, selectedTitle);
        binding.mViewPage.setAdapter(adapter);
        // Two links are needed: pager swipes move the tab indicator here, and tab taps move the
        // pager through setupWithViewPager below.
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.enhanceTabLayout.getTabLayout()));
        binding.enhanceTabLayout.setupWithViewPager(binding.mViewPage);
        binding.enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This is called after the adapter is attached, so the pager has pages to move to; for
        // example, a match at position 2 opens the third sport.
        binding.mViewPage.setCurrentItem(index);
    }
   
    @Override
    public void onClick(View view) {

    }
}
