/*
 * Settings screen for a wearable device. It shows or hides rows according to device support flags
 * and renders values stored in SPDao. When connected on the JX platform it also queries the device
 * through the presenter. The result callbacks write those answers back to SPDao and to the views.
 * Taps either open sub-screens or send find and camera commands. EventBus events and the device
 * listener update single rows, and onResume re-renders every row from SPDao. The listener
 * registered in init is released in onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.galtavex.camera.CameraActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusNotifyHealthSetting;
import com.yc.gloryfitpro.bean.EventBus.EventBusRaiseHandBright;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.databinding.ActivityGeneralSettingBinding;
import com.yc.gloryfitpro.model.main.device.RemaxGeneralSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxGeneralSettingPresenter;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxGeneralSettingView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: General setting page - it controls some elemental features of device specifications
 */
public class RemaxGeneralSettingActivity extends RemaxBaseActivity<ActivityGeneralSettingBinding, RemaxGeneralSettingPresenter> implements RemaxGeneralSettingView {

    /**
     * Builder of the loading dialog; null means no loading dialog is showing, and
     * startProgressDialog and dismissProgressDialog use that as their guard.
     */
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;

    @Override
    public void init() {
        // Only these ids reach the onClick switch; a row added to the layout must also be listed
        // here or its taps are ignored.
        addClickListener(new int[]{R.id.back, R.id.rl_take_picture, R.id.rl_find_band, R.id.rl_find_phone, R.id.rl_raise_hand_bright_screen, R.id.rl_off_screen_time,
                R.id.rl_unit_settings, R.id.rl_switch_bracelet_language, R.id.rl_do_not_disturb});
        // deviceRkListener is initialized at its declaration, so it already exists here. The same
        // instance must be passed to unregisterListener in onDestroy.
        RemaxDeviceRkListenerManager.getInstance().registerListener(deviceRkListener);
        initScreenTime();
        initSupBrightScreenSetting();
        initDoNotDisturb();
        // Device queries are sent only when connected and on the JX platform; otherwise the rows
        // keep the SPDao values drawn by updateSwithUi in onResume. Each query answers through its
        // matching Result callback below.
        if (isConnected()) {
            if (DevicePlatform.getInstance().isJXPlatform()) {
                mPresenter.queryScreenOnDuration();
                mPresenter.getScreenAutoLightState();
                mPresenter.queryDeviceDoNotDisturb();
                mPresenter.queryDeviceCurrentLanguage();
            }
        }
    }

