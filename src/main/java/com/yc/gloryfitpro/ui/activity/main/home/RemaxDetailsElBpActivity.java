/*
 * Shows a blood pressure detail screen with a chart, the latest high and low values and a day
 * list, all filled by RemaxDetailsElBpPresenter through the DetailsElBpView callbacks, plus a live
 * PPG waveform while a measurement runs. Taps are routed through onClick to the test, calibration,
 * personal-info, mode-switch and date-navigation handlers, and most of these first require a
 * connected device with finished sync. A device listener is registered in init and removed in
 * onDestroy; it receives measurement status codes and real-time PPG samples, switches the testing
 * layout, and on a result status passes the collected samples to the presenter. The isTesting flag
 * is shared by those callbacks, the test button and the exit guard, and the precise or experience
 * mode is stored in SPDao and read again on every resume.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDetailsBpelBinding;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsElBpModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsElBpPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBpDayListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxBodyInformationSelectDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateStatusDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCSBPPersonalInfoConfirmDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsElBpView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.utesdk.bean.ElbpPpgDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 恒爱血压详情界面
 */
public class RemaxDetailsElBpActivity extends RemaxBaseActivity<ActivityDetailsBpelBinding, RemaxDetailsElBpPresenter>
        implements DetailsElBpView {
    private final String TAG = "DetailsBpActivity";
    private RemaxBpDayListViewAdapter mBpDayListViewAdapter;
    /**
     * The list the adapter displays; it holds either all of allList or only its first three
     * records while the more row is visible.
     */
    private List<RemaxBPVOneDayInfo> mList;
    /**
     * The full list from the last showAdapterList call; it is copied into mList when the more row
     * is tapped.
     */
    private final List<RemaxBPVOneDayInfo> allList = new ArrayList<>();
    /**
     * Created on the first calendar request and reused on every later one.
     */
    private RemaxCalendarDialogCommon dialog;//日期选择窗口
    /**
     * True while a measurement is treated as running; volatile because device listener callbacks
     * write it while the UI thread reads it in startTestRemax and doFinishRemax.
     */
    private volatile boolean isTesting = false;
    /**
     * Null until a start status arrives; each start status replaces it with a new empty list, so
     * samples from an earlier test are not submitted again.
     */
    private List<Integer> ppgDataTemp; //ppg实时数据
    /**
     * 个人信息提示框
     */
    private RemaxCSBPPersonalInfoConfirmDialog.Builder informationConfirmBuilder = null;
    /**
     * Type codes passed to RemaxBodyInformationSelectDialog.initWheelWiew to choose which value
     * wheel appears.
     */
    private final int AGE_STATUS = 1;
    private final int HEIGHT_STATUS = 2;
    private final int WEIGHT_STATUS = 3;
    /**
     * One-shot flag: the over-30-days recalibration prompt appears at most once per activity
     * instance, and later taps start the test without it.
     */
    private boolean isCalibration30DayTip = true;

    @Override
    public void init() {
        // Each of these view ids is dispatched in onClick.
        addClickListener(new int[]{R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.showDateDialog
                , R.id.start_test, R.id.calibrate_start, R.id.showInfoDialog, R.id.ll_switch_bp_mode});
        // Paired with unregisterListener in onDestroy.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        initObserveBleConnectState();
        // The adapter receives this same list object, so later updates refill it in place instead
        // of assigning a new list.
        mList = new ArrayList<>();
        mBpDayListViewAdapter = new RemaxBpDayListViewAdapter(this, mList);
        binding.MyListView.setAdapter(mBpDayListViewAdapter);
        setViewToNormalRemax();
        // The start-test row is shown only on the RK device platform.
        isSupportTestRemax();
        binding.back.setKeepScreenOn(true);//保持屏幕常亮
        // The waveform thread runs for the whole life of the activity and is stopped in onDestroy.
        binding.ecgBpView.startThread();
        mPresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the mode label and the calibrate button match the stored
        // test type.
        setBpTestType();
        mPresenter.getBpModel();
    }

    private void initObserveBleConnectState() {
        // Only sync states 1000 and 1001 with a connected device trigger the activation and
        // calibration queries; any other state is only logged.
        appCommonViewModel.syncDataState.observe(this, integer -> {
            UteLog.i(TAG, "恒爱血压 接收同步状态 " + integer);
            if ((integer == 1000 || integer == 1001) && isConnected()) {
                UteLog.i(TAG, "查询恒爱血压 标定状态 ");
                mPresenter.elbpQueryDeviceActivateStatus();
                mPresenter.elbpQueryCalibrationStatus();
            }
        });
    }

    /**
     * 设置这次测试是精确还是体验
     */
    private void setBpTestType() {
        // Only a stored value of 1 counts as precise mode and shows the calibrate button; any
        // other value is treated as experience mode.
        if (SPDao.getInstance().getElTestType() == 1) {
            binding.tvShowBpMode.setText(getString(R.string.elbp_mode_precise));
            binding.calibrateStart.setVisibility(View.VISIBLE);
        } else {
            binding.tvShowBpMode.setText(getString(R.string.elbp_mode_experience));
            binding.calibrateStart.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了切换血压模式
     */
    private void switchElbpMode() {
        // Toggles between 1 and 0; any stored value other than 1 is switched to 1.
        if (SPDao.getInstance().getElTestType() == 1) {
            SPDao.getInstance().setElTestType(0);
            RemaxToastUtils.showShort(mContext, getString(R.string.elbp_mode_change_experience));
        } else {
            SPDao.getInstance().setElTestType(1);
            RemaxToastUtils.showShort(mContext, getString(R.string.elbp_mode_change_precise));
        }
        setBpTestType();
    }

    private void isSupportTestRemax() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            binding.rlStartTest.setVisibility(View.VISIBLE);
        } else {
            binding.rlStartTest.setVisibility(View.GONE);
        }
    }

    /**
     * Non-testing layout: the chart is visible, the waveform is hidden and the button reads start.
     */
    private void setViewToNormalRemax() {
        binding.startTest.setText(getString(R.string.start_test));
        binding.testingView.setVisibility(View.INVISIBLE);
        binding.ecgBpView.setVisibility(View.INVISIBLE);
        binding.mBpChartView.setVisibility(View.VISIBLE);
        binding.testingView.stop();
    }

    /**
     * Testing layout: the waveform replaces the chart; testingView stays INVISIBLE in both
     * layouts, and only its start or stop state changes.
     */
    private void setViewToTestingRemax() {
        binding.startTest.setText(getString(R.string.stop_test));
        binding.testingView.setVisibility(View.INVISIBLE);
        binding.ecgBpView.setVisibility(View.VISIBLE);
        binding.mBpChartView.setVisibility(View.INVISIBLE);
        binding.testingView.start();
    }

    @Override
    public RemaxDetailsElBpPresenter getPresenter() {
        // The presenter gets a model and this activity as its view, which it calls back through
        // showChart, showAdapterList and the other view methods.
        return new RemaxDetailsElBpPresenter(new RemaxDetailsElBpModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            doFinishRemax();
        } else if (view.getId() == R.id.calendar_ahead) {
            mPresenter.showAhead();
        } else if (view.getId() == R.id.calendar_back) {
            mPresenter.showBack();
        } else if (view.getId() == R.id.rl_more) {
            // Expands the list from the first three records to all of allList, then hides the more
            // row.
            mList.clear();
            mList.addAll(allList);
            mBpDayListViewAdapter.notifyDataSetChanged();
            binding.rlMore.setVisibility(View.GONE);
        } else if (view.getId() == R.id.showDateDialog) {
            mPresenter.showCalendarDialogRemax();
        } else if (view.getId() == R.id.start_test) {
            startTestRemax();
        } else if (view.getId() == R.id.calibrate_start) {
            startCalibrate();
        } else if (view.getId() == R.id.showInfoDialog) {
            readShowBodyInformation();
        } else if (view.getId() == R.id.ll_switch_bp_mode) {
            switchElbpMode();
        }
    }

    /**
     * 开始血压标定
     */
    private void startCalibrate() {
        // The checks run in order (login, connection, sync), and the first one that fails shows
        // its message and stops; a logged-out user gets the login dialog with code 0x2A.
        if (!SPDao.getInstance().isLogin()) {
            showNormalDialogRemax(getString(R.string.bp_calibrate_login_tip), 0x2A);
            return;
        }
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        startActivity(new Intent(this, RemaxBpElModelActivity.class));
    }

    /**
     * 读取弹出框显示的身体信息
     */
    private void readShowBodyInformation() {
        // The same connection and sync checks as calibration, but without the login check.
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }
        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        showBodyInformationConfirmDialog();
    }

    private void showBodyInformationConfirmDialog() {
        // A new builder is made on each opening and kept in the field so the value-select dialog
        // can refresh it through initUI.
        informationConfirmBuilder = new RemaxCSBPPersonalInfoConfirmDialog.Builder(RemaxDetailsElBpActivity.this);
        informationConfirmBuilder.setNegativeButtonText(getString(R.string.cancel));
        informationConfirmBuilder.setPositiveButton(getString(R.string.txt_confirm), (dialog, which) -> {
            dialog.dismiss();
            // Marks personal info as set before the presenter sends it to the device.
            SPDao.getInstance().setBpHasSetPersonalInfo(true);
            sendCalibratePersonalInfo();
        });
        informationConfirmBuilder.setGenderButton((dialog, which) -> informationConfirmBuilder.changeGender());
        informationConfirmBuilder.setAgeButton((dialog, which) -> showBodyInformationSelectDialog(AGE_STATUS));
        informationConfirmBuilder.setHeightButton((dialog, which) -> showBodyInformationSelectDialog(HEIGHT_STATUS));
        informationConfirmBuilder.setWeightButton((dialog, which) -> showBodyInformationSelectDialog(WEIGHT_STATUS));
        informationConfirmBuilder.setHypertensionButton((dialog, which) -> informationConfirmBuilder.changeHypertension());
        informationConfirmBuilder.setMedicineButton((dialog, which) -> informationConfirmBuilder.changeMedicine());
        informationConfirmBuilder.setResetButton((dialog, which) -> dialog.dismiss());

        if (informationConfirmBuilder != null) {
            informationConfirmBuilder.setOnBodyInfoDialogListener(new RemaxCSBPPersonalInfoConfirmDialog.DialogListener() {
                @Override
                public void onDialogCancel() {

                }

                @Override
                public void onDialogDismiss() {

                }
            });
            informationConfirmBuilder.create().show();
        }
    }

    private void showBodyInformationSelectDialog(int type) {
        RemaxBodyInformationSelectDialog.Builder builder = new RemaxBodyInformationSelectDialog.Builder(RemaxDetailsElBpActivity.this);
        // Confirm saves the chosen value and refreshes the open personal-info dialog so it shows
        // the new value.
        builder.setConfirmButton((dialog, which) -> {
            builder.saveData();
            if (informationConfirmBuilder != null) {
                informationConfirmBuilder.initUI();//刷新基础信息的UI
            }
            dialog.dismiss();
        });
        builder.setCancelButton((dialog, which) -> {
            // 什么都不做，点击即取消
            dialog.dismiss();
        });
        builder.create().show();
        // The wheel for the given type is set up only after the dialog has been shown.
        builder.initWheelWiew(type);
    }

    private void showNormalDialogRemax(String message, int code) {
        RemaxBpCalibrateStatusDialog.Builder builder = new RemaxBpCalibrateStatusDialog.Builder(RemaxDetailsElBpActivity.this);
        builder.setPositiveButton(getString(R.string.txt_confirm), (dialog, which) -> {
            // Code 0x2A opens login, and 0x3A opens the calibration screen only when
            // checkIsLogin(true) passes; the dialog is dismissed for every code.
            switch (code) {
                case 0x2A:
                    startActivity(new Intent(RemaxDetailsElBpActivity.this, RemaxLoginActivity.class));
                    break;
                case 0x3A:
                    if (checkIsLogin(true)) {
                        startActivity(new Intent(this, RemaxBpElModelActivity.class));
                    }
                    break;
            }
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            // 什么都不做，点击即取消
            dialog.dismiss();
        });
        builder.create().show();
        // The message is set after show, and the cancel button is visible only for the login
        // prompt (0x2A).
        builder.setMessage(message);
        if (code == 0x2A) {
            builder.setNegativeVisibility(true);
        } else {
            builder.setNegativeVisibility(false);
        }
    }

    private void sendCalibratePersonalInfo() {
        UteLog.i("发送标定个人信息 ");
        mPresenter.sendCalibratePersonalInfo();
    }

    /**
     * 去血压测试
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
        // A negative stored calibration time leads to the calibrate-first dialog with code 0x3A.
        long time = SPDao.getInstance().getElTestTypeCalibrationTime();
        if (time < 0) {
            showNormalDialogRemax(getString(R.string.complete_bp_calibration_before_test), 0x3A);
            return;
        }
        //判断时间
        long nowTime = System.currentTimeMillis();
        // Counts whole days since calibration, truncated. For example, 31 days and 5 hours gives
        // 31 and triggers the prompt, while 30 days and 23 hours gives 30, which does not.
        long daysBetween = (nowTime - time) / (1000 * 3600 * 24);
        if (isCalibration30DayTip && daysBetween > 30) {
            showBindingDialogRemax();
            isCalibration30DayTip = false;
            return;
        }
        //血压测试
        if (isTesting) {
            isTesting = false;
            mPresenter.startTestRemax(false);
        } else {
            isTesting = true;
            mPresenter.startTestRemax(true);
        }
    }

    private void showBindingDialogRemax() {
        String title = getString(R.string.txt_calibration);
        String upgrade = getString(R.string.start_calibration);
        String comment = getString(R.string.please_recalibrate_over_30_days);
        RemaxNormalTitleDialog dialog = new RemaxNormalTitleDialog(this);
        dialog.show();
        // Start calibration goes through startCalibrate's checks; continue measuring sets
        // isTesting and starts a test directly.
        dialog.setPositiveButton(upgrade, (dialog1, which) -> {
            startCalibrate();
            dialog1.dismiss();
        });
        dialog.setNegativeButton(getString(R.string.continue_measuring), (dialog12, which) -> {
            isTesting = true;
            mPresenter.startTestRemax(true);
            dialog12.dismiss();
        });
        dialog.setTitle(title);
        dialog.setComment1(comment);
    }

    @Override
    public void onBackPressed() {
        // The back key uses the same guard as the back view.
        doFinishRemax();
    }

    private void doFinishRemax() {
        // Leaving is blocked while a test runs on a connected watch, both by the back button and
        // by the back view.
        if (isTesting && isConnected()) {
            RemaxToastUtils.showShort(mContext, getString(R.string.testing_wait));
        } else {
            finish();
        }
    }

    @Override
    public void showChart(List<RemaxBPVOneDayInfo> list) {
        binding.mBpChartView.setData(list, 0);
    }

    @Override
    public void showAdapterList(List<RemaxBPVOneDayInfo> list) {
        // At most three records are kept in mList, and the more row appears when there are more.
        // For example, 5 records show 3 plus the more row, while 2 records show both and hide it.
        if (mList != null) {
            mList.clear();
            allList.clear();
            allList.addAll(list);
            if (allList.size() > 3) {  //组成一个新的集合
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
        // The count uses the full list size, not the three records shown.
        binding.todayDynamic.setText(String.format(getString(R.string.today_dynamic), list.size()));
    }

    @Override
    public void showCurrentValue(RemaxBPVOneDayInfo info) {
        // A null info shows the placeholder string in both value fields.
        if (info != null) {
            binding.bpHighPressure.setText(String.valueOf(info.getBPV_H()));
            binding.bpLowPressure.setText(String.valueOf(info.getBPV_L()));
        } else {
            binding.bpHighPressure.setText(getString(R.string.gang_gang));
            binding.bpLowPressure.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> list) {
        // Built only once, so only the date list from the first call reaches the constructor.
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, list, ContextCompat.getColor(this, R.color.bp_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Picking a new date reloads the data through the presenter.
                    mPresenter.showData();
                }
            });
        }
        // The isAdded check keeps the same dialog fragment from being shown twice.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showCalendar(String str) {
        // An empty or null string leaves the previous calendar text in place.
        if (!TextUtils.isEmpty(str)) {
            binding.tvCalendar.setText(str);
        }
    }

    @Override
    public void bpMeasurementResult(boolean state, String msg) {
        if (state) {        //测量成功
            // On success the page count is reset to 0 before the data reloads; on failure the
            // message is shown as a toast, and String.valueOf turns a null message into "null".
            GlobalVariable.DaySelectionPageCount = 0;
            mPresenter.showData();
        } else {
            RemaxToastUtils.showShort(this, String.valueOf(msg));
        }
    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    private boolean checkBeforeTest() {
        if (!isConnected()) {
            Toast.makeText(mContext, getString(R.string.please_connect_device), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isConnectedAndSyneFinished()) {
            Toast.makeText(mContext, getString(R.string.syncing_in_background_wait), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: network, app login, stored token, then sync when isSync is true. An
     * empty token starts a login through the presenter behind a progress dialog and returns false,
     * so the caller's action does not continue in this call; dismissLoadingRemax hides that
     * dialog.
     */
    private boolean checkIsLogin(boolean isSync) {
        UteLog.i("token =" + SPDao.getInstance().getElToken());
        if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {//当前网络状态未连接，请先设置网络
            RemaxShowAlphaDialog.show(2, this);
            return false;
        }
        if (!SPDao.getInstance().isLogin()) {
            showNormalDialogRemax(getString(R.string.bp_calibrate_login_tip), 0x2A);
            return false;
        }
        if (TextUtils.isEmpty(SPDao.getInstance().getElToken())) {
            RemaxShowAlphaDialog.startProgressDialog("", this);
            mPresenter.elBpLogin();
            return false;
        }
        if (isSync && !isSyneFinished()) {
            Toast.makeText(mContext, getString(R.string.syncing_in_background_wait), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so the listener added in init no longer receives device events while
        // the views are torn down.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        binding.testingView.onDestroy();
        binding.ecgBpView.stopThread();
        super.onDestroy();
    }

    /**
     * Device events arrive here, and UI changes are posted with runOnUiThread.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onElbpStatus(boolean successful, int ststus) {
            UteLog.e(TAG, "恒爱血压返回的状态 = result = " + successful + " status = " + ststus);
            // Statuses 1, 4 and 5 start a fresh sample list and the testing layout. Status 6
            // submits the collected samples and returns to normal; 7 and 8 return to normal
            // without a message, while 9 and 10 also show a timeout or failure toast. Other codes
            // are only logged.
            switch (ststus) {
                case 1:
                case 4:
                case 5:
                    ppgDataTemp = new ArrayList<>();
                    isTesting = true;
                    runOnUiThread(() -> setViewToTestingRemax());
                    break;
                case 6://测量结果，提交后恢复界面
                    // If the activity is not resumed, the samples are not submitted, but the
                    // testing state is still cleared.
                    if (isActivityResume) {
                        mPresenter.bpMeasurement(null, ppgDataTemp);
                    }
                    isTesting = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 7:
                case 8:
                    isTesting = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 9: //测量超时
                    isTesting = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.test_timeout));
                        setViewToNormalRemax();
                    });
                    break;
                case 10: //血压测试失败
                    isTesting = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.test_bp_failed));
                        setViewToNormalRemax();
                    });
                    break;
            }
        }

        @Override
        public void onElbpPpgRealTime(ElbpPpgDataInfo elbpPpgDataInfo) {
            // Samples always go to the waveform, but they are kept for submission only when both
            // the sample list and ppgDataTemp are non-null, that is, after a start status.
            binding.ecgBpView.addData(elbpPpgDataInfo.getPpgDataList());
            if (elbpPpgDataInfo.getPpgDataList() != null && ppgDataTemp != null) {
                ppgDataTemp.addAll(elbpPpgDataInfo.getPpgDataList());
            } else {
                UteLog.d("恒爱血压 onElbpPpgRealTime  数据为空 ");
            }
        }
    };
}
