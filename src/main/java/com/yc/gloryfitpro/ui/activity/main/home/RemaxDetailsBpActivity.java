/*
 * Shows one day of blood pressure readings as a chart, the latest high and low values, and a
 * history list that starts with at most three entries. The presenter pushes data in through
 * showChart, showAdapterList, showCurrentValue and showCalendar, and the activity passes date,
 * calendar and test clicks back to it. On the RK platform a test can be started or stopped. The
 * device listener registered in init reports test status and real-time readings, which set
 * isTesting, switch the button between start and stop, save the reading and reload the page.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityDetailsBpBinding;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsBpModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsBpPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBpDayListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsBpView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.BloodPressureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 血压详情
 */
public class RemaxDetailsBpActivity extends RemaxBaseActivity<ActivityDetailsBpBinding, RemaxDetailsBpPresenter> implements DetailsBpView {

    private final String TAG = "DetailsBpActivity";
    private List<RemaxBPVOneDayInfo> mList;
    private RemaxBpDayListViewAdapter mBpDayListViewAdapter;
    private RemaxCalendarDialogCommon dialog;
    /**
     * Holds the full history from the presenter, while mList is the shorter list the adapter is
     * bound to, so the adapter only sees changes made to mList.
     */
    private final List<RemaxBPVOneDayInfo> allList = new ArrayList<>();
    /**
     * Set by the start/stop click before the device answers and again by the device status
     * callbacks, so the latest event wins.
     */
    private boolean isTesting = false;//是否在测试中

    @Override
    public void init() {
        addClickListener(R.id.back,
                R.id.share,
                R.id.calendar_back,
                R.id.calendar_ahead,
                R.id.rl_more,
                R.id.showDateDialog,
                R.id.start_test);
        // Paired with the unregister call in onDestroy.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        mList = new ArrayList<>();
        mBpDayListViewAdapter = new RemaxBpDayListViewAdapter(this, mList);
        binding.MyListView.setAdapter(mBpDayListViewAdapter);
        // Starts idle with the start label shown and the testing animation hidden and stopped.
        setViewToNormalRemax();
        isSupportTestRemax();
        // Called last, after the adapter is bound, so list data from the presenter can fill mList.
        mPresenter.subscribe();
    }

    /**
     * 是否支持测试血压
     */
    private void isSupportTestRemax() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }

    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.testingView.setVisibility(View.INVISIBLE);
        binding.testingView.stop();
    }

    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.stop_test));
        binding.testingView.setVisibility(View.VISIBLE);
        binding.testingView.start();
    }

    @Override
    public RemaxDetailsBpPresenter getPresenter() {
        return new RemaxDetailsBpPresenter(new RemaxDetailsBpModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share) {
            //分享
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);//自定义分享
            } else {
                // With no network, a dialog is shown instead of sharing.
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.calendar_ahead) {
            //前一日
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            //后一日
            mPresenter.showBack();
        } else if (v.getId() == R.id.rl_more) {
            // Expands the list from the first three entries to everything in allList and hides the
            // more button, since nothing is left to reveal.
            mList.clear();
            mList.addAll(allList);
            mBpDayListViewAdapter.notifyDataSetChanged();
            binding.rlMore.setVisibility(View.GONE);
        } else if (v.getId() == R.id.showDateDialog) {
            //显示日期对话框
            mPresenter.showCalendarDialogRemax();
        } else if (v.getId() == R.id.start_test) {
            startTestRemax();
        }
    }

    /**
     * Checks the connection first, then background sync. Only if both pass does it flip isTesting
     * and ask the presenter to start (true) or stop (false) a test.
     */
    private void startTestRemax() {
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
        } else if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
        } else {
            if (isTesting) {
                isTesting = false;
                mPresenter.startTestRemax(false);
            } else {
                isTesting = true;
                mPresenter.startTestRemax(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    /**
     * Back is blocked with a toast only while a test runs on a connected device. If the device is
     * disconnected, the activity finishes even when isTesting is still true.
     */
    private void doFinishRemax() {
        if (isTesting && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
        } else {
            finish();
        }
    }

    @Override
    public void showChart(List<RemaxBPVOneDayInfo> list) {
        // Reverses the given list in place, so the caller's list changes too. For example, [a, b,
        // c] is charted as [c, b, a].
        Collections.reverse(list);
        binding.mBpChartView.setData(list, 0);
    }

    /**
     * 显示历史列表
     *
     * @param list
     */
    @Override
    public void showAdapterList(List<RemaxBPVOneDayInfo> list) {
        if (mList != null) {
            mList.clear();
            allList.clear();
            allList.addAll(list);
            // For example, 5 readings put the first three into mList and show the more button,
            // while 3 readings show all three and hide it.
            if (allList.size() > 3) {
                binding.rlMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    mList.add(allList.get(i));
                }
            } else {
                binding.rlMore.setVisibility(View.GONE);
                mList.addAll(allList);
            }
            mBpDayListViewAdapter.notifyDataSetChanged();
        }

        //today，xx dynamic
        binding.todayDynamic.setText(String.format(getString(R.string.today_dynamic), list.size()));//今天，共xx个动态
    }

    //显示当前值
    @Override
    public void showCurrentValue(RemaxBPVOneDayInfo info) {
        // A null info shows the placeholder text in both fields.
        if (info != null) {
            binding.bpHighPressure.setText(String.valueOf(info.getBPV_H()));
            binding.bpLowPressure.setText(String.valueOf(info.getBPV_L()));
        } else {
            binding.bpHighPressure.setText(getString(R.string.gang_gang));
            binding.bpLowPressure.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> rili_list) {
        // The dialog is built once with the first date list. Later calls reuse it, so a new
        // rili_list is not passed to it.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, rili_list,
                    ContextCompat.getColor(this, R.color.bp_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);//血压
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Reloads the page data after a new date is picked in the dialog.
                    mPresenter.showData();
                }
            });
        }
        // Skips showing when the dialog fragment is already added, so it is not added twice.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showCalendar(String time) {
        // An empty time leaves the previous date label in place.
        if (!TextUtils.isEmpty(time)) {
            binding.tvCalendar.setText(time);
        }
    }

    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onBloodPressureStatus(boolean result, int status) {
            UteLog.e(TAG, "血压返回的状态 = result = " + result + " status = " + status);
            // Status 1 means testing and 2 returns to idle with no message. Status 3 is a timeout
            // and 4 a failure, both shown in a toast. Any other value is ignored. isTesting is set
            // on the callback's thread, and view changes are posted to the UI thread.
            switch (status) {
                case 1://测试中
                    isTesting = true;
                    runOnUiThread(() -> setViewToTestingRemax());
                    break;
                case 2:
                    isTesting = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 3://超时
                    isTesting = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.test_timeout));
                        setViewToNormalRemax();
                    });
                    break;
                case 4://失败
                    isTesting = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.test_bp_failed));
                        setViewToNormalRemax();
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
            UteLog.e(TAG, "血压返回的状态 = BloodPressureInfo = " + new Gson().toJson(bloodPressureInfo));
            // The reading is saved first and the shared syncDataUpdate value is posted. Then
            // showData reloads on the UI thread so the chart and list include the new reading.
            mPresenter.saveTestData(bloodPressureInfo);
            appCommonViewModel.syncDataUpdate.postValue(3);
            runOnUiThread(() -> mPresenter.showData());
        }
    };

    @Override
    protected void onDestroy() {
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        // Releases the testing view before the base class tears the activity down.
        binding.testingView.onDestroy();
        super.onDestroy();
    }
}
