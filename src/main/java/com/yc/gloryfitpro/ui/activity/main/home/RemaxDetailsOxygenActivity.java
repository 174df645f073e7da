/*
 * Shows one day's blood-oxygen details: a touchable bar chart, min, average and max figures, and a
 * list of readings that shows the first four until the user expands it. A calendar dialog and the
 * day-stepping arrows are handled through the presenter. On RK-platform watches a manual test
 * button is also offered. A device listener is registered in init and removed in onDestroy, and
 * its status callbacks drive the isTesting flag and switch the view between its testing and normal
 * states. Each real-time reading is saved through the presenter, announced on the shared view
 * model, and followed by a reload of the shown data.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityDetailsOxygenBinding;
import com.yc.gloryfitpro.entity.home.RemaxOxygenInfo;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsOxygenModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsOxygenPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxOxygenDayListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsOxygenView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.OxygenInfo;

import java.util.ArrayList;
import java.util.List;

public class RemaxDetailsOxygenActivity extends RemaxBaseActivity<ActivityDetailsOxygenBinding, RemaxDetailsOxygenPresenter> implements DetailsOxygenView {
    private final String TAG = "DetailsOxygenActivity";
    /**
     * Backs the list adapter and holds either the first four entries of allList or all of them; it
     * is only changed in place, never reassigned.
     */
    private List<RemaxOxygenInfo> mList;
    private RemaxOxygenDayListViewAdapter mOxygenDayListViewAdapter;
    private RemaxCalendarDialogCommon dialog;
    /**
     * Written both by startTestRemax on a tap and by onOxygenStatus from the device, and read by
     * doFinishRemax to decide whether leaving is allowed.
     */
    private boolean isTesting = false;

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead,
                R.id.rl_more, R.id.showDateDialog, R.id.start_test});

        // Paired with the unregisterListener call in onDestroy, so the callbacks below are live
        // for exactly the activity's lifetime.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);//注册血氧监听

        mList = new ArrayList<>();
        // The adapter is given this same mList instance, which is why later code refreshes the
        // list with clear/add plus notifyDataSetChanged instead of building a new list.
        mOxygenDayListViewAdapter = new RemaxOxygenDayListViewAdapter(this, mList);
        binding.include.MyListView.setAdapter(mOxygenDayListViewAdapter);

        initChartViewClickRemax();

        isSupportTestRemax();

        // Runs after mList and the adapter exist, because showOxygenChart writes into both.
        mPresenter.subscribe();
    }

    private void isSupportTestRemax() {
        // Off the RK platform the button is GONE rather than INVISIBLE, so it takes no space in
        // the layout.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }

    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        // INVISIBLE keeps the testing indicator's space, so the top area does not shift when a
        // test starts or stops.
        binding.include.llTopReal.llTestingP.setVisibility(View.INVISIBLE);
    }

    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.stop_test));
        binding.include.llTopReal.llTestingP.setVisibility(View.VISIBLE);
    }

    @Override
    public RemaxDetailsOxygenPresenter getPresenter() {
        return new RemaxDetailsOxygenPresenter(new RemaxDetailsOxygenModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            doFinishRemax();
        } else if (view.getId() == R.id.share) {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (view.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (view.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (view.getId() == R.id.rl_more) {
            // Expands to the full day from allList and hides the button; it comes back only when
            // showOxygenChart receives more than four entries again.
            mList.clear();
            mList.addAll(allList);
            mOxygenDayListViewAdapter.notifyDataSetChanged();
            binding.include.rlMore.setVisibility(View.GONE);
        } else if (view.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialogRemax();
        } else if (view.getId() == R.id.start_test) {
            startTestRemax();
        }
    }

    private void startTestRemax() {
        // If either check fails, the method shows a toast and leaves isTesting unchanged.
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        // The flag is flipped before the device answers; onOxygenStatus then overwrites it,
        // setting true on status 1 and false on 3, 4 or 5.
        if (isTesting) {
            isTesting = false;
            mPresenter.startTestOxygen(false);
        } else {
            isTesting = true;
            mPresenter.startTestOxygen(true);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initChartViewClickRemax() {
        binding.include.llTopChart.mOxygenPanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String date, String value) {
                // The popup is shown while touching, with the value suffixed by a percent sign,
                // and dismiss hides it with INVISIBLE.
                binding.include.llTopChart.llTouchView.setVisibility(View.VISIBLE);
                binding.include.llTopChart.tvTouchTime.setText(String.valueOf(date));
                binding.include.llTopChart.tvTouchValue.setText(value + "%");
            }

            @Override
            public void dismiss() {
                binding.include.llTopChart.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built once and reused, and its dismiss hook reloads the data for the newly
        // picked date; the isAdded check keeps a second tap from showing it twice.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, list, ContextCompat.getColor(this, R.color.oxygen_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    mPresenter.showOxygenData();
                }
            });
        }
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Holds the full result set, while mList holds only what the list currently shows.
     */
    private final List<RemaxOxygenInfo> allList = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    public void showOxygenChart(List<RemaxOxygenInfo> results) {
        // The chart always gets every result and only the list is cut. For example, six results
        // put entries 0 to 3 in mList and show rlMore, while three results put all three in mList
        // and hide it.
        binding.include.llTopChart.mOxygenPanelBarView.update(results);
        if (mList != null) {
            mList.clear();
            allList.clear();
            allList.addAll(results);
            if (allList.size() > 4) {
                binding.include.rlMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    mList.add(allList.get(i));
                }
            } else {
                binding.include.rlMore.setVisibility(View.GONE);
                mList.addAll(allList);
            }
            mOxygenDayListViewAdapter.notifyDataSetChanged();
        }
        // The heading counts results.size(), so it reports every reading even when the list shows
        // only four.
        binding.include.todayDynamic.setText(String.format(getString(R.string.today_dynamic), results.size()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOxygenMaxMin(int min, int avg, int max) {
        // Zero is treated as no data and shown as the placeholder string; each of the three
        // figures is checked on its own.
        if (min == 0) {
            binding.include.llTopChart.minimumOxygen.setText(getString(R.string.gang_gang));
        } else {
            binding.include.llTopChart.minimumOxygen.setText(min + "");
        }
        if (max == 0) {
            binding.include.llTopChart.maximumOxygen.setText(getString(R.string.gang_gang));
        } else {
            binding.include.llTopChart.maximumOxygen.setText(max + "");
        }
        if (avg == 0) {
            binding.include.llTopChart.averageOxygen.setText(getString(R.string.gang_gang));
        } else {
            binding.include.llTopChart.averageOxygen.setText(avg + "");
        }
    }

    @Override
    public void showCalendar(String calendar) {
        // A null or empty string leaves the previous date text in place.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }


    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // While a test runs on a connected watch, both the back button and system back only show
        // a toast and the screen stays open.
        if (isTesting && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
        } else {
            finish();
        }
    }

    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onOxygenStatus(boolean isOxygening, int status) {
            UteLog.e(TAG, "血氧返回的状态 = " + "result = " + isOxygening + " status = " + status);
            if (status == 1) {//可以测试
                isTesting = true;
                runOnUiThread(() -> setViewToTestingRemax());
            } else if (status == 5) {//超时
                isTesting = false;
                runOnUiThread(() -> {
                    RemaxToastUtils.showShort(mContext, getString(R.string.test_timeout));
                    setViewToNormalRemax();
                });
            } else if (status == 3 || status == 4) {//终止
                isTesting = false;
                runOnUiThread(() -> setViewToNormalRemax());
            }
        }

        @Override
        public void onOxygenRealTime(OxygenInfo oxygenInfo) {
            UteLog.e(TAG, "血氧返回的状态 = " + "oxygenInfo = " + new Gson().toJson(oxygenInfo));
            // The reading is stored and 4 is posted to syncDataUpdate, then the shown day is
            // reloaded on the UI thread so the new value reaches the chart and list.
            mPresenter.saveOxygen(oxygenInfo);
            appCommonViewModel.syncDataUpdate.postValue(4);
            runOnUiThread(() -> mPresenter.showOxygenData());
        }
    };

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so no device callback is accepted after
        // teardown starts.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
