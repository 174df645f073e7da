/*
 * Runs one blood-pressure calibration against the device and returns the cuff readings to the page
 * that launched it. The launching intent's category (1 or 2) picks the title and is sent with the
 * readings. A tap on start asks the presenter to begin a test. Device status callbacks then switch
 * the view between idle and testing and collect PPG samples into ppgDataTemp. When the device asks
 * for input, a dialog takes systolic and diastolic values, validates them, stores them in SPDao
 * and sends them with the samples. The presenter answers through calibrateResult, which sets the
 * activity result and closes the page, or through calibrateError.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityElbpCalibrateBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpCalibrateModelImpl;
import com.yc.gloryfitpro.net.entity.result.elbp.CalibrateResult;
import com.yc.gloryfitpro.presenter.main.home.RemaxElBpCalibratePresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxBpCalibrateValueDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.ElBpCalibrateView;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.utesdk.bean.ElbpPpgDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 恒爱血压 -- 校准页面
 */
public class RemaxBpElCalibrateActivity extends RemaxBaseActivity<ActivityElbpCalibrateBinding, RemaxElBpCalibratePresenter> implements ElBpCalibrateView {

    private final String TAG = "BpElCalibrateActivity";
    /**
     * True from the moment a calibration starts (a start tap or a testing status from the device)
     * until the device reports status 6, 7 or 8 to 10. While it is true, leaving the page only
     * shows the stop warning.
     */
    private boolean isBuilding = false;

    /**
     * Which calibration this page runs, 1 or 2. It picks the title and is sent to the presenter
     * with the readings and PPG data.
     */
    private int category;

    //输入的高血压
    private String calibrateHighBp = "--";
    /**
     * Both values start from the stored readings and are replaced only when judgeBpValueValid
     * accepts new input.
     */
    private String calibrateLowBp = "--";

