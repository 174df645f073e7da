/*
 * Settings screen for distance, temperature and weight units, time format and first day of the
 * week. The checkmarks are drawn only from the values stored in SPDao. Tapping an option that
 * differs from the stored value asks the presenter to send it to the watch, or shows a connection
 * hint when disconnected. The presenter answers through the set…Result callbacks, which save the
 * value to SPDao and redraw only on success. Week start is different: it is saved and redrawn at
 * once with no device call. A shortcut event from EventBus can also trigger a redraw of the
 * time-format row.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.bean.EventBus.EventBusShortcut;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityUnitSetBinding;
import com.yc.gloryfitpro.model.main.device.RemaxUnitSetModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxUnitSetPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.view.main.device.UnitSetView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxUnitSetActivity extends RemaxBaseActivity<ActivityUnitSetBinding, RemaxUnitSetPresenter>
        implements UnitSetView {

    /**
     * onEventBusShortcut only receives events if this screen is registered with EventBus, and
     * returning true requests that registration.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void init() {
        // The back button and every option row share onClick as their click handler.
        addClickListener(new int[]{R.id.back,
                R.id.rl_celsius, R.id.rl_fahrenheit,
                R.id.rl_metric, R.id.rl_inch,
                R.id.rl_kilograms, R.id.rl_pounds,
                R.id.rl_sunday, R.id.rl_saturday, R.id.rl_monday,
                R.id.rl_time_format_system, R.id.rl_12_hour, R.id.rl_24_hour
        });
        // The first draw uses the stored values, so the screen shows the last confirmed settings
        // before any device traffic.
        updateUnitDisplayUi();
        updateTemperatureUnitUI();
        updateUnitWeightUi();
        updateTimeFormatUi();
        updateWeekStartDateUi();
    }

    @Override
    public RemaxUnitSetPresenter getPresenter() {
        return new RemaxUnitSetPresenter(new RemaxUnitSetModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        // The device-backed options all follow one pattern. Nothing happens if the option is
        // already selected, which avoids a needless write. Otherwise the value goes to the
        // presenter when connected, or dialog flag 1 is shown when not.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_celsius:
                // Temperature 0 is Celsius and 1 is Fahrenheit, matching how
                // updateTemperatureUnitUI reads the value.
                if (SPDao.getInstance().getTemperatureUnitStatus() != 0) {
                    if (isConnected()) {
                        mPresenter.setTemperatureUnit(0);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_fahrenheit:
                if (SPDao.getInstance().getTemperatureUnitStatus() != 1) {
                    if (isConnected()) {
                        mPresenter.setTemperatureUnit(1);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_metric:
                // isKmType true means metric is selected. So metric is sent only when it is
                // currently false, and inch only when it is currently true.
                if (!SPDao.getInstance().isKmType()) {
                    if (isConnected()) {
                        mPresenter.setUnitDisplay(true);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_inch:
                if (SPDao.getInstance().isKmType()) {
                    if (isConnected()) {
                        mPresenter.setUnitDisplay(false);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_kilograms:
                // Weight 0 is kilograms and 1 is pounds.
                if (SPDao.getInstance().getWeightUnitType() != 0) {
                    if (isConnected()) {
                        mPresenter.setWeightUnit(0);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_pounds:
                if (SPDao.getInstance().getWeightUnitType() != 1) {
                    if (isConnected()) {
                        mPresenter.setWeightUnit(1);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_sunday:
                // Week start indices are 0 Sunday, 1 Saturday and 2 Monday. They are stored
                // locally and not sent to the device.
                setWeekStartDateState(0);
                break;
            case R.id.rl_saturday:
                setWeekStartDateState(1);
                break;
            case R.id.rl_monday:
                setWeekStartDateState(2);
                break;
            case R.id.rl_time_format_system:
                // Time format 0 follows the system, 1 is 12-hour and 2 is 24-hour. The same values
                // drive updateTimeFormatUi.
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 0) {
                    if (isConnected()) {
                        mPresenter.setTimeFormatDisplay(0);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
            case R.id.rl_12_hour:
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 1) {
                    if (isConnected()) {
                        mPresenter.setTimeFormatDisplay(1);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }

                }
                break;
            case R.id.rl_24_hour:
                if (SPDao.getInstance().getTimeFormatDisplaySp() != 2) {
                    if (isConnected()) {
                        mPresenter.setTimeFormatDisplay(2);
                    } else {
                        showAlphaDismissDialogRemax(1);
                    }
                }
                break;
        }
    }

    /**
     * The index is written before the redraw because updateWeekStartDateUi reads it back from
     * SPDao.
     */
    private void setWeekStartDateState(int index) {
        SPDao.getInstance().setWeekStartDate(index);
        updateWeekStartDateUi();
    }

    /**
     * 更新距离单位
     */
    private void updateUnitDisplayUi() {
        boolean KmType = SPDao.getInstance().isKmType();
        // Exactly one of the two checkmarks is visible for either boolean value.
        binding.ivMetric.setVisibility(KmType ? View.VISIBLE : View.GONE);
        binding.ivInch.setVisibility(KmType ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新温度单位
     */
    private void updateTemperatureUnitUI() {
        int temperatureUnit = SPDao.getInstance().getTemperatureUnitStatus();
        binding.ivCelsius.setVisibility(temperatureUnit == 0 ? View.VISIBLE : View.GONE);
        // Any value other than 0 shows Fahrenheit, so an unexpected 2 would still tick Fahrenheit.
        binding.ivFahrenheit.setVisibility(temperatureUnit == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新体重单位
     */
    private void updateUnitWeightUi() {
        int weightUnit = SPDao.getInstance().getWeightUnitType();
        // As with temperature, any non-zero weight value ticks pounds.
        binding.ivKilograms.setVisibility(weightUnit == 0 ? View.VISIBLE : View.GONE);
        binding.ivPounds.setVisibility(weightUnit == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新时间格式
     */
    private void updateTimeFormatUi() {
        int timeFormat = SPDao.getInstance().getTimeFormatDisplaySp();
        // A value outside 0–2 matches no case and leaves all three checkmarks as they were.
        switch (timeFormat) {
            case 0 -> {
                binding.ivTimeFormatSystem.setVisibility(View.VISIBLE);
                binding.iv12Hour.setVisibility(View.GONE);
                binding.iv24Hour.setVisibility(View.GONE);
            }
            case 1 -> {
                binding.ivTimeFormatSystem.setVisibility(View.GONE);
                binding.iv12Hour.setVisibility(View.VISIBLE);
                binding.iv24Hour.setVisibility(View.GONE);
            }
            case 2 -> {
                binding.ivTimeFormatSystem.setVisibility(View.GONE);
                binding.iv12Hour.setVisibility(View.GONE);
                binding.iv24Hour.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateWeekStartDateUi() {
        int index = SPDao.getInstance().getWeekStartDate();
        // An index outside 0–2 matches no case and leaves the week checkmarks as they were.
        switch (index) {
            case 0 -> {
                binding.ivSunday.setVisibility(View.VISIBLE);
                binding.ivSaturday.setVisibility(View.GONE);
                binding.ivMonday.setVisibility(View.GONE);
            }
            case 1 -> {
                binding.ivSunday.setVisibility(View.GONE);
                binding.ivSaturday.setVisibility(View.VISIBLE);
                binding.ivMonday.setVisibility(View.GONE);
            }
            case 2 -> {
                binding.ivSunday.setVisibility(View.GONE);
                binding.ivSaturday.setVisibility(View.GONE);
                binding.ivMonday.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 接收快捷设置变化，更新时间格式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusShortcut(EventBusShortcut eventBusShortcut) {
        // Only the shortcut type chooses the action. For the 24-hour toggle, the row is redrawn
        // from SPDao, so this depends on the new format having already been stored there.
        int shortcutType = eventBusShortcut.getShortcutType();
        eventBusShortcut.getShortcutSwitch();
        switch (shortcutType) {
            case 16384: // 24小时制切换
                // With ThreadMode.MAIN this handler already runs on the UI thread, so
                // runOnUiThread runs the redraw immediately.
                runOnUiThread(this::updateTimeFormatUi);
                break;
        }
    }

    @Override
    public void setUnitDisplayResult(boolean success, boolean isMetricSystem) {
        // On failure neither SPDao nor the checkmarks change, so the previous choice stays shown.
        if (success) {
            SPDao.getInstance().setKmType(isMetricSystem);
            updateUnitDisplayUi();
            // Other subscribers are told that the distance unit changed, after the new value is
            // already saved.
            EventBus.getDefault().post(new EventBusDistanceUnit(1));
        }
    }

    @Override
    public void setUnitTemperatureResult(boolean success, int unit) {
        if (success) {
            // The stored value is replaced only after the device accepted it, so SPDao mirrors the
            // watch.
            SPDao.getInstance().setTemperatureUnitStatus(unit);
            updateTemperatureUnitUI();
        }
    }

    @Override
    public void setTimeFormatDisplayResult(boolean success, int type) {
        if (success) {
            SPDao.getInstance().setTimeFormatDisplaySp(type);
            updateTimeFormatUi();
        }
    }

    @Override
    public void setWeightUnitResult(boolean success, int type) {
        if (success) {
            SPDao.getInstance().setWeightUnitType(type);
            updateUnitWeightUi();
        }
    }

    private void showAlphaDismissDialogRemax(int onclickFlag) {
        // No dialog is created while the activity is in the background.
        if (!isActivityResume) return;
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        // Flag 28 gets a 500 ms animation. This screen itself only passes flag 1.
        if (onclickFlag == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (onclickFlag) {
            case 1:
                builder.setMessage(
                        GlobalVariable.CONNECTION_STATUS == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting)
                                : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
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
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    /**
     * The progress dialog builder is created lazily and reused for every loading display.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;

    @Override
    public void showLoadingRemax() {
        if (!isActivityResume) {
            return;//activity处于后台时，不显示dialog
        }
        // The builder is created only on the first display; later calls reuse it.
        if (mGetAccountBalanceDialog == null) {
            mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
        }
        mGetAccountBalanceDialog.create().show();
        // The message is cleared, so the dialog shows only its progress indicator.
        mGetAccountBalanceDialog.setMessage("");
    }

    @Override
    public void dismissLoadingRemax() {
        // The builder is null if loading was never shown, for example when every request came
        // while the activity was in the background. Dismiss then does nothing.
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showError(String message) {
        // Null and empty messages are dropped, because TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(message)) {
            RemaxToastUtils.showShort(this, message);
        }
    }
}