    /**
     * 初始化支持抬手亮屏设置
     */
    private void initSupBrightScreenSetting() {
        // Visibility is set in both branches so the row's state follows the support flag each time
        // this runs.
        if (RkSupportUtils.isSupBrightScreenSetting()) {
            binding.rlRaiseHandBrightScreen.setVisibility(View.VISIBLE);
        } else {
            binding.rlRaiseHandBrightScreen.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化亮屏时间设置
     */
    private void initScreenTime() {
        if (RkSupportUtils.isSupScreenTimeSetting()) {
            binding.rlOffScreenTime.setVisibility(View.VISIBLE);
        } else {
            binding.rlOffScreenTime.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化请勿打扰设置
     */
    private void initDoNotDisturb() {
        if (RkSupportUtils.isSupNotDisturb()) {
            binding.rlDoNotDisturb.setVisibility(View.VISIBLE);
        } else {
            binding.rlDoNotDisturb.setVisibility(View.GONE);
        }
    }

    /**
     * Both callbacks ignore rkValue and dataBytes and re-read state from the support flags or
     * SPDao. They go through runOnUiThread because they touch views.
     */
    private final RemaxDeviceRkListener deviceRkListener = new RemaxDeviceRkListener() {
        @Override
        public void onDeviceShortcutSwitch(boolean rkValue, byte[] dataBytes) {
            // A shortcut switch change re-evaluates only the screen-time row's visibility, not the
            // other rows.
            runOnUiThread(() -> initScreenTime());
        }

        @Override
        public void onDeviceShortcutSwitchStatus(boolean rkValue, byte[] dataBytes) {
            runOnUiThread(() -> updateSwithUi());
        }
    };


    @Override
    public RemaxGeneralSettingPresenter getPresenter() {
        // Each presenter gets a fresh model, with this activity as its view for the Result
        // callbacks.
        return new RemaxGeneralSettingPresenter(new RemaxGeneralSettingModelImpl(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders from SPDao, so values saved by sub-screens show up on return.
        updateSwithUi();
    }

    /**
     * Renders every row from SPDao. It also copies SPDao's do-not-disturb time switch into the
     * stored record's all-day flag before showing it. Example: the switch is true, so allDayEnable
     * is saved as true and the row reads all-day open, even if timing is also enabled.
     */
    private void updateSwithUi() {
        if (SPDao.getInstance().getRaiseHandBrightScreenSwitch()) {
            binding.raiseHandBrightStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open));
        } else {
            binding.raiseHandBrightStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        }
        // Example: a stored value of 15 shows as "15" followed by a space and the seconds unit
        // string.
        binding.offScreenTimeValue.setText(SPDao.getInstance().getScreenLightTime() + " " + getString(R.string.time_unit_second));
        if (SPDao.getInstance().isKmType()) {
            binding.tvUnitStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.unit_metric));
        } else {
            binding.tvUnitStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.unit_inch));
        }
        binding.braceletLanguage.setText(RemaxLanguageUtils.getInstance().languageTypeToStringDisplay(SPDao.getInstance().getDeviceLanguageSp()));
        if (SPDao.getInstance().getDoNotDisturbTimeSwitch()) {
            // The record is read, changed and saved back; the two branches differ only in the flag
            // value written.
            DoNotDisturbInfoDao doNotDisturbInfoDao = mPresenter.queryDoNotDisturbInfoDao();
            doNotDisturbInfoDao.setAllDayEnable(true);
            mPresenter.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
        } else {
            DoNotDisturbInfoDao doNotDisturbInfoDao = mPresenter.queryDoNotDisturbInfoDao();
            doNotDisturbInfoDao.setAllDayEnable(false);
            mPresenter.saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
        }
        showDoNotDisturbInfo();
    }

