/*
 * Runs the mood detail screen: a chart of mood samples, per-state counts, a date picker, and, on
 * the RK device platform, a manual mood test started from the device. The presenter loads data and
 * calls back the show methods. The start button asks the presenter to start or stop a test. Device
 * callbacks on the registered listener then move testingState and switch among the normal, testing
 * and result views on the UI thread. testingState is shared by the click handlers, back handling
 * and those callbacks. The listener is registered in init and removed in onDestroy.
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
import com.yc.gloryfitpro.databinding.ActivityDetailsMoodBinding;
import com.yc.gloryfitpro.listener.ViewTouchListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsMoodModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsMoodPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxMoodListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsMoodView;
import com.yc.gloryfitpro.utils.RemaxMoodPressureUtils;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import java.util.List;

/**
 * @Description 心情详情
 */
public class RemaxDetailsMoodActivity extends RemaxBaseActivity<ActivityDetailsMoodBinding, RemaxDetailsMoodPresenter> implements DetailsMoodView {
    private final String TAG = "DetailsMoodActivity";
    /**
     * Three screen states: normal shows the stored data, testing shows the progress view, and
     * finish shows the last test result.
     */
    private final int TEST_STATE_NORMAL = 0;
    private final int TEST_STATE_ING = 1;
    private final int TEST_STATE_FINISH = 2;

