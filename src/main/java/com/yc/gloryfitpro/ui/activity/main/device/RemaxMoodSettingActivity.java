/*
 * Edits the mood auto-measure switch and its measuring interval. Both values are cached in fields,
 * seeded from SPDao in init, and drawn by the view helpers. A switch tap asks the presenter for
 * the opposite state, but only when connected; setAutoMoodResult then updates the field, the view
 * and SPDao. An interval picked in the dialog goes to the presenter and is applied only when a
 * result callback reports success. EventBus events 625 and 621 update the fields and the view
 * directly.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityDeviceMoodSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.RemaxMoodSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxMoodSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.device.RemaxTestCircleSetDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxMoodSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxMoodSettingActivity extends RemaxBaseActivity<ActivityDeviceMoodSettingBinding, RemaxMoodSettingPresenter> implements RemaxMoodSettingView {
    private final String TAG = "MoodSettingActivity";

    /**
     * Assigned in init before any field is loaded. It is used to read the starting values and to
     * persist the results reported by the presenter.
     */
    private SPDao mSPUtil;

    private boolean autoSwitch;//自动测量开关
    /**
     * Treated as minutes by setTestCircleViewRemax.
     */
    private int interval;//自动测量间隔

    /**
     * The fields are loaded before the two view helpers run, because both helpers read them.
     */
    @Override
    public void init() {
        mSPUtil = SPDao.getInstance();
        addClickListener(R.id.back, R.id.oxygen_auto_test_switch, R.id.rl_test_circle);
        autoSwitch = mSPUtil.getMoodAutoSwitch();
        interval = mSPUtil.getMoodTestCircleValue();

        setTestCircleViewRemax();
        setAutoSwitchView();
    }

    /**
     * 设置开关状态
     */
    private void setAutoSwitchView() {
        if (autoSwitch) {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            binding.oxygenAutoTestSwitch.setBackgroundResource(R.drawable.switch_off);
        }

        setTestCircleVisible();
    }

    /**
     * 根据开关 显示隐藏设置间隔
     */
    private void setTestCircleVisible() {
        // The interval row is shown only when the switch is on and the platform is JX. Either
        // condition failing hides it.
        if (!autoSwitch || !DevicePlatform.getInstance().isJXPlatform()) {
            binding.rlTestCircle.setVisibility(View.GONE);
        } else {
            binding.rlTestCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置测量间隔
     */
    private void setTestCircleViewRemax() {
        // Worked examples: 45 gives hour 0, so interval_2 is used with 45. 120 gives 2 and 0, so
        // interval_1 is used with 2. 90 gives 1 and 30, so interval_3 is used with both. 0 falls
        // into the hour 0 branch.
        int hour = interval / 60;
        int min = interval % 60;
        String s;
        if (hour == 0) {
            s = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_2), min);
        } else if (min == 0) {
            s = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_1), hour);
        } else {
            s = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.sedentary_reminder_interval_3), hour, min);
        }
        binding.cycleValue.setText(s);
    }

    /**
     * 测量间隔设置dialog
     */
    private void showDialogInterval() {
        // The dialog opens at the current interval. The chosen value goes straight to the
        // presenter, and the field changes only in the result callbacks.
        new RemaxTestCircleSetDialog(this, interval, value -> mPresenter.setAutoMoodTestCircle(value)).show();
    }

    @Override
    public RemaxMoodSettingPresenter getPresenter() {
        return new RemaxMoodSettingPresenter(new RemaxMoodSettingModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.oxygen_auto_test_switch) {
            if (isConnected()) {
                // Requests the opposite of the cached state. autoSwitch itself flips only when
                // setAutoMoodResult reports back.
                mPresenter.setAutoMoodEnable(!autoSwitch);
            } else {
                // When not connected nothing is sent and the switch stays as drawn. Code 1 picks a
                // connecting or unconnected message by getConnectState.
                showAlphaDismissDialogRemax(1);
            }
        } else if (v.getId() == R.id.rl_test_circle) {
            // Taps are ignored while the switch is off, which is also when the row is hidden.
            if (autoSwitch) {
                showDialogInterval();
            }
        }
    }

    /**
     * The code chooses the message and image: 1 shows connection status, 21, 4 and 5 show fixed
     * texts, and 5 and 28 add the check icon. Code 28 also hides the text and uses a 500 animation
     * duration. Unknown codes show builder defaults.
     */
    private void showAlphaDismissDialogRemax(int msgResId) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (msgResId == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (msgResId) {
            case 1:
                builder.setMessage(getConnectState() == 1 ?
                        RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device)); //1
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));//21
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));//4
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));//5
                builder.setImageRes(R.drawable.icon_gou);//5
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAutoMoodResult(boolean b) {
        showAlphaDismissDialogRemax(28);
        autoSwitch = b;
        setAutoSwitchView();
        mSPUtil.setMoodAutoSwitch(autoSwitch);
    }

    @Override
    public void queryAutoMoodTestCircleResult(boolean b, int interval) {
        UteLog.e(TAG, "queryAutoMood success = " + b + " interval = " + interval);

        if (b) {
            this.interval = interval;
            mSPUtil.setMoodTestCircleValue(this.interval);
            setTestCircleViewRemax();
        }
    }

    @Override
    public void setAutoMoodTestCircleResult(boolean b, int interval) {
        UteLog.e(TAG, "setAutoMood success = " + b + " interval = " + interval);

        if (b) {
            this.interval = interval;
            mSPUtil.setMoodTestCircleValue(this.interval);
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

    /**
     * 625 updates the switch and 621 updates the interval. SPDao is not written here, so the next
     * init reads whatever storage holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting busHealthSetting) {
        int eventType = busHealthSetting.getEventType();
        if (eventType == 625) {
            //自动测量开关
            autoSwitch = busHealthSetting.isEnable();
            setAutoSwitchView();

        } else if (eventType == 621) {
            //自动测量间隔
            interval = busHealthSetting.getIntValue();
            setTestCircleViewRemax();
        }
    }
}