    //临时存储的ppg数据
    private List<Integer> ppgDataTemp;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.layout_start);

        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 1. With no intent at all, category stays 0 and no
            // title is set.
            category = intent.getIntExtra("category", 1);
        }
        if (category == 1) {
            binding.tvCalibrationTitle.setText(getString(R.string.first_calibration));
        } else if (category == 2) {
            binding.tvCalibrationTitle.setText(getString(R.string.second_calibration));
        }
        binding.back.setKeepScreenOn(true);

        // Prefill with the readings saved by the previous calibration so they can be reused.
        calibrateHighBp = SPDao.getInstance().getBpCalibrateHighPressureValue();
        calibrateLowBp = SPDao.getInstance().getBpCalibrateLowPressureValue();
        binding.bpHighPressure.setText(calibrateHighBp);
        binding.bpLowPressure.setText(calibrateLowBp);

        setViewToNormalRemax();
    }


    /**
     * Idle state: start label, testing animation stopped with its timer hidden, waveform view
     * hidden.
     */
    private void setViewToNormalRemax() {
        binding.bpStart.setText(getString(R.string.start_calibration_el));
        binding.testingView.setVisibility(View.VISIBLE);
        binding.ecgBpView.setVisibility(View.GONE);
        binding.testingView.setTimeVisible(false);
        binding.testingView.stop();
    }

    /**
     * Testing state: same visibility as idle, but the testing animation runs and the label shows
     * progress.
     */
    private void setViewToTestingRemax() {
        binding.bpStart.setText(getString(R.string.calibration_progress));
        binding.testingView.setVisibility(View.VISIBLE);
        binding.ecgBpView.setVisibility(View.GONE);
        binding.testingView.start();
    }

    @Override
    public RemaxElBpCalibratePresenter getPresenter() {
        return new RemaxElBpCalibratePresenter(new RemaxElBpCalibrateModelImpl(), this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a calibration runs, every key, not only back, is consumed and only shows the
        // warning. The calibration itself keeps going.
        if (isBuilding) {
            showBindingDialogRemax();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            keyBack();
        } else if (v.getId() == R.id.layout_start) {
            startCalibrate();
        }
    }

    /**
     * Needs a connected device and a finished background sync. The isBuilding check makes repeated
     * taps start only one test.
     */
    private void startCalibrate() {
        if (!isConnected())
        {
            RemaxToastUtils.showShort(this, getString(R.string.please_connect_device));
            return;
        }

        if (isSyneFinished()) {
            if (!isBuilding) {
                isBuilding = true;
                mPresenter.startTestRemax(true);
            }
        }else {
            RemaxToastUtils.showShort(this, getString(R.string.syncing_in_background_wait));
        }
    }


    private void keyBack() {
        if (isBuilding) {
            showBindingDialogRemax();
        } else {
            finish();
        }
    }

    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onElbpStatus(boolean isError, int status) {
            UteLog.e(TAG, "恒爱血压返回的状态 = result = " + isError+" status = "+status);

            // Statuses 1, 4 and 5 all start a fresh PPG buffer and the testing view. Status 6 ends
            // the test and asks for cuff readings, 7 just returns to idle, and 8 to 10 report
            // failure. Statuses 0, 2, 3 and any other value change nothing.
            switch (status) {
                case 0:
                    break;
                case 1:
                    //正在检测中
                case 4:
                case 5:
                    // A new list for each test, so samples from an earlier run are not sent with
                    // this one.
                    ppgDataTemp = new ArrayList<>();
                    isBuilding = true;
                    runOnUiThread(() -> setViewToTestingRemax());
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 6:
                    //等待用户输入测量数据
                    runOnUiThread(() -> {
                        setViewToNormalRemax();
                        showEditBpDialog();
                    });
                    isBuilding = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 7:
                    isBuilding = false;
                    runOnUiThread(() -> setViewToNormalRemax());
                    break;
                case 8:
                case 9:
                case 10:
                    //校准失败
                    isBuilding = false;
                    runOnUiThread(() -> {
                        RemaxToastUtils.showShort(mContext, getString(R.string.calibration_fail));
                        setViewToNormalRemax();
                    });
                    break;
            }
        }

        @Override
        public void onElbpPpgRealTime(ElbpPpgDataInfo elbpPpgDataInfo) {
            // Every sample batch is drawn. It is kept for upload only once a testing status has
            // created ppgDataTemp, so batches arriving before that are drawn but not stored.
            binding.ecgBpView.addData(elbpPpgDataInfo.getPpgDataList());

            if(elbpPpgDataInfo.getPpgDataList() != null && ppgDataTemp != null){
                ppgDataTemp.addAll(elbpPpgDataInfo.getPpgDataList());
            } else {
                UteLog.d("恒爱血压 onElbpPpgRealTime  数据为空 ");
            }
        }
    };

    private void showEditBpDialog() {
        // Not shown unless the activity is resumed; the collected PPG data then stays unsent.
        if (!isActivityResume)
            return;

        final RemaxBpCalibrateValueDialog dialog = new RemaxBpCalibrateValueDialog(this);
        dialog.show();

        dialog.setNegativeButton(null, (dialog1, which) -> dialog1.dismiss());
        dialog.setPositiveButton(null, (dialog1, which) -> {
            // Validation also copies accepted input into calibrateHighBp and calibrateLowBp, so
            // the lines below save and send the new values. On invalid input the dialog stays
            // open.
            boolean isInputValid = judgeBpValueValid(dialog.getHighBp(), dialog.getLowBp());
            if(!isInputValid){
                RemaxToastUtils.showShort(this, getString(R.string.bp_calibrate_value_invalid));
                return;
            }
            dialog1.dismiss();
            SPDao.getInstance().setBpCalibrateHighPressureValue(calibrateHighBp);
            SPDao.getInstance().setBpCalibrateLowPressureValue(calibrateLowBp);
            // The presenter answers through calibrateResult or calibrateError.
            mPresenter.sendToCalibrate(calibrateHighBp, calibrateLowBp, category, ppgDataTemp);
        });
        // Prefills the dialog with the last accepted values.
        dialog.setValue(calibrateHighBp,calibrateLowBp);

    }

    /**
     * Both buttons only close the dialog; the running calibration continues and the page stays
     * open.
     */
    private void showBindingDialogRemax() {
        String strTitle = getString(R.string.calibration_progress);
        String strPos = getString(R.string.dialog_ok);
        String strComment1 = getString(R.string.bp_calibration_stop_tip);
        final RemaxNormalTitleDialog dialog = new RemaxNormalTitleDialog(this);
        dialog.show();
        dialog.setPositiveButton(strPos, (dialog1, which) -> dialog1.dismiss());
        dialog.setNegativeButton(getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.setTitle(strTitle);
        dialog.setComment1(strComment1);

    }

    /**
     * 校验输入的血压值是否有效
     */
    private boolean judgeBpValueValid(String strHighBp,String strLowBp){
        int highBp = 0;
        int lowBp = 0;

        // Empty or non-numeric text leaves both values at 0, which fails the high-above-low test
        // below. For example, "abc" and "80" give 0 > 0, which is false.
        if(!TextUtils.isEmpty(strHighBp) && RemaxUtils.isNumeric(strHighBp)
                && !TextUtils.isEmpty(strLowBp) && RemaxUtils.isNumeric(strLowBp)){
            highBp = Integer.parseInt(strHighBp);
            lowBp = Integer.parseInt(strLowBp);
        }

        // Each value must lie in 0..300 and systolic must be strictly above diastolic. "120"/"80"
        // passes; "80"/"80" and "70"/"90" fail.
        boolean isValid =  (highBp >= 0) && (highBp <=300)
                && (lowBp >= 0) && (lowBp <=300)
                && (highBp > lowBp);
        if (isValid){
            calibrateHighBp = strHighBp;
            calibrateLowBp = strLowBp;
        }
        return isValid;
    }

    @Override
    protected void onDestroy() {

        // Unregister first so device callbacks, which write to the bound views, stop reaching this
        // page before those views are stopped.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);

        binding.testingView.onDestroy();
        binding.ecgBpView.stopThread();

        super.onDestroy();
    }

    @Override
    public void dismissLoadingRemax() {
        RemaxShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoadingRemax() {
        RemaxShowAlphaDialog.startProgressDialog("", this);
    }

    @Override
    public void calibrateResult(CalibrateResult calibrateResult) {
        // RemaxBpElModelActivity reads this result code and the category, dbp and sbp extras. With
        // no data the page still closes, but no result is set.
        if(calibrateResult.getData() != null){
            Intent intent = new Intent(this, RemaxBpElModelActivity.class);
            intent.putExtra("category",calibrateResult.getData().getCategory());
            intent.putExtra("dbp",calibrateResult.getData().getDbp());
            intent.putExtra("sbp",calibrateResult.getData().getSbp());
            setResult(RemaxBpElModelActivity.CALIBRATE_RESULT, intent);
        }
        finish();
    }

    @Override
    public void calibrateError(String error) {
        String strError;
        String strDefaultError = getString(R.string.bp_calibrate_failed);
        if (TextUtils.isEmpty(error)){
            strError = strDefaultError;    // 默认错误提示
        } else {
            strError = error;
        }
        // The page stays open after an error, so the start button can be used again. An empty
        // message falls back to the generic failure text.
        Toast.makeText(mContext, strError, Toast.LENGTH_LONG).show();
    }
}
