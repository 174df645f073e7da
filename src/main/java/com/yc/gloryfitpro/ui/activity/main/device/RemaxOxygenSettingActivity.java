/*
 * Shows and edits the blood-oxygen settings: automatic testing, the low-oxygen reminder and its
 * threshold, the test interval, and the automatic test time period. init reads every value from
 * SPDao into fields and draws the rows. A tap sends a request through the presenter only while a
 * device is connected. The fields change only when the presenter's result callbacks or EventBus
 * events arrive, and the presenter callbacks also write the values back to SPDao. The interval row
 * is shown only on the JX platform and the time-period row only on the RK platform, and both only
 * while automatic testing is on.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceOxygenSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxOxygenSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxOxygenSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxTestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxOxygenSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimeFormatUtils;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxOxygenSettingActivity extends RemaxBaseActivity<ActivityDeviceOxygenSettingBinding, RemaxOxygenSettingPresenter> implements RemaxOxygenSettingView {

    private final String TAG = "OxygenSettingActivity";
    private SPDao mSPUtil;
    private boolean autoSwitch;
    private boolean lowestSwitch;
    private int lowestOxygenValue;

    private int interval;

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        // Each listed id is routed to onClick, so a new clickable row must be added both here and
        // there.
        addClickListener(new int[]{R.id.back, R.id.oxygen_auto_test_switch, R.id.lowest_oxygen_switch, R.id.rl_set_lowest_oxygen, R.id.rl_test_circle, R.id.rl_time_period});
        autoSwitch = mSPUtil.getOxygenAutoSwitch();
        lowestOxygenValue = mSPUtil.getOxygenLowestValue();
        lowestSwitch = mSPUtil.getOxygenLowestSwitch();
        interval = mSPUtil.getOxygenTestCircleValue();
        // The stored threshold is shown with a percent sign, so 85 becomes "85%".
        binding.tvLowestOxygenValue.setText(String.valueOf(lowestOxygenValue + "%"));
        setAutoSwitchView();
        setLowestSwitchView();
        setLowestVisible();
        setTestCircleViewRemax();
        setRkOxygenTimePeriod();
        // Registration happens once here, not at click time, because the Activity Result API
        // refuses to register a launcher after the activity has started.
        initActivityResult();
    }

    private ActivityResultLauncher<Intent> resultLauncher = null;
    private void initActivityResult() {
        // The result code is only logged. setRkOxygenTimePeriod always reloads the period from
        // SPDao, and the period screen saves there when a change succeeds, so the row shows
        // whatever was last saved.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // There are no request codes
                    UteLog.e(TAG + " result.getResultCode = " + result.getResultCode());
                    setRkOxygenTimePeriod();
                });
    }

    /**
     * The interval row's visibility depends on autoSwitch, so it is recalculated each time the
     * switch is redrawn.
     */
    private void setAutoSwitchView() {
        if (autoSwitch) {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        setTestCircleVisible();
    }

    private void setTestCircleVisible() {
        // The row is hidden if either condition fails, so it is visible only with automatic
        // testing on and a JX-platform device.
        if (!autoSwitch || !DevicePlatform.getInstance().isJXPlatform()) {
            binding.rlTestCircle.setVisibility(View.GONE);
        } else {
            binding.rlTestCircle.setVisibility(View.VISIBLE);
        }
    }

    private void setLowestSwitchView() {
        if (lowestSwitch) {
            binding.lowestOxygenSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.lowestOxygenSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }

    /**
     * interval is in minutes and picks one of three formats. 45 gives hour 0, so the minutes-only
     * string is used. 120 gives minute 0, so the hours-only string is used. 90 gives 1 hour and 30
     * minutes, so both are shown. 0 falls into the minutes-only case.
     */
    private void setTestCircleViewRemax() {
        int hour = interval / 60;
        int minute = interval % 60;
        String intervalStr;
        if (hour == 0) {
            //只有分钟
            intervalStr = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2), minute);
        } else if (minute == 0) {
            //只有小时
            intervalStr = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1), hour);
        } else {
            //有小时，有分钟
            intervalStr = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3), hour, minute);
        }
        binding.cycleValue.setText(intervalStr);
    }

    private void setRkOxygenTimePeriod() {
        // The period row appears only on the RK platform while automatic testing is on.
        if (DevicePlatform.getInstance().isRKPlatform() && autoSwitch) {
            binding.rlTimePeriod.setVisibility(View.VISIBLE);
        } else {
            binding.rlTimePeriod.setVisibility(View.GONE);
        }
        // The text is dimmed to half opacity when the stored period switch is off, but the row
        // stays visible.
        if (mSPUtil.getOxygenTimePeriodSwitch()) {
            binding.timePeriod.setAlpha(1f);
            binding.timePeriodValue.setAlpha(1f);
        } else {
            binding.timePeriod.setAlpha(0.5f);
            binding.timePeriodValue.setAlpha(0.5f);
        }
        // Start and end are stored as minutes since midnight and formatted for display.
        String start = RemaxTimeFormatUtils.minuteToTimeString(mSPUtil.getOxygenAutoStartTime());
        String end = RemaxTimeFormatUtils.minuteToTimeString(mSPUtil.getOxygenAutoEndTime());
        binding.timePeriodValue.setText(start + " ~ " + end);
    }

    private void setLowestVisible() {
    }

    /**
     * 连续检测间隔，目前只有JX项目才有该功能
     */
    private void showDialogInterval() {
        RemaxTestCircleSetDialog dialog;
        // The dialog opens at the current interval. The choice is sent together with the current
        // autoSwitch, and the field and label change only in setOxygenTestCircleResult.
        dialog = new RemaxTestCircleSetDialog(this, interval, minute -> {
            //发送蓝牙指令
            mPresenter.setOxygenTestCircle(autoSwitch, minute);
        });
        dialog.show();
    }

    @Override
    public RemaxOxygenSettingPresenter getPresenter() {
        // The presenter gets a fresh model and this activity as its view, which receives the
        // results below.
        return new RemaxOxygenSettingPresenter(new RemaxOxygenSettingModelImpl(), RemaxOxygenSettingActivity.this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.oxygen_auto_test_switch) {
            if (isConnected()) {
                // The inverted state is only requested here. autoSwitch itself flips only when
                // setContinuousBloodOxygenResult reports back.
                mPresenter.setContinuousBloodOxygen(!autoSwitch, interval);
            } else {
                // Type 1 shows "connecting" when getConnectState() returns 1, and "not connected"
                // otherwise.
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.lowest_oxygen_switch) {
            if (isConnected()) {
                mPresenter.setBloodOxygenRemind(!lowestSwitch, lowestOxygenValue);
            } else {
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.rl_set_lowest_oxygen) {
            showLowestOxygen();
        } else if (v.getId() == R.id.rl_test_circle) {
            // While automatic testing is off, a tap on the interval row does nothing.
            if (autoSwitch) {
                showDialogInterval();
            }
        } else if (v.getId() == R.id.rl_time_period) {  // 血氧自动检测时间段
            resultLauncher.launch(new Intent(mContext, RemaxOxygenTimePeriodActivity.class));
        }
    }

    /**
     * The picker starts at the value saved in SPDao, not at the field, and allows 75 to 90 in
     * steps of 5 with two digits and a "%" label.
     */
    private void showLowestOxygen() {
        CountSetInfo countSetInfo = new CountSetInfo();
        countSetInfo.setCount(mSPUtil.getOxygenLowestValue());
        countSetInfo.setMin(75);
        countSetInfo.setMax(90);
        countSetInfo.setScale(5);
        countSetInfo.setMaxTextLength(2);
        countSetInfo.setLabel("%");
        showCountSetDialog(countSetInfo);
    }

    private void showCountSetDialog(CountSetInfo info) {
        RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        // Confirming always asks to switch the reminder on with the picked value. The current info
        // is read before dismissing, and nothing is sent while disconnected.
        builder.setConfirmButton((dialog, which) -> {
            CountSetInfo currentInfo = builder.getCurrentInfo();
            dialog.dismiss();
            if (isConnected()) {
                mPresenter.setBloodOxygenRemind(true, currentInfo.getCount());
            } else {
                showAlphaDismissDialogRemax(1);
            }
        });
        builder.setCancelButton((dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();

        // The wheel is filled only after create() has built the dialog.
        builder.initWheelWiew(RemaxStringUtil.getInstance().getStringResources(R.string.oxygen_setting_lowest_oxy), info);
    }

    @Override
    public void setContinuousBloodOxygenResult(boolean result) {
        // A check icon is shown for every callback. The reported boolean becomes the new switch
        // state, is drawn, and is then saved.
        showAlphaDismissDialogRemax(28);
        autoSwitch = result;
        setAutoSwitchView();
        setLowestVisible();
        setRkOxygenTimePeriod();

        //设置成功
        mSPUtil.setOxygenAutoSwitch(result);
    }

    @Override
    public void setBloodOxygenRemindResult(boolean isOn, int value) {
        // The reported state and threshold replace the fields, are drawn, and are saved to SPDao.
        showAlphaDismissDialogRemax(28);
        lowestSwitch = isOn;
        lowestOxygenValue = value;

        setLowestSwitchView();

        //设置成功
        mSPUtil.setOxygenLowestSwitch(isOn);
        mSPUtil.setOxygenLowestValue(value);

        binding.tvLowestOxygenValue.setText(lowestOxygenValue + "%");
    }

    @Override
    public void queryOxygenTestCircleResult(boolean isSuccess, int interval) {
        UteLog.e(TAG, "oxygenTestCircle success = " + isSuccess + " interval = " + interval);
        if (isSuccess) {
            this.interval = interval;
            mSPUtil.setOxygenTestCircleValue(interval);
            setTestCircleViewRemax();
        }
    }

    @Override
    public void setOxygenTestCircleResult(boolean isSuccess, int interval) {
        // This is like the query result, but it also shows a success or failure toast.
        UteLog.e(TAG, "setOxygenTestCircleResult success = " + isSuccess + " interval = " + interval);
        if (isSuccess) {
            this.interval = interval;
            mSPUtil.setOxygenTestCircleValue(interval);
            setTestCircleViewRemax();
            RemaxToastUtils.showShort(this, getString(R.string.setting_success));
        } else {
            RemaxToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }

    private void showAlphaDismissDialogRemax(int type) {
        // Type 28 shortens the animation to 500 ms. The message or icon is set after show(), on
        // the dialog that is already displayed.
        RemaxCustomAutoQuitDialog.Builder dialog = new RemaxCustomAutoQuitDialog.Builder(this);
        if (type == 28) {
            dialog.setAnimDuration(500);
        }
        dialog.create().show();
        switch (type) {
            case 1:
                dialog.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                // Type 28 hides the text and shows only the check icon.
                dialog.setMessageVisible(false);
                dialog.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    /**
     * Events update the fields and views but never write to SPDao. 614 sets the auto switch, 615
     * sets the reminder switch and threshold, and 619 sets the interval.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting eventBusNotifyHealthSetting) {
        switch (eventBusNotifyHealthSetting.getEventType()) {
            case 614:
                autoSwitch = eventBusNotifyHealthSetting.isEnable();
                setAutoSwitchView();
                setLowestVisible();
                setRkOxygenTimePeriod();
                break;
            case 615:
                lowestSwitch = eventBusNotifyHealthSetting.isEnable();
                lowestOxygenValue = eventBusNotifyHealthSetting.getIntValue();
                setLowestSwitchView();
                binding.tvLowestOxygenValue.setText(lowestOxygenValue + "%");
                break;
            case 619:
                interval = eventBusNotifyHealthSetting.getIntValue();
                setTestCircleViewRemax();
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true has the base activity register this object with EventBus, so the
        // @Subscribe method receives events.
        return true;
    }
}
