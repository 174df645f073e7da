/*
 * Shows fatigue history (chart, list, min/average/max) and runs an on-demand fatigue test on the
 * watch. init registers the device listener, reads the user id, wires chart touches, resets the
 * panels and asks the presenter to subscribe. The presenter then pushes data back through the
 * DetailsFatigueView callbacks. testingState is changed both by the start button and by device
 * status callbacks, and it decides how back is handled. The three setView methods each show
 * exactly one of the normal, testing and finished panels. The listener registered in init is
 * removed in onDestroy.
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
import com.yc.gloryfitpro.databinding.ActivityDetailsFatigueBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsFatigueModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsFatiguePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxPressureListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsFatigueView;
import com.yc.gloryfitpro.utils.RemaxMoodPressureUtils;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import java.util.List;

public class RemaxDetailsFatigueActivity extends RemaxBaseActivity<ActivityDetailsFatigueBinding, RemaxDetailsFatiguePresenter> implements DetailsFatigueView {
    /**
     * Created on first use and then reused, so the date list passed at creation is the one the
     * dialog keeps.
     */
    private RemaxCalendarDialogCommon dialog;

    private final String TAG = "DetailsFatigueActivity";
    private final int TEST_STATE_NORMAL = 0;
    private final int TEST_STATE_ING = 1;
    private final int TEST_STATE_FINISH = 2;
    /**
     * Band bounds for fatigue values, shared by the bar drawing and the status text. For example,
     * 45 falls in [30, 60) and gets the second status.
     */
    int[] mInterval = {0, 30, 60, 80, 100};
    /**
     * Set optimistically when the button is pressed, then corrected by the device status codes in
     * deviceRkListener.
     */
    private int testingState = TEST_STATE_NORMAL;

    /**
     * User id read from shared preferences in init and sent with every start or stop request.
     */
    private String openId = "";


    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.showDateDialog, R.id.start_test);

        // Status and real-time callbacks reach this screen only while registered. Each UI change
        // they make is posted with runOnUiThread.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);

        openId = SPDao.getInstance().getUMIDStringSp(MyApplication.getContext());

        initChartViewClickRemax();
        // setViewToNormalRemax makes the start button visible, so isSupportTestRemax must run
        // after it to hide the button on non-RK platforms.
        setViewToNormalRemax();
        isSupportTestRemax();
        mPresenter.subscribe();
    }

    private void isSupportTestRemax() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }


    /**
     * Idle state: history panel visible, progress animation stopped, button labelled start.
     */
    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.rlStartTest.setVisibility(View.VISIBLE);

        binding.include.llDataNormalView.setVisibility(View.VISIBLE);
        binding.include.llTestingView.setVisibility(View.GONE);
        binding.include.llTestFinishView.setVisibility(View.GONE);
        binding.include.testProgress.stop();
    }

    /**
     * Running state: only the testing panel is visible and the progress animation runs. The button
     * label switches to stop, so the same button cancels.
     */
    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.stop_test));
        binding.rlStartTest.setVisibility(View.VISIBLE);

        binding.include.llDataNormalView.setVisibility(View.GONE);
        binding.include.llTestingView.setVisibility(View.VISIBLE);
        binding.include.llTestFinishView.setVisibility(View.GONE);
        binding.include.testProgress.start();
    }

    /**
     * Result state: the start button is hidden. Leaving it goes through doFinishRemax, which
     * returns to the normal view.
     */
    private void setViewTestFinishRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.rlStartTest.setVisibility(View.GONE);

        binding.include.llDataNormalView.setVisibility(View.GONE);
        binding.include.llTestingView.setVisibility(View.GONE);
        binding.include.llTestFinishView.setVisibility(View.VISIBLE);
        binding.include.testProgress.stop();
    }

    /**
     * Draws the value on the banded bar with the status labels and colours, then picks the status
     * text by band. For example, 65 is not below 30 or 60 but is below 80, so it gets
     * bp_status_high_2 and fatigue_des_3. Exactly 100 still takes the fourth band because that
     * test uses <=.
     */
    private void setTestFinishValueRemax(int value) {
        String[] length = RemaxStringUtil.getInstance().getStringArray(R.array.array_mood_status);
        int[] colors = RemaxStringUtil.getInstance().getColorArray(R.array.array_pressure_interval_color);

        binding.include.mHorizontalBarTriangle.updateProgress(3, 4, value, mInterval, length, colors);

        if (value >= 0) {
            binding.include.tvTestValue.setText(String.valueOf(value));
        }
        // A value above 100 clears the status and description but still shows the number. A
        // negative value keeps the previous texts.
        if (value < 0) {
            return;
        }
        if (value >= 0 && value < mInterval[1]) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.pressure_interval_state_2));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.fatigue_des_1));
        } else if (value < mInterval[2]) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_1));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.fatigue_des_2));
        } else if (value < mInterval[3]) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_2));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.fatigue_des_3));
        } else if (value <= mInterval[4]) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bp_status_high_3));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.fatigue_des_4));
        } else {
            binding.include.tvTestStatue.setText("");
            binding.include.tvTestResultDes.setText("");
        }
    }

    @Override
    public RemaxDetailsFatiguePresenter getPresenter() {
        // The presenter receives this activity as its view, which is how showCalendar,
        // showFatigueChart and the other callbacks get called.
        return new RemaxDetailsFatiguePresenter(new RemaxDetailsFatigueModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            doFinishRemax();
        } else if (v.getId() == R.id.share) {
            // Sharing captures viewRoot and needs a network connection; otherwise an alpha dialog
            // is shown instead.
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

    /**
     * Requires a connected watch and a finished background sync. It then toggles: while testing it
     * sends a stop and goes back to NORMAL, otherwise it sends a start.
     */
    private void startTestRemax() {
        if (!isConnected()) {
            RemaxToastUtils.showShort(RemaxDetailsFatigueActivity.this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(RemaxDetailsFatigueActivity.this, getString(R.string.syncing_in_background_wait));
            return;
        }

        if (isTesting()) {
            testingState = TEST_STATE_NORMAL;
            mPresenter.startTestRemax(false, openId);
        } else {
            // The state becomes ING before the watch confirms. The panels only switch when status
            // 100 arrives, but a second tap already sends a stop.
            testingState = TEST_STATE_ING;
            mPresenter.startTestRemax(true, openId);
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // Leaving is refused while a test runs on a connected watch. From the result panel, back
        // returns to the history view instead of closing.
        if (isTesting() && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
            return;
        }

        // When not connected, a running test does not block leaving, so the activity closes.
        if (isTestFinish()) {
            testingState = TEST_STATE_NORMAL;
            setViewToNormalRemax();
        } else {
            finish();
        }
    }


    /**
     * 触摸数据点回调
     */
    private void initChartViewClickRemax() {
        // Shows the touched point's time and value in llTouchView, and hides it with INVISIBLE so
        // the layout keeps its space.
        binding.include.mFatiguePanelBarView.setTouchListener(new ViewTouchListener() {
            @Override
            public void onResult(String time, String value) {
                binding.include.llTouchView.setVisibility(View.VISIBLE);
                binding.include.tvTouchTime.setText(String.valueOf(time));
                binding.include.tvTouchValue.setText(String.valueOf(value));
            }

            @Override
            public void dismiss() {
                binding.include.llTouchView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void showCalendarDialogRemax(List<String> dates) {
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, dates, ContextCompat.getColor(this, R.color.fatigue_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Picking a date in the dialog reloads chart, list and statistics through the
                    // presenter.
                    mPresenter.showData();
                }
            });
        }
        // Skips show while the dialog is already added, so repeated taps do not stack it.
        if (!dialog.isAdded())
            dialog.show(getFragmentManager(), "");
    }


    @Override
    public void showCalendar(String content) {
        // Empty content leaves the previous date label in place.
        if (!TextUtils.isEmpty(content))
            binding.tvCalendar.setText(content);
    }

    @Override
    public void showFatigueChart(List<com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo> entity) {
        binding.include.mFatiguePanelBarView.update(entity);
    }


    @Override
    public void showFatigueList(int[] data) {
        // A new adapter is built on every call, so each data set fully replaces the old list.
        RemaxPressureListViewAdapter mAdapter = new RemaxPressureListViewAdapter(this, false);
        binding.include.mListView.setAdapter(mAdapter);
        mAdapter.setData(data);
    }

    @Override
    public void showFatigueMaxMin(int min, int avg, int max) {
        // All three being zero is treated as no data and shows the placeholder string. A real
        // reading with only some zeros still shows numbers.
        if (min == 0 && avg == 0 && max == 0) {
            binding.include.tvPressureMinimum.setText(getString(R.string.gang_gang));
            binding.include.tvPressureAverageValue.setText(getString(R.string.gang_gang));
            binding.include.tvPressureMax.setText(getString(R.string.gang_gang));
        } else {
            binding.include.tvPressureMinimum.setText(String.valueOf(min));
            binding.include.tvPressureAverageValue.setText(String.valueOf(avg));
            binding.include.tvPressureMax.setText(String.valueOf(max));
        }
    }

    private boolean isTesting() {
        return testingState == TEST_STATE_ING;
    }

    private boolean isTestFinish() {
        return testingState == TEST_STATE_FINISH;
    }


    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onMoodPressureStatus(boolean isSupportTestAll, int result) {
            // Logs the support flag and the raw status code.
            UteLog.e(TAG, "压力返回的状态 = result = " + isSupportTestAll + " status = " + result);

            // 100 starts the test, 0 ends it, and 241 to 247 are errors that reset to normal. Any
            // other code changes neither the state nor the panels.
            switch (result) {
                case 100: //测试开始
                    testingState = TEST_STATE_ING;
                    runOnUiThread(() -> {
                        setViewToTestingRemax();
                    });
                    break;
                case 0: //测试完成
                    // Only the panel switches here; the measured value comes separately through
                    // onMoodPressureRealTime.
                    testingState = TEST_STATE_FINISH;
                    runOnUiThread(() -> {
                        setViewTestFinishRemax();
                    });
                    break;

                // error statuses
                case 241:
                case 242:
                case 243:
                case 244:
                case 245:
                case 246:
                case 247:
                    // State is reset before the UI work is posted, so a button tap in between
                    // already sees NORMAL.
                    testingState = TEST_STATE_NORMAL;
                    runOnUiThread(() -> {
                        RemaxMoodPressureUtils.showPressureError(mContext, result);
                        setViewToNormalRemax();

                    });
                    break;
            }
        }

        @Override
        public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
            UteLog.e(TAG, "疲劳返回的状态 = MoodPressureFatigueInfo = " + new Gson().toJson(info));
            // The reading is saved and value 7 is posted to syncDataUpdate before any UI work, so
            // both happen even when info is null.
            mPresenter.saveTestData(info);
            appCommonViewModel.syncDataUpdate.postValue(7);

            // A null reading skips the value display, but showData still refreshes the history
            // from the presenter.
            runOnUiThread(() -> {
                if (info != null) {
                    setTestFinishValueRemax(info.getFatigueValue());
                }
                mPresenter.showData();
            });
        }
    };


    @Override
    protected void onDestroy() {
        // Stops the progress view and unregisters the listener before the base class tears down,
        // so no device callback reaches a destroyed screen.
        binding.include.testProgress.onDestroy();
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