    /**
     * Set early by startTestRemax when a start or stop is requested, then overwritten by whatever
     * status the device reports.
     */
    private int testingState = TEST_STATE_NORMAL;
    private RemaxCalendarDialogCommon dialog;
    /**
     * Empty until init reads it from shared preferences; it is passed with every start and stop
     * request.
     */
    private String openId = "";


    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.showDateDialog, R.id.start_test});
        // Registered before the presenter subscribes and removed again in onDestroy.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        openId = SPDao.getInstance().getUMIDStringSp(MyApplication.getContext());
        initChartViewClickRemax();
        // Order matters: the normal view makes the start button visible, and isSupportTestRemax
        // then hides it on platforms other than RK. Swapping the two calls would leave the button
        // showing everywhere.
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


    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.rlStartTest.setVisibility(View.VISIBLE);
        binding.include.llDataNormalView.setVisibility(View.VISIBLE);
        binding.include.llTestingView.setVisibility(View.GONE);
        binding.include.llTestFinishView.setVisibility(View.GONE);
        binding.include.testProgress.stop();
    }

    /**
     * The same button now reads "stop", so a second tap in startTestRemax sends the stop request.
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
     * The start button is hidden here, so the user leaves the result view through doFinishRemax,
     * which returns to the normal view.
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
     * Fills the result bar and text from the mood value the device reports. The bar gets the five
     * limits in arrayBig together with the status names and interval colors from resources. Value
     * 2 shows status 1, value 1 shows status 2, and value 0 shows status 3. Any other value
     * updates the bar but leaves the status and description text as they were.
     */
    private void setTestFinishValueRemax(int value) {
        int[] arrayBig = {0, 40, 60, 80, 100};
        String[] constellationsBig = RemaxStringUtil.getInstance().getStringArray(R.array.array_mood_status);
        int[] testResultsColors = RemaxStringUtil.getInstance().getColorArray(R.array.array_mood_interval_color);

        binding.include.mHorizontalBarTriangle.updateProgress(1, 3, value, arrayBig, constellationsBig, testResultsColors);
        if (value == 2) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_status_1));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_des_1));
        } else if (value == 1) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_status_2));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_des_2));
        } else if (value == 0) {
            binding.include.tvTestStatue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_status_3));
            binding.include.tvTestResultDes.setText(RemaxStringUtil.getInstance().getStringResources(R.string.mood_des_3));
        }
    }


    @Override
    public RemaxDetailsMoodPresenter getPresenter() {
        return new RemaxDetailsMoodPresenter(new RemaxDetailsMoodModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            doFinishRemax();
        } else if (v.getId() == R.id.share) {
            // Sharing needs a network connection; without one, alpha dialog type 2 is shown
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

    /**
     * Toggles a test. It needs a connected device and a finished background sync, and otherwise
     * shows a toast and does nothing. For example, a tap in the normal state sets the state to
     * testing and sends start (true). A tap while testing sets the state to normal and sends stop
     * (false). Only the device listener changes the views.
     */
    private void startTestRemax() {

        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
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
     * Back is refused during a test while the device is connected. From the result view it
     * returns to the normal view, and otherwise it closes the screen.
     */
    private void doFinishRemax() {
        // Once the device disconnects, back is no longer refused during a test and closes the
        // screen.
        if (isTesting() && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
        } else if (isTestFinish()) {
            testingState = TEST_STATE_NORMAL;
            setViewToNormalRemax();
        } else {
            finish();
        }
    }

    private void initChartViewClickRemax() {
        // Touching a bar shows its time and value in the overlay. On dismiss the overlay becomes
        // INVISIBLE, so it keeps its layout space.
        binding.include.mMoodPanelBarView.setTouchListener(new ViewTouchListener() {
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
    public void showCalendarDialogRemax(List<String> listData) {
        // The dialog is built once, so the listData from the first call stays in it. Later calls
        // only show it again.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, listData, ContextCompat.getColor(this, R.color.mood_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // When a new date is picked, the presenter reloads the chart and the list.
                    mPresenter.showData();
                }
            });
        }
        // The isAdded check stops the same dialog fragment from being added twice when the picker
        // is tapped quickly.
        if (!dialog.isAdded()) {
            dialog.show(this.getFragmentManager(), "");
        }

    }

    @Override
    public void showCalendar(String calendar) {
        // An empty or null string keeps the date label that is already shown.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    @Override
    public void showMoodChart(List<com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo> info) {
        binding.include.mMoodPanelBarView.update(info);
    }

    @Override
    public void showMoodMaxMin(int max, int min, int sum) {

    }

    @Override
    public void showMoodList(int[] moodTimes) {
        // A new adapter is built on every call, replacing the old list contents.
        RemaxMoodListViewAdapter mDrinkListViewAdapter = new RemaxMoodListViewAdapter(this);
        binding.include.mListView.setAdapter(mDrinkListViewAdapter);
        mDrinkListViewAdapter.setData(moodTimes);
        // Needs at least three entries, and the sum covers every entry. For example, {0,0,0} has
        // sum 0, so all three labels show the placeholder. {2,1,0} shows "2", "1" and "0". A null
        // array or a shorter one also shows placeholders.
        if(moodTimes != null && moodTimes.length >= 3){
            int count = 0;
            for(int i : moodTimes){
                count += i;
            }
            if(count <= 0){
                binding.include.tvMoodState1.setText(getString(R.string.gang_gang));
                binding.include.tvMoodState2.setText(getString(R.string.gang_gang));
                binding.include.tvMoodState3.setText(getString(R.string.gang_gang));
            }else {
                binding.include.tvMoodState1.setText(String.valueOf(moodTimes[0]));
                binding.include.tvMoodState2.setText(String.valueOf(moodTimes[1]));
                binding.include.tvMoodState3.setText(String.valueOf(moodTimes[2]));
            }
        }else {
            binding.include.tvMoodState1.setText(getString(R.string.gang_gang));
            binding.include.tvMoodState2.setText(getString(R.string.gang_gang));
            binding.include.tvMoodState3.setText(getString(R.string.gang_gang));
        }

    }

    /**
     * Created when the activity is constructed, so it already exists when init registers it.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onMoodPressureStatus(boolean isSupport, int status) {
            UteLog.e(TAG, "压力返回的状态 = result = " + isSupport + " status = " + status);
            // Status 0 means the test has finished, so the result view is shown. Status 100 means
            // a test is running, so the testing view is shown. Statuses 0xf1 to 0xf7 are errors,
            // shown through RemaxMoodPressureUtils before the normal view returns. Any other
            // status is ignored. The state is written on the callback thread, and only the view
            // changes are posted to the UI thread.
            switch (status) {
                case 0x0:
                    testingState = TEST_STATE_FINISH;
                    runOnUiThread(() -> {
                        setViewTestFinishRemax();
                    });

                    break;
                case 100:
                    testingState = TEST_STATE_ING;
                    runOnUiThread(() -> {
                        setViewToTestingRemax();
                    });
                    break;
                case 0xf1://241
                case 0xf2://242
                case 0xf3://243
                case 0xf4://244
                case 0xf5://245
                case 0xf6://246
                case 0xf7://247
                    testingState = TEST_STATE_NORMAL;
                    runOnUiThread(() -> {
                        RemaxMoodPressureUtils.showPressureError(mContext, status);
                        setViewToNormalRemax();
                    });
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onMoodPressureRealTime(com.yc.utesdk.bean.MoodPressureFatigueInfo moodPressureFatigueInfo) {
            UteLog.e(TAG, "压力返回的状态 = MoodPressureFatigueInfo = " + new Gson().toJson(moodPressureFatigueInfo));
            // The sample is saved through the presenter before anything else happens.
            // syncDataUpdate then posts 7 to observers; postValue is used because this callback
            // may run off the main thread.
            mPresenter.saveTestData(moodPressureFatigueInfo);
            appCommonViewModel.syncDataUpdate.postValue(7);
            runOnUiThread(() -> {
                // A null sample skips the result bar but still reloads the screen's data.
                if(moodPressureFatigueInfo != null){
                    int moodValue = moodPressureFatigueInfo.getMoodValue();
                    setTestFinishValueRemax(moodValue);
                }
                mPresenter.showData();
            });
        }
    };


    private boolean isTesting() {
        return testingState == TEST_STATE_ING;
    }

    private boolean isTestFinish() {
        return testingState == TEST_STATE_FINISH;
    }

    @Override
    protected void onDestroy() {
        // Stops the progress view's own work before unregistering, so that the manager no longer
        // calls back into a destroyed activity.
        binding.include.testProgress.onDestroy();
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