    /**
     * Shows the stored do-not-disturb status
     */
    private void showDoNotDisturbInfo() {
        DoNotDisturbInfoDao doNotDisturbInfoDao = mPresenter.queryDoNotDisturbInfoDao();
        String text = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
        // All-day takes precedence over timed. When both flags are false the not-open text set
        // above stays.
        if (doNotDisturbInfoDao.getAllDayEnable()) {
            text = RemaxStringUtil.getInstance().getStringResources(R.string.dns_all_day_open);
        } else if (doNotDisturbInfoDao.getTimingEnable()) {
            text = RemaxStringUtil.getInstance().getStringResources(R.string.dns_timed_open);
        }
        binding.doNotDisturbStatus.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //Do not disturb
            case R.id.rl_do_not_disturb: {
                startActivity(new Intent(mContext, RemaxDoNotDisturbActivity.class));
            }
            break;
            //Find bracelet
            case R.id.rl_find_band:
                if (isConnected()) {
                    // 1 starts the search. onWatchFindWearState later sends 0 when the device
                    // reports state 0 or 2.
                    mPresenter.setFindWearCmd(1);//start
                } else {
                    // Type 1 shows the ble_connecting message in an auto-dismissing dialog.
                    showAlphaDismissDialogRemax(1);
                }
                break;
            //Find phone
            case R.id.rl_find_phone:
                startActivity(new Intent(mContext, RemaxFindPhoneActivity.class));
                break;
            //bright screen time
            case R.id.rl_off_screen_time:
                startActivity(new Intent(mContext, RemaxScreenLightTimeActivity.class));
                break;
            //Screen when you raise your palm
            case R.id.rl_raise_hand_bright_screen: {
                startActivity(new Intent(mContext, RemaxScreenAutoLightActivity.class));
            }
            break;
            //language
            case R.id.rl_switch_bracelet_language:
                startActivity(new Intent(mContext, RemaxDeviceLanguageActivity.class));
                break;
            //take pic
            case R.id.rl_take_picture:
                if (isConnected()) {
                    // The camera needs both storage and camera permission. If either is missing,
                    // the type 65 dialog asks for them instead of opening CameraActivity.
                    if (!RemaxUtePermissionsUtils.getInstance().checkPermissionStorage(RemaxGeneralSettingActivity.this)
                            || !RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(RemaxGeneralSettingActivity.this)) {
                        //自定义弹框
                        showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_take_picture), 65);
                    } else {
                        startActivity(new Intent(mContext, CameraActivity.class));
                    }
                } else {
                    showAlphaDismissDialogRemax(1);
                }
                break;
            //Unit
            case R.id.rl_unit_settings:
                startActivity(new Intent(mContext, RemaxUnitSetActivity.class));
                break;
        }
    }

    /**
     * Shows an auto-dismissing dialog for the given type
     */
    private void showAlphaDismissDialogRemax(int type) {
        // Only type 28 shortens the animation to 500. The message and image are set after show(),
        // and a type with no case shows the dialog with no message or image set here.
        RemaxCustomAutoQuitDialog.Builder dialog = new RemaxCustomAutoQuitDialog.Builder(RemaxGeneralSettingActivity.this);
        if (type == 28) {
            dialog.setAnimDuration(500);
        }
        dialog.create().show();
        switch (type) {
            case 1:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
                break;
            case 2:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                dialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.discovered_device));
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                dialog.setMessageVisible(false);
                dialog.setImageRes(R.drawable.icon_gou);
                break;
            default:
                break;
        }
    }

    /**
     * Only type 65 has button behaviour beyond dismissing. Confirm requests camera and storage
     * permission and opens the camera only if they are granted. Cancel opens the permission
     * settings screen.
     */
    private void showNormalDialogRemax(String comment, int type) {
        //Instantiate the dialog
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(this);
        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 65) {
                    // The storage permission string comes from RemaxUtePermissionsUtils. "0,1" is
                    // passed to requestPermission as it stands.
                    String[] permisson = new String[]{Manifest.permission.CAMERA, RemaxUtePermissionsUtils.getStoragePermissions()};
                    RemaxPermissoinUploadUtil.getInstance().requestPermission("0,1", RemaxGeneralSettingActivity.this, permisson, new RemaxPermissoinUploadUtil.PermissionCallback() {
                        @Override
                        public void OnPermissionCallback(boolean isPermission) {
                            if (isPermission) {
                                Intent intent = new Intent(mContext, CameraActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 65) {
                    startActivity(new Intent(mContext, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        //Message bar
        dialog.setComment1(comment);
        //Select type
        if (type == 65) {
            // For type 65 the button labels are replaced with the permission-dialog texts, and the
            // comment text is passed again.
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), comment);
        }
    }


    /**
     * Callback of whether to start or stop searching for equipment
     */
    @Override
    public void setFindWearCmdResult(boolean isSuccess, int status) {
        // Nothing is shown on failure or when status is 0. A successful call with any other status
        // shows the type 5 dialog with the check icon.
        if (isSuccess) {
            if (status != 0) {
                showAlphaDismissDialogRemax(5);
            }
        }
    }

    @Override
    public void queryScreenOnDurationResult(Response<?> response) {
        if (response.isSuccess()) {
            // The cast assumes the response data is an Integer. The value is stored first, and the
            // row is drawn from SPDao, so it matches what onResume shows later.
            int duration = (int) response.getData();
            SPDao.getInstance().setScreenLightTime(duration);
            binding.offScreenTimeValue.setText(SPDao.getInstance().getScreenLightTime() + " " + getString(R.string.time_unit_second));
        }
    }


    @Override
    public void getScreenAutoLightStateResult(Response<?> response) {
        if (response.isSuccess()) {
            ScreenAutoLightSwitch autoLightSwitch = (ScreenAutoLightSwitch) response.getData();
            // Only a switch state of exactly 0x01 counts as on; any other value is shown and
            // stored as off.
            boolean isOpen = autoLightSwitch.getSwitchState() == 0x01;
            binding.raiseHandBrightStatus.setText(isOpen ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
            SPDao.getInstance().setRaiseHandBrightScreenSwitch(isOpen);
        }
    }

    @Override
    public void queryDeviceDoNotDisturbResult(boolean isSuccess, DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // Uses the same text rules as showDoNotDisturbInfo, but the device's record is only
        // displayed here and not saved. On failure the row keeps its stored text.
        if (isSuccess) {
            String text = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
            if (doNotDisturbInfoDao.getAllDayEnable()) {
                text = RemaxStringUtil.getInstance().getStringResources(R.string.dns_all_day_open);
            } else if (doNotDisturbInfoDao.getTimingEnable()) {
                text = RemaxStringUtil.getInstance().getStringResources(R.string.dns_timed_open);
            }
            binding.doNotDisturbStatus.setText(text);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchFindWearState(FindWearState findWearState) {
        // States 0 and 2 both lead to command 0, the counterpart of the start command 1 sent from
        // onClick.
        if (findWearState.getFindWearState() == 0 || findWearState.getFindWearState() == 2) {
            mPresenter.setFindWearCmd(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusRaiseHandBright(EventBusRaiseHandBright eventBusRaiseHandBright) {
        // Event type 1 means on and any other type means off. The choice is saved so that onResume
        // renders the same state.
        boolean isOpen = eventBusRaiseHandBright.getEventType() == 1;
        binding.raiseHandBrightStatus.setText(isOpen ? RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open) : RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        SPDao.getInstance().setRaiseHandBrightScreenSwitch(isOpen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusNotifyHeartRate(EventBusNotifyHealthSetting eventBusNotifyHealthSetting) {
        int eventType = eventBusNotifyHealthSetting.getEventType();
        // Event 613 shows the event's own int value without reading SPDao. Event 612 re-reads the
        // language from SPDao, and 627 redraws do-not-disturb from the stored record. Any other
        // type is ignored.
        if (eventType == 613) {
            binding.offScreenTimeValue.setText(eventBusNotifyHealthSetting.getIntValue() + " " + getString(R.string.time_unit_second));
        } else if (eventType == 612) {
            binding.braceletLanguage.setText(RemaxLanguageUtils.getInstance().languageTypeToStringDisplay(SPDao.getInstance().getDeviceLanguageSp()));
        } else if (eventType == 627) {
            showDoNotDisturbInfo();
        }
    }

    @Override
    public void showLoadingRemax() {
        startProgressDialog();

    }

    @Override
    public void dismissLoadingRemax() {
        dismissProgressDialog();

    }

    /**
     * Left empty, so presenter errors produce no message on this screen.
     */
    @Override
    public void showError(String msg) {

    }


    private void startProgressDialog() {
        // A second call while the dialog is showing does nothing, so repeated showLoadingRemax
        // calls do not stack dialogs.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(this);
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage("");
        }

    }

    private void dismissProgressDialog() {
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            // Cleared so that the next startProgressDialog builds a new dialog instead of finding
            // a dismissed one.
            mCustomCardProgressDialog = null;
        }
    }


    /**
     * query current device language
     */
    @Override
    public void queryDeviceCurrentLanguageResult(Response<?> response) {
        if (response.isSuccess()) {
            // Example: the stored value is 0, the device reports the system language type, and the
            // platform is not JL. The stored 0 is kept, and the row below displays that stored
            // value, not the reported one. If the stored value were non-zero, the reported type
            // would be saved.
            int languageType = (int) response.getData();
            //An unset language is not stored when the device only reports the system language, except on JL devices
            if (SPDao.getInstance().getDeviceLanguageSp() != 0
                    || languageType != RemaxLanguageUtils.getInstance().systemLanguageType()
                    || DevicePlatform.getInstance().isJLPlatform()) {
                SPDao.getInstance().setDeviceLanguageSp(languageType);
            }
            binding.braceletLanguage.setText(RemaxLanguageUtils.getInstance().languageTypeToStringDisplay(SPDao.getInstance().getDeviceLanguageSp()));
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that shortcut callbacks no longer post updates to
        // this activity's views.
        RemaxDeviceRkListenerManager.getInstance().unregisterListener(deviceRkListener);
        super.onDestroy();
    }
}
