/*
 * Shows and changes the automatic stress-test switch and its measurement cycle for a connected
 * device. init loads both values from SPDao and draws them. Taps send the requested value through
 * the presenter, and the view callbacks then store the confirmed value in the fields, redraw and
 * write it back to SPDao. autoSwitch and interval are the shared state that every redraw reads, so
 * they must be set before setAutoSwitchView or setTestCircleViewRemax runs. EventBus notifications
 * update the same fields and redraw, but do not write to SPDao.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.annotation.SuppressLint;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDevicePressureSettingsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxPressureSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxPressureSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxTestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxPressureSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 压力 监测设置界面
 * */
public class RemaxPressureSettingsActivity extends RemaxBaseActivity<ActivityDevicePressureSettingsBinding, RemaxPressureSettingPresenter>
        implements RemaxPressureSettingView {

    private final String TAG="PressureSettingsActivity";
    private SPDao mSPUtil;
    private boolean autoSwitch;//自动压力测试开关
    /**
     * Cycle length in seconds; setTestCircleViewRemax splits it into minutes and seconds with /60
     * and %60.
     */
    private int interval;//自动压力测试周期

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();

        addClickListener(R.id.back, R.id.pressure_auto_test_switch,R.id.rl_test_circle);

        // The screen starts from the values cached in SPDao, not from a query to the device.
        autoSwitch = mSPUtil.getPressureAutoSwitch();
        interval = mSPUtil.getPressureTestCircleValue();

        // setAutoSwitchView also sets the cycle row visibility, so it must run after autoSwitch is
        // loaded.
        setAutoSwitchView();
        setTestCircleViewRemax();
    }

    private void setAutoSwitchView(){
        if(autoSwitch){
            binding.pressureAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        }else {
            binding.pressureAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        // Cycle row visibility depends on autoSwitch, so it is refreshed whenever the switch
        // drawable changes.
        setTestCircleVisible();
    }

    /**
     * This method hides the row unless the switch is on and the device is a JX platform device, in
     * which case it shows the row.
     */
    private void setTestCircleVisible(){
        if(!autoSwitch){
            binding.rlTestCircle.setVisibility(View.GONE);
        }else{//是否为JX平台设备
            if(!DevicePlatform.getInstance().isJXPlatform()){
                binding.rlTestCircle.setVisibility(View.GONE);
            }else{
                binding.rlTestCircle.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void setTestCircleViewRemax(){
        String str;
        // Example: 90 gives mins 1 and seconds 30 and uses interval_3; 300 gives 5 and 0 and uses
        // interval_1; 45 gives mins 0 and uses interval_2 with 45.
        int mins = interval/60;
        int seconds = interval%60;

        if(mins == 0){
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2),
                    seconds);
        }else if(seconds == 0){
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1),
                    mins);
        }else{
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3),
                    mins, seconds);
        }

        binding.cycleValue.setText(str);
    }

    private void showDialogInterval(){
        // The picked value only goes to the presenter together with the current switch state;
        // interval stays as it is until setAutoStressTestCircleResult reports success.
        new RemaxTestCircleSetDialog(this, interval, newInterval ->
                mPresenter.setAutoStressTestCircle(autoSwitch, newInterval)
        ).show();
    }

    @Override
    public RemaxPressureSettingPresenter getPresenter() {
        return new RemaxPressureSettingPresenter(new RemaxPressureSettingModelImpl(),this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.pressure_auto_test_switch) {
            if (isConnected()) {
                // The inverted switch state is requested, but autoSwitch itself changes only when
                // setAutoStressResult arrives.
                mPresenter.setAutoStress(!autoSwitch, interval);
            } else {
                // When not connected, nothing is sent and the auto-closing notice is shown
                // instead.
                showAlphaDismissDialogRemax(1);
            }
        }  else if (v.getId() == R.id.rl_test_circle){
            // Taps on the cycle row are ignored while the switch is off; setTestCircleVisible also
            // hides the row in that state.
            if(autoSwitch){
                showDialogInterval();
            }
        }
    }

    @Override
    public void setAutoStressResult(boolean isEnable) {
        // Every call shows the success toast, because this callback has no failure branch.
        RemaxToastUtils.showShort(this, getString(R.string.setting_success));

        this.autoSwitch = isEnable;

        setAutoSwitchView();
        // The view is redrawn first, then the confirmed state is saved so the next init starts
        // from it.
        mSPUtil.setPressureAutoSwitch(autoSwitch);
    }

    @Override
    public void queryAutoStressTestCircleResult(boolean isSupport, int interval) {
        UteLog.e(TAG, "autoStressTestCircleResult success = " + isSupport + " interval = " + interval);
        // If the device does not support the cycle, the cached value and its text are kept.
        if (isSupport) {
            this.interval = interval;

            mSPUtil.setPressureTestCircleValue(interval);//保存测量周期
            setTestCircleViewRemax();
        }
    }

    @Override
    public void setAutoStressTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "setAutoStressTestCircleResult success = " + success + " interval = " + interval);

        if (success) {
            this.interval = interval;

            mSPUtil.setPressureTestCircleValue(interval);//保存测量周期
            setTestCircleViewRemax();

            RemaxToastUtils.showShort(this, getString(R.string.setting_success));
        } else {
            RemaxToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialogRemax(int dialogStatus) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        // The animation duration is set before create() for status 28; the message and image
        // setters run after show().
        if (dialogStatus == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();

        switch (dialogStatus) {
            // This file only ever passes status 1. getConnectState() == 1 picks the connecting
            // text, and any other state picks the unconnected text.
            case 1://未连接
                builder.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                //show gou
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the binding is updated directly; other event types are
     * ignored, and nothing is written to SPDao.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting event) {
        int eventType = event.getEventType();
        if (eventType == 624) {//自动压力测试开关
            autoSwitch = event.isEnable();
            setAutoSwitchView();
        }
        else if (eventType == 620) {//压力测试周期
            interval = event.getIntValue();

            setTestCircleViewRemax();
        }
    }
}
