/*
 * Shows and changes the Bp auto-test settings: an on/off switch and a test cycle interval kept in
 * minutes. init reads both values from SPDao and renders them. A switch tap asks the presenter for
 * the change only while connected, and the interval dialog also sends its value to the presenter.
 * The presenter's answers arrive in setAutoBpResult and setAutoBpTestCircleResult, which update
 * the fields, SPDao and the views. EventBus events of type 626 and 622 overwrite the fields and
 * redraw without writing SPDao.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceBpSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.BpSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxBpSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxTestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxBpSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxBpSettingActivity extends RemaxBaseActivity<ActivityDeviceBpSettingBinding, RemaxBpSettingPresenter> implements RemaxBpSettingView {
    private final String TAG = "BpSettingActivity";
    /**
     * Holds the shown switch state. Row visibility and the interval-row tap both depend on it, so
     * it must be current before setAutoSwitchView runs.
     */
    private boolean autoSwitch;
    /**
     * Test cycle length in minutes, split into hours and minutes only for display.
     */
    private int interval;
    private SPDao mSPUtil = null;

    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        addClickListener(new int[]{R.id.back, R.id.oxygen_auto_test_switch, R.id.rl_test_circle});
        autoSwitch = mSPUtil.getBpAutoSwitch();
        interval = mSPUtil.getBpTestCircleValue();
        // The interval text is drawn first, then the switch view, which also decides whether the
        // interval row is visible at all.
        setTestCircleViewRemax();
        setAutoSwitchView();
    }

    private void setAutoSwitchView() {
        if (autoSwitch) {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        // Visibility depends on autoSwitch, so every switch redraw has to re-evaluate it.
        setTestCircleVisible();
    }

    private void setTestCircleVisible() {
        // The test cycle row is hidden unless auto test is on for the JX platform
        if (!autoSwitch || !DevicePlatform.getInstance().isJXPlatform()) {
            binding.rlTestCircle.setVisibility(View.GONE);
        } else {
            binding.rlTestCircle.setVisibility(View.VISIBLE);
        }
    }

    private void setTestCircleViewRemax() {
        // Example: 90 gives hour 1 and minute 30, so interval_3 is used with (1, 30). 45 uses
        // interval_2 with 45, and 120 uses interval_1 with 2. A value of 0 falls into the first
        // branch and shows 0 minutes.
        int hour = interval / 60;
        int minute = interval % 60;
        String hourString = "";
        if (hour == 0) {
            hourString = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2), minute);
        } else if (minute == 0) {
            hourString = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1), hour);
        } else {
            hourString = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3), hour, minute);
        }
        binding.cycleValue.setText(hourString);
    }


    private void showDialogInterval() {
        // The dialog starts at the current interval. The chosen value only goes to the presenter;
        // the field changes after setAutoBpTestCircleResult reports success.
        RemaxTestCircleSetDialog dialog = new RemaxTestCircleSetDialog(this, interval, interval -> {
            mPresenter.setAutoBpTestCircle(interval);
        });
        dialog.show();
    }


    @Override
    public RemaxBpSettingPresenter getPresenter() {
        return new RemaxBpSettingPresenter(new BpSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.oxygen_auto_test_switch) {
            if (isConnected()) {
                // Requests the opposite of the current state. The switch drawable is not changed
                // here but in setAutoBpResult.
                mPresenter.setAutoBpEnable(!autoSwitch);
            } else {
                // Type 1 shows the connecting text when getConnectState() is 1 and the
                // not-connected text otherwise.
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.rl_test_circle) {
            // Taps are ignored while the switch is off; the row is normally hidden then anyway.
            if (autoSwitch) {
                showDialogInterval();
            }
        }

    }

    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        // Only type 28 gets a 500 ms animation.
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        // Types not listed here leave the builder with only the settings made above.
        switch (type) {
            case 1:
                builder.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
        }
    }

    @Override
    public void setAutoBpResult(boolean success) {
        // The type 28 dialog, with an image and no message, appears whatever the result.
        showAlphaDismissDialogRemax(28);
        // The result flag becomes the switch state, is drawn, and is saved to SPDao, so init reads
        // it on the next open.
        autoSwitch = success;
        setAutoSwitchView();
        mSPUtil.setBpAutoSwitch(success);
    }

    @Override
    public void queryAutoBpTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "queryAutoBp success = " + success + " interval = " + interval);
        // A failed query leaves the field, the stored value and the text unchanged.
        if (success) {
            this.interval = interval;
            mSPUtil.setBpTestCircleValue(interval);
            setTestCircleViewRemax();
        }
    }


    @Override
    public void setAutoBpTestCircleResult(boolean success, int interval) {
        UteLog.e(TAG, "setAutoBp success = " + success + " interval = " + interval);
        // On success the field, SPDao and the text are all updated; on failure only a toast is
        // shown.
        if (success) {
            this.interval = interval;
            mSPUtil.setBpTestCircleValue(interval);
            setTestCircleViewRemax();
            RemaxToastUtils.showShort(this, getString(R.string.setting_success));
        } else {
            RemaxToastUtils.showShort(this, getString(R.string.setting_fail));
        }
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting mEvent) {
        int type = mEvent.getEventType();
        // These events update only the fields and views; SPDao keeps its previous values.
        if (type == 626) {
            autoSwitch = mEvent.isEnable();
            setAutoSwitchView();
        } else if (type == 622) {
            interval = mEvent.getIntValue();
            setTestCircleViewRemax();
        }
    }
}
