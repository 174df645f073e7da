/*
 * Shows and changes heart-rate settings: the continuous measurement switch, its cycle, and high
 * and low heart-rate reminders with their thresholds. init registers clicks, subscribes the
 * presenter and loads every value from SPDao before drawing. Taps send requests through the
 * presenter, and the result callbacks store the confirmed values in the fields, redraw and save
 * them to SPDao; EventBus notifications update fields and views without saving. The threshold
 * pickers build a CountSetInfo range, and on confirm they mark the reminder as on before sending
 * the value to the device.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.annotation.SuppressLint;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceRateSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxHeartRateSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxHeartRateSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxTestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxHeartRateSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.utesdk.ble.open.DeviceMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心率测量设置界面
 * */
public class RemaxRate24HourSettingActivity extends RemaxBaseActivity<ActivityDeviceRateSettingBinding, RemaxHeartRateSettingPresenter>
        implements RemaxHeartRateSettingView {

    private final String TAG = "Rate24HourSettingActivity";

    /**
     * Last confirmed state of continuous measurement; it drives the switch drawable, the reminder
     * rows and the cycle row.
     */
    private boolean autoSwitch = false;
    private boolean heartRateHighest = false;
    private boolean heartRateLow = false;

    /**
     * Reminder thresholds shown with the times_in_min label; they are also the starting values of
     * the pickers in showLowestOxygen.
     */
    private int highestValue = 0;
    private int lowValue = 0;
    /**
     * In seconds; setTestCircleViewRemax splits it with /60 and %60.
     */
    private int interval;//自动心率测量间隔

    /**
     * Selectors passed through showLowestOxygen into showCountSetDialog to choose the high or low
     * reminder.
     */
    private final int HIGH_STATUS=1;
    private final int LOW_STATUS=2;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        addClickListener(R.id.setting_back,
                R.id.rate_24_hour_switch,
                R.id.heartYuSwitch,
                R.id.highest_rate_switch,
                R.id.rl_set_highest_rate,
                R.id.rl_set_lowest_rate,
                R.id.lowest_rate_switch,
                R.id.rl_test_circle);

        mPresenter.subscribe();

        initDefaultValueAndView();
    }

    private void initDefaultValueAndView() {
        autoSwitch = SPDao.getInstance().getRate24HourSwitch();
        heartRateHighest = SPDao.getInstance().getRate24HightSwitch();
        heartRateLow = SPDao.getInstance().getRate24LowestSwitch();
        highestValue = SPDao.getInstance().getRate24HightValue();
        lowValue = SPDao.getInstance().getRate24LowestValue();
        interval = SPDao.getInstance().getRate24TestCircleValue();

        setSwitchState();
        setHighestSwitchState();
        setLowestSwitchState();

        setTestCircleViewRemax();
        binding.highestRateValue.setText(String.valueOf(highestValue) + getString(R.string.times_in_min));
        binding.lowestRateValue.setText(String.valueOf(lowValue) + getString(R.string.times_in_min));

        // setSwitchState above has already hidden these rows, so on RK devices this check decides
        // the low-reminder rows at startup. Any later setSwitchState call sets them back to GONE,
        // and other platforms keep what setSwitchState set.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            if (DeviceMode.isHasFunction_4(2048)) {
                binding.rlLowestRate.setVisibility(View.VISIBLE);
                binding.rlSetLowestRate.setVisibility(View.VISIBLE);
            } else {
                binding.rlLowestRate.setVisibility(View.GONE);
                binding.rlSetLowestRate.setVisibility(View.GONE);
            }
        }
    }

    private void setSwitchState() {
        if (autoSwitch) {
            binding.rate24HourSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.rate24HourSwitch.setBackgroundResource(R.drawable.switch_off);
        }

        // Both row groups depend on autoSwitch, so they are refreshed every time the switch
        // drawable changes.
        setVisibleMaxMin();
        setTestCircleVisible();
    }

    /**
     * Hides the cycle row unless the switch is on and the device is a JX platform device, in
     * which case it shows the row.
     */
    private void setTestCircleVisible(){
        if(!autoSwitch){
            binding.rlTestCircle.setVisibility(View.GONE);
        }else{
            if(!DevicePlatform.getInstance().isJXPlatform()){
                binding.rlTestCircle.setVisibility(View.GONE);
            }else{
                binding.rlTestCircle.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setHighestSwitchState() {
        if (heartRateHighest) {
            binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    private void setLowestSwitchState() {
        if (heartRateLow) {
            binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    private void setVisibleMaxMin() {//全部隐藏
        if (autoSwitch) {
            binding.rlHighestRate.setVisibility(View.GONE);
            binding.rlSetHighestRate.setVisibility(View.GONE);
            binding.rlLowestRate.setVisibility(View.GONE);
            binding.rlSetLowestRate.setVisibility(View.GONE);
        } else {
            binding.rlHighestRate.setVisibility(View.GONE);
            binding.rlSetHighestRate.setVisibility(View.GONE);
            binding.rlLowestRate.setVisibility(View.GONE);
            binding.rlSetLowestRate.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void setTestCircleViewRemax(){
        String str;
        // Example: 600 gives mins 10 and seconds 0 and uses interval_1; 150 gives 2 and 30 and
        // uses interval_3; 30 gives mins 0 and uses interval_2.
        int mins = interval/60;
        int seconds = interval%60;

        if(mins == 0){
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2),
                    seconds);
        }else if(seconds==0){
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1),
                    mins);
        }else{
            str = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3),
                    mins, seconds);
        }

        binding.cycleValue.setText(str);
    }

    private void showDialogInterval(){
        // Only the presenter is called here; interval changes only when
        // setHeartRateTestCircleResult reports success.
        new RemaxTestCircleSetDialog(this, interval, (newInterval ->
                mPresenter.setHeartRateTestCircle(autoSwitch, newInterval)
        )).show();
    }

    @Override
    public RemaxHeartRateSettingPresenter getPresenter() {
        return new RemaxHeartRateSettingPresenter(new RemaxHeartRateSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_back) {
            finish();
        } else if (v.getId() == R.id.rate_24_hour_switch) {//自动心率
            if (isConnected()) {
                // The inverted state is requested; autoSwitch changes only in
                // setContinuousHeartRate or continuousHeartRate.
                mPresenter.setContinuousHeartRate(!autoSwitch);
            } else {
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.heartYuSwitch) {
            // 不做处理
        } else if (v.getId() == R.id.highest_rate_switch) {//最高心率提醒
            if (isConnected()) {
                // Toggles the reminder but keeps the current threshold; the fields change only in
                // setHighestRemindResult.
                mPresenter.setHighestRemind(!heartRateHighest, highestValue);
            } else {
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.lowest_rate_switch) {//最低心率提醒
            if (isConnected()) {
                mPresenter.setLowestRemind(!heartRateLow, lowValue);
            } else {
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.rl_set_highest_rate) {//设置最高心率
            // The threshold pickers open without a connection check, unlike the switches; the send
            // is checked inside showCountSetDialog instead.
            showLowestOxygen(HIGH_STATUS);
        } else if (v.getId() == R.id.rl_set_lowest_rate) {//设置最低心率
            showLowestOxygen(LOW_STATUS);
        }else if (v.getId() == R.id.rl_test_circle){
            if(autoSwitch){
                showDialogInterval();
            }
        }
    }

    @Override
    public void continuousHeartRate(boolean isEnable) {
        autoSwitch = isEnable;

        setSwitchState();

        SPDao.getInstance().setRate24HourSwitch(autoSwitch);
    }

    @Override
    public void setContinuousHeartRate(boolean result, boolean isOpen) {
        UteLog.d(TAG, "setContinuousHeartRate  为 success = " + result + " enable = " + isOpen);

        // A failed set leaves the fields, the view and SPDao unchanged and shows nothing.
        if (!result) return;

        // Status 28 shows the checkmark image with the message hidden and a 500 ms animation.
        showAlphaDismissDialogRemax(28);

        autoSwitch = isOpen;

        setSwitchState();

        SPDao.getInstance().setRate24HourSwitch(autoSwitch);
    }

    @Override
    public void setHighestRemindResult(boolean isEnable, int lowValue) {
        // The checkmark dialog is shown with no success check. The second argument, named
        // lowValue, is stored as highestValue, and both the switch and the threshold are saved.
        showAlphaDismissDialogRemax(28);

        this.heartRateHighest = isEnable;
        this.highestValue = lowValue;

        binding.highestRateValue.setText(highestValue + getString(R.string.times_in_min));

        setHighestSwitchState();

        SPDao.getInstance().setRate24HightSwitch(heartRateHighest);
        SPDao.getInstance().setRate24HightValue(highestValue);
    }

    @Override
    public void setLowestRemindResult(boolean isEnable, int lowValue) {
        showAlphaDismissDialogRemax(28);

        // Same steps as setHighestRemindResult for the low reminder; the parameter has the same
        // name as the field, so the assignment needs this.lowValue.
        this.heartRateLow = isEnable;
        this.lowValue = lowValue;

        binding.lowestRateValue.setText(lowValue + getString(R.string.times_in_min));

        setLowestSwitchState();

        SPDao.getInstance().setRate24LowestSwitch(heartRateLow);
        SPDao.getInstance().setRate24LowestValue(lowValue);
    }

    @Override
    public void queryHeartRateTestCircleResult(boolean isSupport, int interval) {
        UteLog.e(TAG, "heartRateTestCircleResult success = " + isSupport + " interval = " + interval);
        // Unsupported devices keep the cached cycle and its text.
        if (isSupport) {
            this.interval = interval;

            SPDao.getInstance().setRate24TestCircleValue(interval);//保存测量周期
            setTestCircleViewRemax();
        }
    }

    @Override
    public void setHeartRateTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "setHeartRateTestCircleResult success = " + success + " interval = " + interval);

        if (success) {
            this.interval = interval;

            SPDao.getInstance().setRate24TestCircleValue(interval);//保存测量周期
            setTestCircleViewRemax();

            RemaxToastUtils.showShort(this, getString(R.string.setting_success));
        } else {
            RemaxToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialogRemax(int dialogStatus) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (dialogStatus == 28) {
            builder.setAnimDuration(500);
        }
        // The dialog is created and shown before its message or image is chosen; this file passes
        // only statuses 1 and 28.
        builder.create().show();

        switch (dialogStatus) {
            case 1://未连接
                // getConnectState() == 1 picks the connecting text; any other state picks the
                // unconnected text.
                builder.setMessage(getConnectState() == 1 ? getString(R.string.ble_connecting) : getString(R.string.ble_unconnected_device));
                break;
            case 21:
                builder.setMessage(getString(R.string.rate_detecting));
                break;
            case 4:
                builder.setMessage(getString(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(getString(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                //show gou
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    private void showLowestOxygen(int status) {
        // The defaults describe the low reminder: range 40 to 60, scale 5, starting at lowValue.
        // HIGH_STATUS switches to 100 to 200, scale 10, starting at highestValue, so with
        // highestValue 120 the high picker opens at 120.
        int value = lowValue;
        String title = getString(R.string.set_lowest_heart_rate);
        int maxValue = 60;
        int minValue = 40;
        int scale = 5;

        if (status == HIGH_STATUS) {
            value = highestValue;
            title = getString(R.string.set_highest_rate);
            maxValue = 200;
            minValue = 100;
            scale = 10;
        }

        CountSetInfo currentInfo = new CountSetInfo();
        currentInfo.setCount(value);
        currentInfo.setMin(minValue);
        currentInfo.setMax(maxValue);
        currentInfo.setScale(scale);
        currentInfo.setMaxTextLength(6);
        currentInfo.setLabel(getString(R.string.times_in_min));

        showCountSetDialog(currentInfo, status, title);
    }

    private void showCountSetDialog(CountSetInfo info, int status, String title) {
        RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();

            // The picked value is read from the builder when confirm is pressed, not from the info
            // that was passed in.
            int countValue = builder.getCurrentInfo().getCount();

            if (status == HIGH_STATUS) {
                // The switch drawable, the saved switch flag and the text show on right away.
                // highestValue and the saved threshold change only when setHighestRemindResult
                // arrives.
                binding.highestRateSwitch.setBackgroundResource(R.drawable.switch_on);
                SPDao.getInstance().setRate24HightSwitch(true);
                binding.highestRateValue.setText(countValue + getString(R.string.times_in_min));

                // Without a connection and a finished sync, the choice stays local and nothing is
                // sent.
                if (isConnectedAndSyneFinished()) {
                    mPresenter.setHighestRemind(true, countValue);
                }

            } else if (status == LOW_STATUS) {
                // Same steps for the low reminder; lowValue and its saved threshold wait for
                // setLowestRemindResult.
                binding.lowestRateSwitch.setBackgroundResource(R.drawable.switch_on);
                SPDao.getInstance().setRate24LowestSwitch(true);
                binding.lowestRateValue.setText(countValue + getString(R.string.times_in_min));

                if (isConnectedAndSyneFinished()) {
                    mPresenter.setLowestRemind(true, countValue);
                }
            }

            dialog.dismiss();
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheel is filled only after the dialog has been shown.
        builder.initWheelWiew(title, info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting event) {
        int eventType = event.getEventType();
        if (eventType == 623) {//自动心率开关
            autoSwitch = event.isEnable();
            setSwitchState();
        }
        else if (eventType == 618) {//心率测量周期
            interval = event.getIntValue();
            setTestCircleViewRemax();
        }else if (eventType == 616) {//最高心率提醒
            heartRateHighest = event.isEnable();
            highestValue = event.getIntValue();

            setHighestSwitchState();
            binding.highestRateValue.setText(highestValue + getString(R.string.times_in_min));
        } else if (eventType == 617) {//最低心率提醒
            heartRateLow = event.isEnable();
            lowValue = event.getIntValue();

            binding.lowestRateValue.setText(lowValue + getString(R.string.times_in_min));

            setLowestSwitchState();
        }
    }

}
