/*
 * Shows one day of blood-pressure readings, lets the user start or stop a measurement on the
 * watch, and lets the user edit the personal data used for calibration. The activity is the view
 * for a presenter. It passes taps such as day navigation, the calendar, test start and stop, and
 * info confirmation to the presenter, and the presenter calls back showChart, showAdapterList,
 * showCurrentValue, showCalendar and showCalendarDialogRemax to fill the screen. Device events
 * come through a listener registered in init and removed in onDestroy. They set the shared
 * isTesting flag and switch the test button between its normal and testing looks on the UI thread.
 * Testing, opening the info dialog and calibrating are refused with a toast unless a device is
 * connected and background sync has finished.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDetailsBpcsBinding;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsCsBpModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxDetailsCsBpPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBpDayListViewAdapter;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxCalendarDialogCommon;
import com.yc.gloryfitpro.ui.dialog.RemaxBodyInformationSelectDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateStatusDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCSBPPersonalInfoConfirmDialog;
import com.yc.gloryfitpro.ui.view.main.home.DetailsCsBpView;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.utesdk.bean.BloodPressureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 血压详情
 */
public class RemaxDetailsCsBpActivity extends RemaxBaseActivity<ActivityDetailsBpcsBinding, RemaxDetailsCsBpPresenter> implements DetailsCsBpView {
    private final String TAG = "DetailsBpActivity";
    private RemaxBpDayListViewAdapter mBpDayListViewAdapter;
    /**
     * Rows the adapter actually displays: either the first three of allList or all of it. The
     * adapter holds this exact instance, so it is changed in place with clear and add and is never
     * reassigned.
     */
    private List<RemaxBPVOneDayInfo> mList;
    /**
     * Created lazily on first use and then reused, so later calls keep the date list it was built
     * with.
     */
    private RemaxCalendarDialogCommon dialog;
    /**
     * Full set of rows from the last showAdapterList call, kept so the "more" row can show
     * everything without asking the presenter again.
     */
    private final List<RemaxBPVOneDayInfo> allList = new ArrayList<>();

    /**
     * Set before the device confirms when a test is requested, then corrected by status callbacks.
     * Both the start/stop toggle and the back-navigation guard read it.
     */
    private boolean isTesting = false;
    /**
     * Kept as a field so a value-select dialog opened on top of the confirm dialog can ask it to
     * refresh.
     */
    private RemaxCSBPPersonalInfoConfirmDialog.Builder informationConfirmBuilder = null;

