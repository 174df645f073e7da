/*
 * Hub page for building a personal blood-pressure model from two cuff calibrations. Tapping a
 * calibration card opens RemaxBpElCalibrateActivity with category 1 or 2 through resultLauncher.
 * The returned readings fill calibrationData1 or calibrationData2 and update that card; once both
 * are filled, the presenter fetches the sink model. Creating a model is refused until both exist.
 * Model data arriving in saveModelCodeAndSend is stored in SPDao and, when a device is connected,
 * sent to it. Calibrations are kept only in memory and start empty each time the page opens.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityElbpModelBinding;
import com.yc.gloryfitpro.entity.home.SinkModelBean;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxElBpModeModelImpl;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.presenter.main.home.RemaxElBpModePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.view.main.home.ElBpModelView;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

/**
 * 恒爱血压 -- 算法模型页面
 */
public class RemaxBpElModelActivity extends RemaxBaseActivity<ActivityElbpModelBinding, RemaxElBpModePresenter> implements ElBpModelView {

    private String TAG = "BpELModelActivity";

    /**
     * Set in init; onClick launches the calibrate page through it, so it must exist before a card
     * is tapped.
     */
    ActivityResultLauncher<Intent> resultLauncher = null;

    //第一次标定数据
    private GetModelResult.DataBean.ListBean calibrationData1;
    //第二次标定数据
    private GetModelResult.DataBean.ListBean calibrationData2;

    /**
     * Result code that RemaxBpElCalibrateActivity passes to setResult on success. Other codes,
     * such as from a plain back press there, are ignored here.
     */
    public static final int CALIBRATE_RESULT = 2202;

    //血压单位
    private String bpUnits;


    @Override
    public void init() {
        addClickListener(R.id.back, R.id.cl_calibrate1, R.id.cl_calibrate2, R.id.layout_start_building, R.id.tv_show_history);

        bpUnits = getString(R.string.bp_units);

        initCalibration();

        initActivityResult();
    }

    private void initActivityResult() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == CALIBRATE_RESULT) {
                Intent data = result.getData();
                if (data != null) {
                    // Missing extras read as -1, and a category other than 1 or 2 updates no card.
                    int category = data.getIntExtra("category", -1);
                    int dbp = data.getIntExtra("dbp", -1);
                    int sbp = data.getIntExtra("sbp", -1);
                    if (category == 1){
                        calibrationData1 = new GetModelResult.DataBean.ListBean();
                        calibrationData1.setCategory(category);
                        calibrationData1.setSbp(sbp);
                        calibrationData1.setDbp(dbp);
                        showFirstCalibrationRemax(calibrationData1);
                    }else if (category == 2){
                        calibrationData2 = new GetModelResult.DataBean.ListBean();
                        calibrationData2.setCategory(category);
                        calibrationData2.setSbp(sbp);
                        calibrationData2.setDbp(dbp);
                        showSecondCalibration(calibrationData2);
                    }

                }

                // 两组校准数据都有时，获取下沉模型
                if (calibrationData1 != null && calibrationData2 != null) {
                    mPresenter.getModelSink();
                }
            }
        });
    }

    private void initCalibration(){
        // Clears both slots and shows both cards as uncalibrated. Used when the page starts and
        // after a model is created.
        calibrationData1 = null;
        calibrationData2 = null;
        showFirstCalibrationRemax(null);
        showSecondCalibration(null);
    }

    /**
     * A null bean shows the bare labels. Otherwise, for example, sbp 120 is shown as the
     * high-pressure label, a colon, 120 and the unit text.
     */
    private void showFirstCalibrationRemax(GetModelResult.DataBean.ListBean calibrationData) {
        if (calibrationData != null) {
            binding.tvFirstCalibrationState.setText(getString(R.string.txt_calibrated));
            binding.tvBpHighPressure1.setText(
                    getString(R.string.bp_high_pressure) + ":" + calibrationData.getSbp() + bpUnits);
            binding.tvBpLowPressure1.setText(
                    getString(R.string.bp_low_pressure) + ":" + calibrationData.getDbp() + bpUnits);
        } else {
            binding.tvFirstCalibrationState.setText(getString(R.string.txt_uncalibrated));
            binding.tvBpHighPressure1.setText(getString(R.string.bp_high_pressure));
            binding.tvBpLowPressure1.setText(getString(R.string.bp_low_pressure));
        }
    }

    /**
     * Same layout as showFirstCalibrationRemax, but for the second card.
     */
    private void showSecondCalibration(GetModelResult.DataBean.ListBean calibrationData){
        if (calibrationData != null) {
            binding.tvSecondCalibrationState.setText(getString(R.string.txt_calibrated));
            binding.tvBpHighPressure2.setText(
                    getString(R.string.bp_high_pressure) + ":" + calibrationData.getSbp() + bpUnits);
            binding.tvBpLowPressure2.setText(
                    getString(R.string.bp_low_pressure) + ":" + calibrationData.getDbp() + bpUnits);
        } else {
            binding.tvSecondCalibrationState.setText(getString(R.string.txt_uncalibrated));
            binding.tvBpHighPressure2.setText(getString(R.string.bp_high_pressure));
            binding.tvBpLowPressure2.setText(getString(R.string.bp_low_pressure));
        }
    }

    @Override
    public RemaxElBpModePresenter getPresenter() {
        return new RemaxElBpModePresenter(new RemaxElBpModeModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.cl_calibrate1) {
            Intent intent1 = new Intent(this, RemaxBpElCalibrateActivity.class);
            intent1.putExtra("category",1);
            // Launching through resultLauncher lets the calibrate page hand back category, sbp and
            // dbp.
            resultLauncher.launch(intent1);
        } else if (v.getId() == R.id.cl_calibrate2) {
            Intent intent2 = new Intent(this, RemaxBpElCalibrateActivity.class);
            intent2.putExtra("category",2);
            resultLauncher.launch(intent2);
        } else if (v.getId() == R.id.layout_start_building){
            createBpModel();
        } else if (v.getId() == R.id.tv_show_history){
            Intent intent = new Intent(this, RemaxBpElHistoryActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 生成个人算法模型
     */
    private void createBpModel() {
        // Both calibrations must have been made on this visit to the page. The presenter answers
        // through createBpModelResult.
        if (calibrationData1 != null && calibrationData2 != null) {
            mPresenter.createBpModel();
        } else {
            RemaxToastUtils.showShort(mContext,getString(R.string.model_need_two_calibration));
        }

    }

    // 保存到sp，并发送到手环
    @Override
    public void saveModelCodeAndSend(String data) {

        // Stored before the connection check, so the model is kept even when no device is
        // connected to receive it.
        SPDao.getInstance().setElSinkModel(new SinkModelBean(data));

        if (isConnected()) {
            //发送到手环
            UteLog.d(TAG,"即将发送 - 下沉血压算法个人模型接口 数据 = "+data);
            mPresenter.sendElbpCalibrationModel();
        }
    }

    @Override
    public void createBpModelResult(boolean result) {
        if(result){
            // A created model clears both calibrations, so the next model needs two new ones. The
            // sink model is then fetched again.
            initCalibration();
            mPresenter.getModelSink();
            RemaxToastUtils.showShort(mContext , getString(R.string.create_model_success));
        }else{
            RemaxToastUtils.showShort(mContext, getString(R.string.create_model_failed));
        }
    }
}
