/*
 * Builds the sport tab's pager: one RemaxPageFragment page and one tab for each sport ID stored in
 * SPDao, with titles from RemaxSportUtil. The pager and tab strip are rebuilt on the main thread
 * through mHandler when a type-2 workout event arrives or the shared BLE connection state changes,
 * and the pager then goes back to the first page. The add button opens the sport management screen
 * and logs an analytics event.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainSportModelImpl;
import com.yc.gloryfitpro.presenter.main.RemaxMainSportPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.RemaxSportManageActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.RemaxCommunityPageAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.RemaxPageFragment;
import com.yc.gloryfitpro.ui.view.main.MainSportView;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxSportFragment extends RemaxBaseFragment<FragmentSportBinding, RemaxMainSportPresenter> implements MainSportView {

    /**
     * Replaced with a new list on each loadData. Pages from the previous build are handed to the
     * new adapter only through this list.
     */
    List<RemaxPageFragment> fragmentList = new ArrayList<>();
    private final static String TAG = "SportFragment--";
    private TabLayout.TabLayoutOnPageChangeListener mTabPageChangeListener;

    @Override
    public RemaxMainSportPresenter getPresenter() {
        return new RemaxMainSportPresenter(new RemaxMainSportModelImpl(),this);
    }

    @Override
    public void init() {
        UteLog.i(TAG, "运动界面 init");
        addClickListener(new int[]{R.id.txtAdd});
        loadData();
        initObserveBleConnectState();
    }

    private void loadData() {
        fragmentList = new ArrayList<>();

        // The stored value is a dash-separated list of sport IDs. "1-5-9" becomes three pages, and
        // an empty string becomes [""], which gives none.
        List<String> selectedStrings = Arrays.asList(SPDao.getInstance().getSelectedSport().split("-"));
        UteLog.i(TAG, "selectedIndex =" + selectedStrings);


        int maxSportTypeCount = 3;
        List<String> stringList = new ArrayList<>();

        // The loop runs at least three times, but the body only acts on existing, non-empty
        // entries, so the extra passes do nothing. A non-numeric entry makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < Math.max(selectedStrings.size(), maxSportTypeCount); i++) {
            if (i < selectedStrings.size() && !TextUtils.isEmpty(selectedStrings.get(i))) {
                int sportId = Integer.parseInt(selectedStrings.get(i));
                String typeName = RemaxSportUtil.getInstance().getSportTypeName(sportId);
                stringList.add(typeName);
                binding.tabCode.addTab(typeName, i);
                RemaxPageFragment communityFragment = RemaxPageFragment.newInstance(sportId);
                fragmentList.add(communityFragment);
            }
        }

        RemaxCommunityPageAdapter adapter = new RemaxCommunityPageAdapter(getChildFragmentManager(), fragmentList, stringList);
        binding.mViewPage.setAdapter(adapter);
        // Removing the previous listener first stops repeated rebuilds from stacking tab listeners
        // on the same pager.
        if (mTabPageChangeListener != null) {
            binding.mViewPage.removeOnPageChangeListener(mTabPageChangeListener);
        }
        mTabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tabCode.getTabLayout());
        binding.mViewPage.addOnPageChangeListener(mTabPageChangeListener);
        binding.tabCode.setupWithViewPager(binding.mViewPage);
        binding.mViewPage.setOnPageChangeListener(mOnPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtAdd) {
            startActivity(new Intent(getContext(), RemaxSportManageActivity.class));
            MobclickAgent.onEvent(mContext, "SportManageActivity");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout watchCommand) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + watchCommand.getEventType());
        // Only type 2, a change to the selected sports, rebuilds the tabs.
        if (watchCommand.getEventType() == 2) {
            UteLog.i("更新Tab");
            // The rebuild is posted rather than done inline, so it runs on a later pass of the
            // main loop.
            Message message = new Message();
            message.what = UPDATE_DATA_MSG;
            message.arg1 = 0;
            mHandler.sendMessage(message);
        }
    }

    private static final int UPDATE_DATA_MSG = 0x1;
    /**
     * Tied to the main looper, so binding and fragment-manager calls run on the UI thread. arg1
     * carries the page to show after the rebuild.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_DATA_MSG) {
                int updatePosition = msg.arg1;
                // loadData only appends tabs, so the old ones must be cleared first or every
                // rebuild would duplicate them.
                binding.tabCode.clearTab();
                loadData();
                binding.mViewPage.setCurrentItem(updatePosition);
            }
        }
    };

    private void initObserveBleConnectState() {
        // Observed with this fragment as the lifecycle owner. Each value, including the current
        // one sent when the observer becomes active, posts a full rebuild that returns to page 0.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                Message message = new Message();
                message.what = UPDATE_DATA_MSG;
                message.arg1 = 0;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String msg) {

    }
}