    /**
     * Passed to the value-select dialog to choose which wheel it shows: 1 age, 2 height, 3 weight.
     */
    private final int AGE_STATUS = 1;
    private final int HEIGHT_STATUS = 2;
    private final int WEIGHT_STATUS = 3;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.share, R.id.calendar_back, R.id.calendar_ahead, R.id.rl_more, R.id.showDateDialog, R.id.start_test, R.id.calibrate_start,R.id.showInfoDialog);
        // Registered here and unregistered in onDestroy, so device callbacks reach this activity
        // only while it exists.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        initObserveBleConnectState();
        mList = new ArrayList<>();
        mBpDayListViewAdapter = new RemaxBpDayListViewAdapter(this, mList);
        // The adapter gets mList while it is still empty. Rows appear only after showAdapterList
        // fills the list and notifies the adapter.
        binding.MyListView.setAdapter(mBpDayListViewAdapter);
        // Sets the first state to the start-test text with the animation hidden and stopped,
        // before any device status arrives.
        setViewToNormalRemax();
        isSupportTestRemax();
        // Called last so that the adapter, views and listener are ready before the presenter
        // starts pushing data into them.
        mPresenter.subscribe();
    }

    private void initObserveBleConnectState() {
        appCommonViewModel.syncDataState.observe(this, integer -> {
            UteLog.i(TAG,"长桑血压 接收同步状态 "+integer);
            // On sync state 1000 or 1001, and only while connected, the activity asks the device
            // for both activation and calibration status. Other values are only logged.
            if ((integer == 1000 || integer==1001) && isConnected()) {
                UteLog.i(TAG,"查询长桑血压 标定状态 ");
                mPresenter.csbpQueryDeviceActivateStatus();
                mPresenter.csbpQueryCalibrationStatus();
            }
        });
    }

    private void isSupportTestRemax() {
            // The start-test row appears only on RK-platform devices; everywhere else it is
            // removed from the layout.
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
    public RemaxDetailsCsBpPresenter getPresenter() {
        return new RemaxDetailsCsBpPresenter(new RemaxDetailsCsBpModelImpl(), this);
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
            // Tapping "more" swaps the three-row preview for every stored row and hides the "more"
            // row until showAdapterList runs again.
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
        }else if (view.getId() == R.id.showInfoDialog) {
            readShowBodyInformation();
        }
    }

    /**
     * 点击标定，进行标定前的检测状态
     */
    private void startCalibrate(){
        // Checks run in this order: login, then connection, then sync. A user who is not logged in
        // gets a dialog with request code 42 that can open the login screen, not a toast.
        if(!SPDao.getInstance().isLogin()){
            showNormalDialogRemax(getString(R.string.bp_calibrate_login_tip),42);
            return;
        }

        if(!isConnected()){
            RemaxToastUtils.showShort(this,getString(R.string.please_connect_device));
            return;
        }

        if(!isSyneFinished()){
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
    }
    /**
     * 显示个人信息确认Dialog
     */
    private void readShowBodyInformation() {
        if(!isConnected()){
            RemaxToastUtils.showShort(this,getString(R.string.please_connect_device));
            return;
        }
        if(!isSyneFinished()){
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        showBodyInformationConfirmDialog();
    }

    private void showBodyInformationConfirmDialog() {
         informationConfirmBuilder = new RemaxCSBPPersonalInfoConfirmDialog.Builder(this);
        // Confirming records that personal info has been set before the data is sent to the device
        // through the presenter.
        informationConfirmBuilder.setPositiveButton(getString(R.string.txt_confirm), (di, which) -> {
            di.dismiss();
            SPDao.getInstance().setBpHasSetPersonalInfo(true);
            sendCalibratePersonalInfo();
        });
        // Gender, hypertension and medication are toggled directly on the builder. Age, height and
        // weight open a separate wheel dialog.
        informationConfirmBuilder.setGenderButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                informationConfirmBuilder.changeGender();
            }
        });
        informationConfirmBuilder.setAgeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showBodyInformationSelectDialog(AGE_STATUS);
            }
        });
        informationConfirmBuilder.setHeightButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showBodyInformationSelectDialog(HEIGHT_STATUS);
            }
        });
        informationConfirmBuilder.setWeightButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showBodyInformationSelectDialog(WEIGHT_STATUS);
            }
        });
        informationConfirmBuilder.setHypertensionButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                informationConfirmBuilder.changeHypertension();
            }
        });
        informationConfirmBuilder.setMedicineButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                informationConfirmBuilder.changeMedicine();
            }
        });

        informationConfirmBuilder.setResetButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });

        if (informationConfirmBuilder != null) {
            informationConfirmBuilder.setOnBodyInfoDialogListener(new RemaxCSBPPersonalInfoConfirmDialog.DialogListener() {
                @Override
                public void onDialogDismiss() {
                }

                @Override
                public void onDialogCancel() {
                }
            });
            informationConfirmBuilder.create().show();
        }
    }

    private void showBodyInformationSelectDialog(int type) {
        RemaxBodyInformationSelectDialog.Builder builder = new RemaxBodyInformationSelectDialog.Builder(this);
        // Saves the chosen value, then calls initUI on the confirm builder, if one exists, so it
        // can reflect the saved value before this dialog closes.
        builder.setConfirmButton((di, which) -> {
            builder.saveData();
            if(informationConfirmBuilder != null){
                informationConfirmBuilder.initUI();
            }
            di.dismiss();
        });
        builder.setCancelButton((d, w) -> d.dismiss());
        builder.create().show();
        // The wheel for the given type (AGE_STATUS, HEIGHT_STATUS or WEIGHT_STATUS) is set up
        // after the dialog has been created and shown.
        builder.initWheelWiew(type);
    }

    /**
     * 显示消息dialog
     */
    private void showNormalDialogRemax(String message,int requestCode) {
         RemaxBpCalibrateStatusDialog.Builder builder = new RemaxBpCalibrateStatusDialog.Builder(this);
        builder.setPositiveButton(getString(R.string.txt_confirm), (di, which) -> {
            // Code 42 is the login prompt: confirming opens the login activity, and cancelling
            // just closes the dialog.
            if(requestCode == 42){
                startActivity(new Intent(this, RemaxLoginActivity.class));
            }
            di.dismiss();
        });
        builder.setNegativeButton(getString(R.string.cancel), (di, which) -> di.dismiss());
        builder.create().show();
        builder.setMessage(message);
        // The cancel button is shown only for the login prompt. Any other code leaves only the
        // confirm button.
        if(requestCode != 42){
            builder.setNegativeVisibility(false);
        }else{
            builder.setNegativeVisibility(true);
        }
    }
    /**
     * 发送标定个人信息
     */
    private void sendCalibratePersonalInfo(){
        UteLog.i("发送标定个人信息 ");
        mPresenter.sendCalibratePersonalInfo();
    }

    private void startTestRemax() {
        if (!isConnected()) {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }

        if (!isSyneFinished()) {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
            return;
        }
        // Toggles between start and stop. The flag changes before the device answers, and a later
        // status callback sets it again with the device's real state.
        if (isTesting) {
            isTesting = false;
            mPresenter.startTestRemax(false);
        } else {
            isTesting = true;
            mPresenter.startTestRemax(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses use the same guard as the back button, so a running test blocks both ways
        // of leaving.
        doFinishRemax();
    }

    /**
     * Leaving is refused while a test is running on a connected watch. The user gets a toast
     * until a status callback clears isTesting.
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
        // Reverses the presenter's list in place before charting, so the chart gets the rows in
        // the opposite order and the caller's list stays reversed afterward.
        Collections.reverse(list);
        binding.mBpChartView.setData(list, 0);
    }

    @Override
    public void showAdapterList(List<RemaxBPVOneDayInfo> list) {
        if (mList != null) {
            mList.clear();
            allList.clear();
            allList.addAll(list);
            // More than three rows shows only the first three and reveals "more". For example, 5
            // rows shows rows 0 to 2 with "more" visible, while 3 or fewer shows all rows and
            // hides "more".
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
        // The count comes from the incoming list, not from the rows on screen, so 5 rows reports 5
        // even while only 3 are listed.
        binding.todayDynamic.setText(String.format(getString(R.string.today_dynamic), list.size()));
    }

    @Override
    public void showCurrentValue(RemaxBPVOneDayInfo remaxBPVOneDayInfo) {
        // With no reading, both the high and low fields show the gang_gang placeholder string.
        if (remaxBPVOneDayInfo != null) {
            binding.bpHighPressure.setText(String.valueOf(remaxBPVOneDayInfo.getBPV_H()));
            binding.bpLowPressure.setText(String.valueOf(remaxBPVOneDayInfo.getBPV_L()));
        } else {
            binding.bpHighPressure.setText(getString(R.string.gang_gang));
            binding.bpLowPressure.setText(getString(R.string.gang_gang));
        }
    }

    @Override
    public void showCalendarDialogRemax(List<String> dateList) {
        if (dialog == null) {
            dialog = new RemaxCalendarDialogCommon(this, dateList, ContextCompat.getColor(this, R.color.bp_bg_color));
            dialog.setContext(this);
            dialog.setDialogType(5);
            dialog.setDialogDismiss(new RemaxCalendarDialogCommon.DialogDismiss() {
                @Override
                public void newSelectDate() {
                    // Picking a new date in the calendar makes the presenter reload the data.
                    mPresenter.showData();
                }
            });
        }
        // Checking isAdded stops the same fragment from being shown a second time when the
        // calendar button is tapped again while it is open.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "");
        }
    }

    @Override
    public void showCalendar(String calendar) {
        // An empty or null label is ignored, so the previous date text stays.
        if (!TextUtils.isEmpty(calendar)) {
            binding.tvCalendar.setText(calendar);
        }
    }

    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {

        @Override
        public void onBloodPressureStatus(boolean deviceConnected, int status) {
            UteLog.e(TAG, "血压返回的状态 = result = " + deviceConnected + " status = " + status);
            // Status 1 enters the testing look. Statuses 2, 3 and 4 leave it, with 3 and 4 also
            // showing the timeout or failure toast. Any other status changes nothing. View work
            // goes through runOnUiThread so it runs on the UI thread whatever thread calls this.
            switch (status) {
                case 1:
                    isTesting = true;
                    runOnUiThread(() -> setViewToTestingRemax());
                    break;
                case 2:
                    isTesting = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 3:
                    isTesting = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.test_timeout));
                        setViewToNormalRemax();
                    });
                    break;
                case 4:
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
            UteLog.e(TAG,"血压返回的状态 = BloodPressureInfo = "+new Gson().toJson(bloodPressureInfo));
            // Each live reading is saved first, then 3 is posted to the shared sync-update
            // LiveData (postValue is allowed from any thread), and then the screen reloads on the
            // UI thread.
            mPresenter.saveTestData(bloodPressureInfo);
            appCommonViewModel.syncDataUpdate.postValue(3);//测试数据更新 从设备端获取到
            runOnUiThread(() -> mPresenter.showData());
        }
        @Override
        public void onCsbpStatus(boolean deviceConnected, int status) {
            // Only logged here; calibration and activation states are not shown on screen by this
            // listener.
            UteLog.e(TAG,"长桑血压返回的状态 = status = "+status);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters before the view is torn down, so no later device callback touches this
        // activity's views. The testing animation is also released.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        binding.testingView.onDestroy();
        super.onDestroy();
    }
}
