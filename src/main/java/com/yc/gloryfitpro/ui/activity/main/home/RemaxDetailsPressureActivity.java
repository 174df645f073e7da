/*
 * Shows stress readings for a date chosen through a calendar, using a chart, a list and
 * min/average/max figures that the presenter supplies through the DetailsPressureView callbacks.
 * On RK-platform devices it can also run a live stress test on the watch. The start button sends
 * start or stop requests through the presenter, and the device listener moves testingState between
 * normal, testing and finished, swapping the matching panels. When a real-time result arrives, it
 * is saved, shown on the bar and list, and the day's data is reloaded. The listener is registered
 * in init and unregistered in onDestroy, so device callbacks only reach a live screen.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDetailsPressureBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsPressureModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsPressurePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxPressureListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsPressureView;
import com.yc.gloryfitpro.utils.RemaxMoodPressureUtils;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import java.util.List;

public class RemaxDetailsPressureActivity extends RemaxBaseActivity<ActivityDetailsPressureBinding, RemaxDetailsPressurePresenter> implements DetailsPressureView {

    private final String TAG = "DetailsPressureActivity";
    private RemaxCalendarDialogCommon dialog;
    private final int TEST_STATE_NORMAL = 0; //正常模式
    private final int TEST_STATE_ING = 1; //测试中
    private final int TEST_STATE_FINISH = 2; //测试完成
    /**
     * Band boundaries for a test result, given to the triangle bar and used by the status
     * thresholds in setTestFinishValueRemax.
     */
    int[] mInterval = new int[]{0, 30, 60, 80, 100};
    /**
     * Written both by the start button and by the device listener, which sets it before posting
     * any view change to the UI thread.
     */
    private int testingState = TEST_STATE_NORMAL;
    /**
     * Passed with each start or stop request. It stays empty until init reads it from SPDao.
     */
    private String openId = "";

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.showDateDialog, R.id.start_test);
        // Paired with the unregister in onDestroy. Without that, callbacks would keep reaching a
        // destroyed activity.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        openId = SPDao.getInstance().getUMIDStringSp(MyApplication.getContext());
        initChartViewClickRemax();
        // Order matters here: setViewToNormalRemax makes the test row visible, so
        // isSupportTestRemax must run after it to hide the row on non-RK devices.
        setViewToNormalRemax();
        isSupportTestRemax();
        // Runs last, once the chart listener and views are ready for the first data callbacks.
        mPresenter.subscribe();
    }

    /*************************************************************************************************************
     * 是否有测试功能
     ************************************************************************************************************/
    private void isSupportTestRemax() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }

    /*************************************************************************************************************
     * 状态UI变化
     ************************************************************************************************************/
    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.rlStartTest.setVisibility(View.VISIBLE);
        binding.include.llDataNormalView.setVisibility(View.VISIBLE);
        binding.include.llTestingView.setVisibility(View.GONE);
        binding.include.llTestFinishView.setVisibility(View.GONE);
        binding.include.testProgress.stop();
    }

    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.stop_test));
        binding.rlStartTest.setVisibility(View.VISIBLE);
        binding.include.llDataNormalView.setVisibility(View.GONE);
        binding.include.llTestingView.setVisibility(View.VISIBLE);
        binding.include.llTestFinishView.setVisibility(View.GONE);
        binding.include.testProgress.start();
    }

    private void setViewTestFinishRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.rlStartTest.setVisibility(View.GONE);
        binding.include.llDataNormalView.setVisibility(View.GONE);
        binding.include.llTestingView.setVisibility(View.GONE);
        binding.include.llTestFinishView.setVisibility(View.VISIBLE);
        binding.include.testProgress.stop();
    }

    /*************************************************************************************************************
     * 测试结束后设置测试值
     ************************************************************************************************************/
    private void setTestFinishValueRemax(int value) {
        String[] values = getResources().getStringArray(R.array.array_mood_status);
        int[] colorInterval = getResources().getIntArray(R.array.array_pressure_interval_color);
        // Draws the value on the bar against the mInterval bounds, with a label and a color from
        // the two resource arrays for each band.
        binding.include.mHorizontalBarTriangle.updateProgress(2, 4, value, mInterval, values, colorInterval);
        // A negative value leaves the previous number on screen instead of showing a minus figure.
        if (value >= 0) {
            binding.include.tvTestValue.setText(value + "");
        }
        // Bands from mInterval {0, 30, 60, 80, 100}: 0 to 29 is state 1, 30 to 59 is state 2, 60
        // to 79 is state 3, and 80 to 100 is level 4. For example, 65 shows state 3. Values above
        // 100 clear both texts. A negative value keeps the previous texts.
        if (value < 0) {
            return;
        }
        if (value >= 0 && value < mInterval[1]) {
            binding.include.tvTestStatue.setText(getString(R.string.pressure_interval_state_1));
            binding.include.tvTestResultDes.setText(getString(R.string.pressure_des_1));
        } else if (value < mInterval[2]) {
            binding.include.tvTestStatue.setText(getString(R.string.pressure_interval_state_2));
            binding.include.tvTestResultDes.setText(getString(R.string.pressure_des_2));
        } else if (value < mInterval[3]) {
            binding.include.tvTestStatue.setText(getString(R.string.pressure_interval_state_3));
            binding.include.tvTestResultDes.setText(getString(R.string.pressure_des_3));
        } else if (value <= mInterval[4]) {
            binding.include.tvTestStatue.setText(getString(R.string.Pressure_Level_4));
            binding.include.tvTestResultDes.setText(getString(R.string.pressure_des_4));
        } else {
            binding.include.tvTestStatue.setText("");
            binding.include.tvTestResultDes.setText("");
        }
    }

    @Override
    public RemaxDetailsPressurePresenter getPresenter() {
        // Each call builds a new presenter with its own model, with this activity as its view.
        return new RemaxDetailsPressurePresenter(new RemaxDetailsPressureModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            doFinishRemax();
        } else if (v.getId() == R.id.share) {
            // Sharing needs a network connection. Without one, an alpha dialog of type 2 is shown
            // instead.
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                RemaxCustomShareUtils.getInstance(this).shareApk(binding.viewRoot);
            } else {
                RemaxShowAlphaDialog.show(2, this);
            }
        } else if (v.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (v.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (v.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialogRemax();
        } else if (v.getId() == R.id.start_test) {
            startTestRemax();
        }
    }

    /*************************************************************************************************************
     * 开始测试
     ************************************************************************************************************/
    private void startTestRemax() {
        // A test can only start or stop on a connected watch whose sync has finished, and the
        // checks run in that order.
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        // The state is set right away, but the panels do not change here. They only change when
        // the device reports a status, so stopping sets the state to normal while the testing view
        // stays up until the device replies.
        if (isTesting()) {
            testingState = TEST_STATE_NORMAL;
            mPresenter.startTestRemax(false, openId);
        } else {
            testingState = TEST_STATE_ING;
            mPresenter.startTestRemax(true, openId);
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    /**
     * Back follows the test state. While testing on a connected watch, it only shows a toast.
     * After a finished test, it returns to the normal view. Otherwise it closes the screen.
     */
    private void doFinishRemax() {
        // If the watch is disconnected while testing, this branch is skipped, and because the
        // state is not finished, the screen closes.
        if (isTesting() && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
        } else if (isTestFinish()) { //测试结束状态
            // The state is reset along with the view, so the next back press closes the screen.
            testingState = TEST_STATE_NORMAL;
            setViewToNormalRemax();
        } else { //正常状态
            finish();
        }
    }

    /*************************************************************************************************************
     * 初始化图表点击事件
     ************************************************************************************************************/
    private void initChartViewClickRemax() {
        binding.include.mPressurePanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time, String value) {
                // Each touch on the chart fills the tooltip with that point's time and value.
                // dismiss hides it with INVISIBLE, so the layout keeps its space.
                binding.include.llTouchView.setVisibility(View.VISIBLE);
                binding.include.tvTouchTime.setText(time + "");
                binding.include.tvTouchValue.setText(value + "");
            }

            @Override
            public void dismiss() {
                binding.include.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showPressureChart(List<com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo> list) {
        binding.include.mPressurePanelBarView.update(list);
    }

    @Override
    public void showPressureList(int[] mData) {
        // A new adapter is made on every call and attached before the data is set, so the list
        // shows the latest array in full.
        RemaxPressureListViewAdapter adapter = new RemaxPressureListViewAdapter(this, true);
        binding.include.mListView.setAdapter(adapter);
        adapter.setData(mData);
    }

    @Override
    public void showPressureMaxMin(int min, int avg, int max) {
        // Only all three values being zero counts as having no data, which shows placeholder text.
        // For example, min 0, avg 5 and max 10 still shows "0".
        if (min == 0 && avg == 0 && max == 0) {
            binding.include.tvPressureMinimum.setText(getString(R.string.gang_gang));
            binding.include.tvPressureAverageValue.setText(getString(R.string.gang_gang));
            binding.include.tvPressureMax.setText(getString(R.string.gang_gang));
        } else {
            binding.include.tvPressureMinimum.setText(min + "");
            binding.include.tvPressureAverageValue.setText(avg + "");
            binding.include.tvPressureMax.setText(max + "");
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // The dialog is built once, with the list from the first call. Later calls reuse it, so a
        // list passed to them is not used.
        if (null == dialog) {
            dialog = new RemaxCalendarDialogCommon(this, list, ContextCompat.getColor(this, R.color.pressure_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    mPresenter.showData();
                }
            });
        }
        // Prevents showing a fragment that is already added, which would happen if the date button
        // were tapped twice quickly.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showCalendar(String time) {
        // A null or empty time keeps the date text already on screen.
        if (!TextUtils.isEmpty(time)) {
            binding.tvCalendar.setText(time);
        }
    }

    /*************************************************************************************************************
     * 是否测试中
     ************************************************************************************************************/
    private boolean isTesting() {
        return testingState == TEST_STATE_ING;
    }

    /*************************************************************************************************************
     * 是否测试结束
     ************************************************************************************************************/
    private boolean isTestFinish() {
        return testingState == TEST_STATE_FINISH;
    }

    /**
     * Device callbacks can arrive off the main thread, so each view change is posted with
     * runOnUiThread, while testingState is updated on the calling thread.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onMoodPressureStatus(boolean isStart, int status) {
            UteLog.e(TAG, "压力返回的状态 = result = " + isStart + " status = " + status);
            // Statuses not listed here are only logged, and they leave both the state and the
            // views unchanged.
            switch (status) {
                case 0: //正常停止 测试结束
                    testingState = TEST_STATE_FINISH;
                    runOnUiThread(() -> {
                        setViewTestFinishRemax();
                    });
                    break;
                case 100: //开始测试
                    testingState = TEST_STATE_ING;
                    runOnUiThread(() -> {
                        setViewToTestingRemax();
                    });
                    break;
                case 241:
                case 242:
                case 243:
                case 244:
                case 245:
                case 246:
                case 247:
                    // Codes 241 to 247 end the test: the state goes back to normal, and the status
                    // is passed to RemaxMoodPressureUtils to show its message.
                    testingState = TEST_STATE_NORMAL;
                    runOnUiThread(() -> {
                        RemaxMoodPressureUtils.showPressureError(mContext, status);
                        setViewToNormalRemax();
                    });
                    break;
            }
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
            UteLog.e(TAG, "压力返回的状态 = MoodPressureFatigueInfo = " + new Gson().toJson(info));
            // The presenter receives the info even when it is null. Only the display below checks
            // for null.
            mPresenter.saveTestData(info);
            // Posts 7 to the shared syncDataUpdate LiveData so other screens watching it learn
            // about the new reading.
            appCommonViewModel.syncDataUpdate.postValue(7);
            runOnUiThread(() -> {
                if (info != null) {
                    setTestFinishValueRemax(info.getPressureValue());
                }
                // Reloads the chart, list and figures after the result is shown, whether or not
                // info was null.
                mPresenter.showData();
            });
        }
    };

    @Override
    protected void onDestroy() {
        // The progress view is released and the listener removed before super.onDestroy runs.
        binding.include.testProgress.onDestroy();
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
