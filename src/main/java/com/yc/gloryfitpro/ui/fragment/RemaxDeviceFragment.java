/*
 * Runs the device tab for a paired watch. It shows bind and connection state, battery, dial
 * previews and per-feature switch status, and each tap opens the matching settings screen. Binding
 * starts from either a device search screen or a QR scan. Both paths first check GPS (API 23+), an
 * enabled Bluetooth adapter and runtime permissions, and they re-enter through onActivityResult
 * after each system prompt. A scanned MAC starts an 8-second presenter scan; onScanning connects
 * when that address appears and arms a 30-second timeout on mHandler. Bind data lives in SPDao,
 * which this fragment reads to draw the UI and writes on connect and unbind; presenter results
 * arrive through the MainDeviceView callbacks and EventBus events.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.galtavex.zxinglibrary.android.RemaxCaptureNewActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.bean.EventBus.EventBusOta;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.databinding.FragmentDeviceBinding;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.presenter.main.RemaxMainDevicePresenter;
import com.yc.gloryfitpro.services.RemaxMainService;
import com.yc.gloryfitpro.services.utils.RemaxBT3DeviceUtils;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseFragment;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAIAgentActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAlarmActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBpSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxBtCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxCallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxDoNotDisturbActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxGeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxHealthMonitorSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxMoodSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxOffLineVoiceActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxOxygenSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxPressureSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxRate24HourSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxScreenAutoLightActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSitReminderActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxSosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxTemperatureSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxWorldClockActivity;
import com.yc.gloryfitpro.ui.activity.main.device.game.RemaxMySmGameListActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.RemaxPermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.scan.RemaxSearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDeviceDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDeviceFunctionBean;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDeviceFunctionUtils;
import com.yc.gloryfitpro.ui.fragment.device.RemaxDialUiBean;
import com.yc.gloryfitpro.ui.view.main.MainDeviceView;
import com.yc.gloryfitpro.utils.RemaxBitmapUtil;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxNotificationEnabledUtils;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.RemaxMyGridLayoutManager;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.ui.RemaxOnlineDialActivity;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the presenter's MainDeviceView, so scan, connection, version-check, watch-face and
 * do-not-disturb results all return to methods of this class.
 */
public class RemaxDeviceFragment extends RemaxBaseFragment<FragmentDeviceBinding, RemaxMainDevicePresenter> implements MainDeviceView {

    /**
     * Progress dialog for a manual firmware version check; it is non-null only while shown, so
     * startProgressDialog cannot stack two copies.
     */
    private RemaxCustomCardProgressDialog.Builder mCustomCardProgressDialog;

    /**
     * Last check result that reported an update; START_OTA_MSG serializes it with Gson for the
     * upgrade screen.
     */
    private CheckBleVersionResult mCheckBleVersionResult;

    /**
     * Backing list of the function grid; isSupportFunction clears and refills this same instance,
     * so deviceAdapter keeps pointing at live data.
     */
    private List<RemaxDeviceFunctionBean> deviceBean;
    private RemaxDeviceDataAdapter deviceAdapter;

    /**
     * Dialog shown while a QR-triggered connection is in progress; null means none is showing, and
     * dismissConnectingDialog resets it to null.
     */
    private RemaxCustomCardProgressDialog.Builder mConnecteDialog;

    /**
     * MAC read from the QR code by startScan; onScanning compares every scanned address against it
     * to pick the device to connect.
     */
    private String mScanDeviceAddress = "";
    /**
     * What codes handled by mHandler: connect timeout, unbind timeout and forced OTA start.
     */
    private final int CONNECT_BLE_TIME_OUT_MSG = 1;

    private final int UNBIND_BLE_TIME_OUT_MSG = 2;

    private final int START_OTA_MSG = 3;


    /**
     * True when the version check was started automatically after a data sync; while true, the
     * loading dialog and the "newest" and "server busy" toasts are suppressed, and only a real
     * update produces UI.
     */
    private boolean autoCheckBleVersion = true;
    /**
     * Update prompt, created once and reused; START_OTA_MSG dismisses it before opening the
     * upgrade screen.
     */
    private RemaxUpdateTipDialog updateTipDialog;


    private final String TAG = "DeviceFragment";
    /**
     * Runs on the main looper so every branch can touch dialogs and views; timeouts are posted
     * with delays and cancelled with removeMessages when the awaited event arrives first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT_BLE_TIME_OUT_MSG:
                    // No connected state arrived within 30 seconds, so the search flag is cleared;
                    // bleManualConnectStateChange reads that flag and would otherwise keep
                    // reconnecting on each disconnect.
                    SPDao.getInstance().setSearchConnectBle(false);
                    dismissConnectingDialog();
                    mPresenter.unregisterDeviceStateListener();
                    break;
                case UNBIND_BLE_TIME_OUT_MSG:
                    // The BT3 headset disconnect did not report back within 5 seconds, so the
                    // unbind goes ahead anyway.
                    UteLog.d("解绑超时");
                    RemaxShowAlphaDialog.dismissProgressDialog();
                    doUnbind();
                    break;

                case START_OTA_MSG:
                    // Closes any optional-update prompt, so it is not left open behind the forced
                    // upgrade screen.
                    if (updateTipDialog != null) {
                        updateTipDialog.dismiss();
                    }
                    Intent intent = new Intent(mContext, RemaxBleUpdateActivity.class);
                    intent.putExtra("ota_version_result_key", new Gson().toJson(mCheckBleVersionResult));
                    // direct_upgrade tells the upgrade screen to start at once instead of waiting
                    // for the user.
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Records whether the last bind attempt came from the search row (true) or the QR icon
     * (false), so onActivityResult restarts the same path after a Bluetooth or GPS prompt.
     */
    private boolean isClickBindDevice = true;
    private final int GPS_RE = 2;
    private final int ENABLE_BT = 1;

    /**
     * Builds a presenter wired to the device model and to this fragment as its view.
     */
    @Override
    public RemaxMainDevicePresenter getPresenter() {
        return new RemaxMainDevicePresenter(new RemaxMainDeviceModelImpl(), this);
    }

    @Override
    public void init() {
        // Registers every row handled in onClick; a view whose id is not listed here never reaches
        // that switch.
        addClickListener(R.id.rl_band, R.id.iv_qrcode, R.id.include_device_item_dial, R.id.rl_bt_bluetooth_not_connect, R.id.rl_notification_permission,
                R.id.llMotionSensingGame, R.id.rlDeviceSetting, R.id.rlFirmwareUpdate, R.id.rlClearData, R.id.bt_unbind_device,
                R.id.rl_heart_rate_monitoring, R.id.rlcallremind, R.id.rlappRemind, R.id.rl_raise_hand_bright_screen,
                R.id.rl_do_not_disturb, R.id.rl_oxygen_setting, R.id.rl_blood_pressure_monitoring, R.id.rl_temperature_setting
                , R.id.rl_sit_remind, R.id.rl_pressure_setting, R.id.rl_mood_setting
        );
        // initRecycleViewRemax creates deviceBean and deviceAdapter, which isSupportFunction,
        // updateSwitchStatus and isVisibleBtFunction later change in place.
        initObserveBleConnectState();
        updateConnectStateUIOnResume();
        initRecycleViewRemax();
        showIsLayout();
    }

    /**
     * 显示手表功能
     */
    private void showIsLayout() {

        initSupBrightScreenSetting();

        //通知免打扰
        if (RkSupportUtils.isSupNotDisturb()) {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.rlDoNotDisturb.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.rlDoNotDisturb.setVisibility(View.GONE);
        }
        setVisible();
    }

    /**
     * Raise-to-wake row is visible only when RkSupportUtils reports support for it.
     */
    private void initSupBrightScreenSetting() {
        if (RkSupportUtils.isSupBrightScreenSetting()) {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.rlRaiseHandBrightScreen.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.rlRaiseHandBrightScreen.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the health rows one capability at a time; each row is GONE, not INVISIBLE, so hidden
     * rows take no layout space.
     */
    private void setVisible() {
        if (RkSupportUtils.isSupPressureSetting()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlPressureSetting.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlPressureSetting.setVisibility(View.GONE);
        }
        if (RkSupportUtils.isSupOxygenSetting()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlOxygenSetting.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlOxygenSetting.setVisibility(View.GONE);
        }
        if (RkSupportUtils.isSupJxBp()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlBloodPressureMonitoring.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlBloodPressureMonitoring.setVisibility(View.GONE);
        }

        // The mood row needs both the JX platform and mood support; either check failing hides it.
        if (DevicePlatform.getInstance().isJXPlatform() && RkSupportUtils.isSupMoodFun()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlMoodSetting.setVisibility(View.VISIBLE);
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.rlMoodSetting.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


    /**
     * Dispatches the rows registered in init; some targets are gated on a live connection or on
     * network access, the rest open their screen directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_band://绑定设备跳转

                onClickBindDevice();

                break;
            case R.id.iv_qrcode:

                startQRCode();
                break;
            case R.id.include_device_item_dial:
                //表盘跳转
                if (isConnected()) {
                    startActivity(new Intent(mContext, RemaxOnlineDialActivity.class));
                } else {
                    showAlphaDismissDialogRemax(1);
                }

                break;


            case R.id.llMotionSensingGame://体感游戏
                toMotionSensingGame();
                break;
            case R.id.rlDeviceSetting:
                startActivity(new Intent(mContext, RemaxGeneralSettingActivity.class));
                break;
            case R.id.rlFirmwareUpdate:

                // Firmware update only needs network here; the update screen is opened even if the
                // watch is disconnected.
                if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    showAlphaDismissDialogRemax(2);
                    return;
                }
                startActivity(new Intent(mContext, RemaxBleUpdateActivity.class));

                break;
            case R.id.rlClearData:
                // A confirmed type-11 dialog calls resetFactory(0), so the reset is only offered
                // while connected.
                if (isConnected()) {
                    showNormalTitleDialog(RemaxStringUtil.getInstance().getStringResources(R.string.train_delete), RemaxStringUtil.getInstance().getStringResources(R.string.factory_data_reset_app_device_tip), 11);
                } else {
                    showAlphaDismissDialogRemax(1);
                }
                break;

            case R.id.bt_unbind_device:
                unbindDevice();
                break;
            case R.id.rlcallremind://来电提醒
                startActivity(new Intent(mContext, RemaxCallRemindActivity.class));
                break;
            case R.id.rlappRemind://消息提醒
                startActivity(new Intent(mContext, RemaxAppRemindActivity.class));
                break;

            case R.id.rl_heart_rate_monitoring://24小时心率跳转页面

                Intent heartIntent = new Intent(getContext(), RemaxRate24HourSettingActivity.class);

                startActivity(heartIntent);
                break;
            case R.id.rl_raise_hand_bright_screen://抬手亮屏跳转页面


                startActivity(new Intent(mContext, RemaxScreenAutoLightActivity.class));
                break;
            case R.id.rl_do_not_disturb://通知免打扰跳转页面

                startActivity(new Intent(mContext, RemaxDoNotDisturbActivity.class));
                break;
            case R.id.rl_temperature_setting://温度跳转页面

                startActivity(new Intent(mContext, RemaxTemperatureSettingActivity.class));
                break;
            case R.id.rl_oxygen_setting://血氧设置跳转页面

                startActivity(new Intent(mContext, RemaxOxygenSettingActivity.class));
                break;
            case R.id.rl_sit_remind://久坐提醒跳转页面

                startActivity(new Intent(mContext, RemaxSitReminderActivity.class));
                break;
            case R.id.rl_pressure_setting://压力自动检测跳转页面

                startActivity(new Intent(mContext, RemaxPressureSettingsActivity.class));
                break;
            case R.id.rl_blood_pressure_monitoring://血压测量跳转页面

                startActivity(new Intent(mContext, RemaxBpSettingActivity.class));
                break;
            case R.id.rl_mood_setting://情绪监测跳转页面

                startActivity(new Intent(mContext, RemaxMoodSettingActivity.class));
                break;

            case R.id.rl_bt_bluetooth_not_connect://蓝牙电话列表
                startActivity(new Intent(mContext, RemaxBtCallActivity.class));
                break;
            case R.id.rl_notification_permission://通知权限设置

                // The boolean result is not used here; a failure to open settings leaves the
                // screen unchanged.
                gotoNotificationAccessSetting();
                break;
        }
    }

    /**
     * getActivity() is null once the fragment is detached, so the launch is skipped instead of
     * throwing.
     */
    private void toMotionSensingGame() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RemaxMySmGameListActivity.class));
        }
    }

    /**
     * API 31 and above, where Bluetooth scan and connect are runtime permissions.
     */
    private boolean isAndroid_12(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
    /**
     * 点击了绑定/换绑手表
     */
    private void onClickBindDevice() {
        isClickBindDevice = true;
        if (isAndroid_6()) {
            if (!isGpsOpen()) return;
        }
        if (!isOpenBluetooth()) return;

        //判断本地或定位权限
        if(isAndroid_12()){

            // Missing permissions lead to a type-73 explanation dialog whose confirm button
            // requests them and then opens search.
            if (!RemaxUtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(getActivity())) {
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_location_for_bind_android12), 73);
            }else {
                startSearchActivity();
            }
        }else if (isAndroid_6()) {
            // Below API 31 only foreground location is needed; the type-56 dialog requests it.
            if (!RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) {
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.permission_location_for_bind), 56);
            }else {
                startSearchActivity();
            }
        }else {
            startSearchActivity();
        }
    }
    private void startQRCode() {
        // Same gating as onClickBindDevice, plus the camera permission for the QR scanner; the
        // flag steers onActivityResult back to this method.
        isClickBindDevice = false;
        if (isAndroid_6()) {
            if (!isGpsOpen()) return;
        }
        if (!isOpenBluetooth()) return;

        //判断本地或定位权限
        if(isAndroid_12()){
            // Type 72 requests the Android 12 Bluetooth, location and camera set before scanning.
            if (!RemaxUtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationCameraPermissions(getActivity())) {
               showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind_android12), 72);
            }else {
                startScanActivity();
            }
        }else if (isAndroid_6()) {
            // Either missing location or missing camera raises the type-64 dialog, which requests
            // both together.
            if (!RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity()) || !RemaxUtePermissionsUtils.getInstance().checkPermissionCamera(getActivity())) {
                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind), 64);
            }else {
                startScanActivity();
            }
        }else {

            startScanActivity();
        }
    }
    private void startScanActivity() {
        Intent intent = new Intent(mContext, RemaxCaptureNewActivity.class);
        intent.putExtra("QRCodeScanScanType", true);
        // Request code 5 brings the decoded MAC back through onActivityResult.
        startActivityForResult(intent, 5);
    }

    private void startSearchActivity() {
        startActivity(new Intent(mContext, RemaxSearchDeviceActivity.class));
    }

    //检查GPS开没开
    private boolean isGpsOpen() {
        // Has a side effect: when GPS is off it raises the type-52 dialog itself, so callers just
        // return on false.
        LocationManager locationManager = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE));
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpenGPS){
            showNormalDialogRemax(getResources().getString(R.string.open_gps_tip), 52);
        }
        return isOpenGPS;
    }

    private void initGPS() {
        // Opens location settings only if GPS is still off by the time the dialog is confirmed;
        // request code 2 returns to onActivityResult.
        LocationManager locationManager = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE));
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isOpenGPS) {
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(locationIntent, 2);
        }
    }

    private boolean isAndroid_6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    private boolean isOpenBluetooth() {
        // Returns true only for an adapter that is present and enabled. A device without an
        // adapter returns false with no prompt. A disabled adapter triggers the enable request and
        // returns false, and the flow resumes in onActivityResult.
        BluetoothAdapter mBluetoothAdapter =
                ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
                openBluetooth();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void openBluetooth() {

        // On API 31+ the enable request needs BLUETOOTH_CONNECT, so it is granted first; if the
        // user denies it, nothing further happens and the bind flow stops.
        final Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        if(isAndroid_12()){
            if (!RemaxUtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String permissions [] = RemaxUtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity())
                        .request(permissions)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Request code 1 is the Bluetooth-enabled branch of
                                    // onActivityResult.
                                    startActivityForResult(TurnOnBtIntent, 1);
                                }
                            }
                        });
            }else {
                startActivityForResult(TurnOnBtIntent, 1);
            }
        }else {
            startActivityForResult(TurnOnBtIntent, 1);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 Bluetooth enable, 2 location settings, 5 QR scan. Results other than
        // RESULT_OK are ignored, so a cancelled prompt simply ends the attempt.
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i(TAG + "--onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //蓝牙已开启
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //定位设置返回
            if (isClickBindDevice) {
                onClickBindDevice();
            } else {
                startQRCode();
            }
        }else if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            //二维码
            String result = data.getStringExtra("QRCodeScanBindBandKey");
            UteLog.i("解码结果 =" + result);
            startScan(result);
        }
    }


    /**
     * The type code picks what the confirm button does. 73, 56, 72 and 64 request permissions and
     * then continue to search or scan; 52 opens GPS settings; 30 unbinds; 11 resets the watch. For
     * the four permission types, cancel opens the in-app permission settings screen.
     */
    private  void showNormalDialogRemax(String message, int type) {
        RemaxNoTitleDoubleDialog dialog = new RemaxNoTitleDoubleDialog(getActivity());

        dialog.show();
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 73) {
                    // The Android 12 branch re-checks Bluetooth after the grant, because the
                    // adapter may have been switched off while the dialog was open.
                    if (getActivity() != null && isAndroid_12()) {
                        String permissions [] = RemaxUtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
                        new RxPermissions(getActivity())
                                .request(permissions)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            if (isOpenBluetooth()) {
                                                startSearchActivity();
                                            }
                                        }
                                    }
                                });
                    }
                }else  if (type == 56) {
                    if (getActivity() != null) {
                        String permission[] = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();

                        // Goes through the upload utility rather than RxPermissions; its callback
                        // starts search only on a grant.
                        RemaxPermissoinUploadUtil.getInstance().requestPermission("2", getActivity(), permission,
                                isGranted -> {
                                    if (isGranted) {
                                        startSearchActivity();
                                    }
                                });

                    }

                }else if (type == 72) {
                    if (getActivity() != null && isAndroid_12()) {
                        String permissions [] = RemaxUtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();
                        new RxPermissions(getActivity())
                                .request(permissions)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            if (isOpenBluetooth()) {
                                                startScanActivity();
                                            }
                                        }
                                    }
                                });
                    }
                }else if (type == 64) {
                    if (getActivity() != null) {
                        // Camera plus both location permissions are requested together, matching
                        // the two checks that led to type 64.
                        String[] permissionsLocationCamera = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

                        RemaxPermissoinUploadUtil.getInstance().requestPermission("1,2", getActivity(), permissionsLocationCamera, new RemaxPermissoinUploadUtil.PermissionCallback() {
                            @Override
                            public void OnPermissionCallback(boolean isGranted) {
                                // After the grant, Bluetooth and GPS are checked again, because
                                // isOpenBluetooth and isGpsOpen raise their own prompts when
                                // either is off.
                                if (isGranted && isOpenBluetooth()) {
                                    if (isAndroid_6()) {
                                        if (isGpsOpen()) {
                                            startScanActivity();
                                        }
                                    }else {
                                        startScanActivity();
                                    }
                                }
                            }
                        });
                    }
                }else if (type == 52){
                    initGPS();
                }else if(type == 30){
                    // Unbind is refused while a BT3 pairing is in progress, since tearing down the
                    // bind would race with it.
                    if(GlobalVariable.IS_BT3_PAIRING){
                        RemaxUtils.showToast(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.bt3_pairing_hold_on));
                   }else if(isConnected()&&RemaxMainService.mBluetoothDeviceBt_3!=null){
                        // With a connected watch that has a BT3 headset link, the headset is
                        // disconnected first. The BT3 event of type 4, or the 5-second timeout,
                        // then calls doUnbind.
                        GlobalVariable.IS_MANUAL_UNBIND=true;
                        // Clears any earlier timeout first, so repeated confirms leave exactly one
                        // pending message.
                        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
                        mHandler.sendEmptyMessageDelayed(UNBIND_BLE_TIME_OUT_MSG,5000);
                        RemaxShowAlphaDialog.startProgressDialog("", getActivity());
                        RemaxBT3DeviceUtils.getInstance().disconnectBondDeviceHeadset();
                    }else {
                        // Without a BT3 link there is nothing to wait for, so the unbind happens
                        // at once.
                        doUnbind();
                    }
                }else if(type == 11){
                    mPresenter.resetFactory(0);
                }
                // Every confirm branch ends by closing the dialog, including those that only start
                // an asynchronous request.
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining a permission explanation sends the user to the app's permission
                // settings instead of just closing.
                if (type == 73 || type == 56 || type == 64 || type == 72) {
                    startActivity(new Intent(mContext, RemaxPermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.setComment1(message);
        // Permission dialogs get their own button labels; the message is passed again because
        // updateMessage takes all three texts together.
        if (type == 73 || type == 56 || type == 64 || type == 72) {
            dialog.updateMessage(RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), RemaxStringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), message);
        }

    }
    /**
     * The title string also labels the positive button; only type 11 gives that button an action,
     * and any other type just dismisses.
     */
    private void showNormalTitleDialog(String title, String message, int type) {
        RemaxNormalTitleDialog dialog = new RemaxNormalTitleDialog(getActivity());
        dialog.show();
        dialog.setPositiveButton(title, (dialogInterface, i) -> {
            if (type == 11) {
                mPresenter.resetFactory(0);
            }
            dialogInterface.dismiss();
        });

        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.setTitle(title);
        dialog.setComment1(message);
    }

    @Override
    public void onResume() {
        // Refreshes everything from stored state whenever the tab becomes visible.
        // isSupportFunction must run before updateSwitchStatus, because it rebuilds deviceBean and
        // would wipe the status values just written into it.
        super.onResume();
        updateBindStateUI();
        updateDeviceBatteryUi();
        getWatchFacePreview();
        updateDialUi();
        isSupportFunction();
        updateSwitchStatus();
        RemaxBT3DeviceUtils.getInstance().isDeviceBt3Connected();
        // Shows the notification-access banner whenever the listener permission has been turned
        // off outside the app.
        updateNotificationPermissionTip();

        updateDeviceActualWatchPicture();
        // Runs last and may start an asynchronous do-not-disturb query whose result overwrites the
        // status text set here.
        updateSwithUi();

    }

    private void initObserveBleConnectState() {
        // Both observers are bound to this fragment's lifecycle, so updates stop when it is
        // destroyed.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                UteLog.e("DeviceFragment 得到的数据 " + s + ", currentThread = " + Thread.currentThread().getId() + ",ConstantScan.mResetResult =" + ConstantScan.mResetResult);
                // -1 is skipped entirely, so the status line keeps its previous text.
                if (s == -1) return;
                // While ConstantScan.mResetResult is set, a disconnect (0) does not update the
                // status line; every other state still does.
                if (ConstantScan.mResetResult) {
                    if (s == 0) {
                        //断开，不做UI处理
                        return;
                    } else {
                        updateConnectStateUI(s);
                    }
                } else {
                    updateConnectStateUI(s);
                }
            }
        });

        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                UteLog.e("DeviceFragment syncDataState 得到的数据 " + s + ", currentThread = " + Thread.currentThread().getId());
                // Sync state 1000 triggers a silent firmware check, but only with network; offline
                // it is skipped without any message.
                if (s == 1000) {
                    if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                        autoCheckBleVersion = true;
                        mPresenter.checkBleVersion();
                    }
                }
            }
        });
    }

    private void updateBindStateUI() {
        // Bind status 1 shows the bound layout; any other stored value shows the unbound layout.
        int connectState = SPDao.getInstance().getBindDeviceStatus();
        if (connectState == 1) {
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
        } else {
            binding.layoutUnbind.setVisibility(View.VISIBLE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.GONE);

        }
    }

    private void updateConnectStateUIOnResume() {
        // Maps the current state to the codes updateConnectStateUI understands: 3 Bluetooth off, 2
        // connected, 0 disconnected. A disabled adapter takes priority over the connection check.
        int state = 0;
        if (!mPresenter.isBluetoothEnable()) {
            state = 3;
        } else {
            state = isConnected() ? 2 : 0;
        }
        updateConnectStateUI(state);
    }

    private void updateConnectStateUI(int state) {
        UteLog.d(TAG + " updateConnectStateUI state =" + state + ",getBindDeviceStatus = " + SPDao.getInstance().getBindDeviceStatus());
        // The status line is only written for a bound watch; otherwise this falls back to toggling
        // the layouts.
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            binding.layoutUnbind.setVisibility(View.GONE);
            binding.includeFragmentSmartplay.layoutBind.setVisibility(View.VISIBLE);
            // MAC and name come from the last successful connection stored by
            // bleManualConnectStateChange, not from the live link.
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvMacValue.setText(SPDao.getInstance().getLastConnectBleMac());
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(SPDao.getInstance().getLastConnectBleName());

            switch (state) {
                case 0:  //断开
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected));

                    break;

                case 1:  //正在连接
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));

                    break;

                case 2:   ///已连接
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_had_connected));

                    break;

                case 3:   // 未开蓝牙
                    // For state 3 the device-name field is reused to say Bluetooth is off,
                    // replacing the name set just above.
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvDeviceValue.setText(RemaxStringUtil.getInstance().getStringResources(R.string.bluetooth_not_open));
                    binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvConnectStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected));

                    break;
            }

        } else {
            updateBindStateUI();
        }
    }

    private void updateDeviceBatteryUi() {
        // Thresholds by example: 100 or more shows b_05, 62 shows b_04, 61 shows b_03, 32 shows
        // b_03, 12 shows b_02, 11 shows b_01, 3 shows b_01, and 2 or less shows b_00.
        int percents = mPresenter.queryBatteryInfoDao().getPercents();
        binding.includeFragmentSmartplay.includeFragmentSmartplayTop.tvBatteryValue.setText(percents + "%");

        if (percents >= 100) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_05);
        } else if (percents > 61) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_04);
        } else if (percents > 31) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_03);

        } else if (percents > 11) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_02);

        } else if (percents > 2) {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_01);
        } else {
            binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivBatteryLevel.setImageResource(R.drawable.b_00);
        }
    }

    private void getWatchFacePreview() {

        // Asks for the start of the watch-face list; getWatchFaceResult uses the answer only when
        // it holds at least three entries.
        RequestWatchFace requestWatchFace = new RequestWatchFace();
        requestWatchFace.setStart(0);
        requestWatchFace.setEnd(2);
        mPresenter.getWatchFace(requestWatchFace);
    }

    private void initRecycleViewRemax() {
        //功能列表
        if (deviceBean == null) {
            deviceBean = RemaxDeviceFunctionUtils.getDefaultFunction();
        }
        deviceAdapter = new RemaxDeviceDataAdapter( mContext, deviceBean);
        //设置间距
        binding.includeFragmentSmartplay.rvDeviceFunction.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(getContext(), 0)));
        GridLayoutManager gridLayoutManager = new RemaxMyGridLayoutManager(getContext(), 2);
        // Two-column grid. Type 1 items take one column, types 0 and 2 span the full row, and
        // anything else, including an out-of-range position, falls back to one column. For
        // example, two type-1 items share a row, while a type-0 item gets a row of its own.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (deviceBean != null && position < deviceBean.size()) {
                    RemaxDeviceFunctionBean bean = deviceBean.get(position);
                    if (bean.type == 1) {
                        return 1;
                    } else if (bean.type == 0 || bean.type == 2) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        binding.includeFragmentSmartplay.rvDeviceFunction.setLayoutManager(gridLayoutManager);
        binding.includeFragmentSmartplay.rvDeviceFunction.setAdapter(deviceAdapter);
        //添加点击事件
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a click position past the end after isSupportFunction shrank the
                // list.
                if (position < deviceBean.size()) {
                    RemaxDeviceFunctionBean functionBean = deviceBean.get(position);
                    setAdapterClick(functionBean.function);
                }
            }
        });
    }

    private void updateDialUi() {
        // The cached bean is null after unbind, and then the three previews keep whatever they
        // showed before.
        RemaxDialUiBean deviceDialUi = SPDao.getInstance().getDeviceDialUi();
        if (deviceDialUi != null) {
            RemaxBitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan1(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan1);
            RemaxBitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan2(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan2);
            RemaxBitmapUtil.loadBitmap(getContext(), deviceDialUi.getIvBiaoPan3(), binding.includeFragmentSmartplay.includeDeviceItemDial.ivBiaoPan3);
        }
    }

    /**
     * 更新开关状态
     */
    private void updateSwitchStatus() {
        // Function ids 2, 1, 13 and 14 match the ids handled in setAdapterClick; each call writes
        // a status text into the matching entry.
        RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 2, R.string.settings);
        if (SPDao.getInstance().getCallRemindSwitch()) {
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 1, R.string.state_had_open);
        } else {
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 1, R.string.state_no_open);
        }

        if (SPDao.getInstance().getSmsRemindSwitch()) {
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 13, R.string.state_had_open);
        } else {
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 13, R.string.state_no_open);
        }
        //闹钟列表
        int size = mPresenter.queryAlarmDao(1).size();
        if (size > 0) {
            String format = String.format(RemaxStringUtil.getInstance().getStringResources(R.string.device_alarm_set_count), size);
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 14, format);
        } else {
            RemaxDeviceFunctionUtils.updateFunctionValue(deviceBean, 14, R.string.state_no_open);
        }

    }

    private void setAdapterClick(int function) {
        // Connection state is read once per click. Alarms (14), world clock (15) and reset (21)
        // need a connection, firmware update (22) needs network, and the other ids open their
        // screen directly.
        boolean isConnect = isConnected();

        switch (function) {
            case 1:
                //来电提醒
                startActivity(new Intent(mContext, RemaxCallRemindActivity.class));
                break;
            case 13://信息提醒

                startActivity(new Intent(mContext, RemaxSmsRemindActivity.class));
                break;
            case 14://闹钟列表
                if (isConnect){
                    startActivity(new Intent(mContext, RemaxAlarmActivity.class));
                }else {
                    showAlphaDismissDialogRemax(1);
                }

                break;
            case 15://世界时钟
                if (isConnect){
                    startActivity(new Intent(mContext, RemaxWorldClockActivity.class));
                }else {
                    showAlphaDismissDialogRemax(1);
                }
                break;
            case 16://紧急联系人
                startActivity(new Intent(mContext, RemaxContactsActivity.class));
                break;
            case 9://应用提醒
                startActivity(new Intent(mContext, RemaxAppRemindActivity.class));
                break;
            case 18://消息回复
                startActivity(new Intent(mContext, RemaxSmsReplyActivity.class));
                break;
            case 19://SOS
                startActivity(new Intent(mContext, RemaxSosCallActivity.class));
                break;
            case 20://设备通用设置
                startActivity(new Intent(mContext, RemaxGeneralSettingActivity.class));
                break;
            case 17://蓝牙电话
                startActivity(new Intent(mContext, RemaxBtCallActivity.class));
                break;
            case 22://固件升级
                if(RemaxNetworkUtils.getInstance().isNetworkAvailable()){
                    startActivity(new Intent(mContext,RemaxBleUpdateActivity.class));
                }else {
                    showAlphaDismissDialogRemax(2);
                }
                break;
            case 2://健康监测设置
                startActivity(new Intent(mContext, RemaxHealthMonitorSettingActivity.class));
                break;
            case 21://重置设备
                if (isConnect){
                    showNormalTitleDialog(RemaxStringUtil.getInstance().getStringResources(R.string.train_delete), RemaxStringUtil.getInstance().getStringResources(R.string.factory_data_reset_app_device_tip), 11);
                }else {
                    showAlphaDismissDialogRemax(1);
                }
                break;
            case 10:
                // Both provider branches open the same screen.
                if (GptApiUtils.getAIProviderType() == 1) {
                    startActivity(new Intent(mContext, RemaxAIWatchActivity.class));
                } else {
                    startActivity(new Intent(mContext, RemaxAIWatchActivity.class));
                }

                break;
            case 11:
                startActivity(new Intent(mContext, RemaxAIAgentActivity.class));
                break;
               case 12://离线语音
                startActivity(new Intent(mContext, RemaxOffLineVoiceActivity.class));
                break;
        }

    }

    /**
     * 判断设备是否支持对应功能
     */
    private void isSupportFunction() {
        // Resets the list in place to the full function set, then drops each entry whose
        // capability check fails. Because the adapter holds this same list, one notify at the end
        // redraws the grid.
        if(deviceBean!=null){
            deviceBean.clear();

            deviceBean.addAll(RemaxDeviceFunctionUtils.getAllFunction(null));
        }

        //世界时钟
        if (RkSupportUtils.isSupWorldClock()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 15);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 15);
        }
        //紧急联系人
        if (RkSupportUtils.isSupContacts()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 16);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 16);
        }

        //消息回复
        if (RkSupportUtils.isSupSmSReply()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 18);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 18);
        }
        //SOS
        if (RkSupportUtils.isSupSos()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 19);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 19);
        }
        //蓝牙电话
        if (RkSupportUtils.isSupBtCall()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 17);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 17);
        }
        //闹钟提醒
        if (RkSupportUtils.isSupAlarmClock()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 14);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 14);
        }
        //体感游戏
        if (RkSupportUtils.isSupJxSmGame()){
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.VISIBLE);
        }else {
            binding.includeFragmentSmartplay.llMotionSensingGame.setVisibility(View.GONE);
        }

        //AI手表、AI助手
        if (RkSupportUtils.isSupJxAIWatch()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 10);
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 11);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 10);
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 11);
        }

        //离线语音
        if (RkSupportUtils.isSupJxOffLineVoice()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 12);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 12);
        }


        // The per-feature add and remove calls do not notify on their own; this single refresh
        // covers all of them.
        RemaxDeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);


    }


    /**
     * Wipes the persisted bind: dial cache, MACs, bind status, sport lists, sync flag, two-way
     * config, both SDK function lists, workout ability and account id. It then disconnects, resets
     * app data and broadcasts the BT3 bond removal. It ends by cancelling the unbind timeout and
     * showing the unbound layout, so it can be reached from the dialog, the timeout or the BT3
     * event.
     */
    private void doUnbind() {
        SPDao.getInstance().setDeviceDialUi(null);
        // The last-connected and search MACs are both overwritten with the same fixed literal, so
        // neither keeps the old watch's address.
        SPDao.getInstance().setLastConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setSearchConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setBindDeviceStatus(0);
        SPDao.getInstance().setSupSport("");
        SPDao.getInstance().setSelectedSport("");
        SPDao.getInstance().setDownloadedData(false);
        SPDao.getInstance().setTwoWaySettingConfig(null);
        // Two different SPUtil classes hold function lists: the utesdk one imported above and the
        // nadalsdk one named in full below. Both are cleared.
        SPUtil.getInstance().clearFunctionList();
        SPDao.getInstance().setWorkoutAbility(null);
        SPDao.getInstance().setAccountID(-1);
        com.yc.nadalsdk.utils.open.SPUtil.getInstance().clearFunctionList();
        mPresenter.disconnect();
        mPresenter.restAPPData();
        UteLog.i("设备已解绑");
        // A broadcast rather than a direct call, so any registered receiver can remove the
        // classic-Bluetooth bond.
        mContext.sendBroadcast(new Intent("start_remove_bond_bt3_action_gloryfitpro"));      //发送广播
        // Stops a pending unbind timeout from running doUnbind a second time after an event-driven
        // unbind.
        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
        RemaxShowAlphaDialog.dismissProgressDialog();
        updateBindStateUI();

    }

    /**
     * The presenter's generic loading and error callbacks produce no UI on this screen.
     */
    @Override
    public void showLoadingRemax() {

    }

    @Override
    public void dismissLoadingRemax() {

    }

    @Override
    public void showError(String msg) {

    }


    /**
     * 获取表盘缓存数据
     *
     * @param watchFaceAll
     */
    @Override
    public void getWatchFaceResult(WatchFaceAll watchFaceAll) {
        // Fewer than three faces leaves the cached previews untouched. Otherwise the first three
        // previews are saved to SPDao, so later resumes can draw them without a request, and then
        // loaded.
        UteLog.i("RequestWatchFaceResult  watchFaceAll.getList().size() =" + watchFaceAll.getList().size());
        if (watchFaceAll.getList().size() >= 3) {
            List<WatchFaceInfoDao> list = watchFaceAll.getList();
            RemaxDialUiBean dialUiBean = new RemaxDialUiBean();
            dialUiBean.setIvBiaoPan1(list.get(0).getPreview());
            dialUiBean.setIvBiaoPan2(list.get(1).getPreview());
            dialUiBean.setIvBiaoPan3(list.get(2).getPreview());
            SPDao.getInstance().setDeviceDialUi(dialUiBean);
            updateDialUi();
        }

    }

    /**
     * 扫描结果
     *
     * @param scanDevice
     */
    @Override
    public void onScanning(UteScanDevice scanDevice) {
        // Called for every scan result. Only an address equal to the QR-scanned MAC goes further,
        // and the scan is stopped at once so no later result starts a second connection.
        String address = scanDevice.getDevice().getAddress();
        UteLog.d(TAG + " onScanning  address = " + address);
        if (mScanDeviceAddress.equals(address)) {
            UteLog.d("搜索到了跟扫码地址相同的设备，开始连接");
            mPresenter.stopScan();
            mPresenter.registerDeviceStateListener();
            // The search MAC and flag persist the pending connection; bleManualConnectStateChange
            // moves the MAC to "last connected" on success or reconnects with it after a drop.
            SPDao.getInstance().setSearchConnectBleMac(address);
            SPDao.getInstance().setSearchConnectBle(true);

            String btName = "";
            // On API 31+, reading the device name requires BLUETOOTH_CONNECT, so without that
            // grant the name is treated as empty.
            if (isAndroid_12() && getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                btName = "";   //没权限 返回空字符串
            } else {
                btName = scanDevice.getDevice().getName();
            }
            // With no readable name the method returns without connecting. The scan has already
            // been stopped, so the search flag and the state listener are cleared first.
            if (TextUtils.isEmpty(btName)) {
                SPDao.getInstance().setSearchConnectBle(false);
                mPresenter.unregisterDeviceStateListener();
                return;
            }

            String advHexString = "";

            byte[] scanRecord = scanDevice.getScanRecord();
            // Renders each advertisement byte as two upper-case hex digits and a space; for
            // example, bytes 0x0A and 0xFF give "0A FF ", so the patterns below match whole bytes.
            StringBuilder sb = new StringBuilder(scanRecord.length);
            for (byte b : scanRecord) {
                sb.append(String.format("%02X ", b));
            }
            advHexString = sb.toString();

            boolean isBk = false;
            boolean isBes = false;
            // Platform is guessed from fixed hex substrings of the advertisement, or from an "AT"
            // name prefix for the first flag.
            if (advHexString.contains("55 55") || btName.startsWith("AT")) {  //BK
                isBk = true;
            }
            if (advHexString.contains("33 55") || advHexString.contains("36 55") || advHexString.contains("4C 42 4F 4F")) {
                isBes = true;
            }


            // When both flags are true, the first wins (1). With neither, the scanned device keeps
            // its own platform value, and that value is what gets stored next.
            int devicePlatform = isBk ? 1 : 2;
            if (isBk || isBes) {
                scanDevice.setDevicePlatform(devicePlatform);
            }

            SPDao.getInstance().setSearchConnectDevicePlatform(scanDevice.getDevicePlatform());

            UteLog.i("扫码连接 address = " + address + ",devicePlatform = " + scanDevice.getDevicePlatform());
            // The 30-second connect timeout is cancelled when state 2 arrives; otherwise
            // CONNECT_BLE_TIME_OUT_MSG ends the attempt.
            mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30000);

            mPresenter.connectDeviceFirst(address);
        }
    }

    @Override
    public void onScanComplete(List<UteScanDevice> scanDeviceList) {
        // Only logs the count; if the QR device was not seen within the 8-second scan, nothing
        // connects and no message is shown.
        UteLog.d(TAG + " onScanComplete scanDeviceList =" + scanDeviceList.size());
    }

    @Override
    public void bleManualConnectStateChange(int state) {
        UteLog.d(TAG + " bleManualConnectStateChange state =" + state);

        if (state == 2) {
            SPDao.getInstance().setSearchConnectBle(false);    //扫码连接结束
            // The search MAC becomes the last-connected MAC only here, on success, so a failed
            // attempt leaves the earlier bind intact.
            SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
            SPDao.getInstance().setLastConnectBleName(mPresenter.getDeviceName());

            SPDao.getInstance().setBindDeviceStatus(1);    //设置绑定状态
            // Cancels the timeout so it cannot later clear the flag and unregister the listener of
            // a working connection.
            mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
            dismissConnectingDialog();

            mPresenter.unregisterDeviceStateListener();

            updateConnectStateUI(state);
        } else if (state == 1) {
            // Safe to call on every state-1 report, because showConnectingDialog builds a dialog
            // only when none exists.
            showConnectingDialog();
        } else {
            if (!mPresenter.isBluetoothEnable()) {
                SPDao.getInstance().setSearchConnectBle(false);
                dismissConnectingDialog();
            } else {
                //断开状态
                if (SPDao.getInstance().getSearchConnectReConnectBle()) {
                    if (SPDao.getInstance().getSearchConnectBle()) {

                        mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());

                    } else {
                        dismissConnectingDialog();
                    }
                } else {
                    // The reset flag is consumed here, so only the first drop after a reset gets a
                    // fresh 30-second window.
                    if (ConstantScan.mResetResult) {
                        ConstantScan.mResetResult = false;
                        mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
                        mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30000);
                    } else {
                        dismissConnectingDialog();
                    }
                }
            }
        }
        updateConnectStateUI(state);

    }

    @Override
    public void setFindWearCmdResult(boolean isHadResponse, int response) {

        if (isHadResponse) {
            // Any response other than 0 shows the type-5 toast; no response or a 0 response shows
            // nothing.
            if (response != 0) {
                showAlphaDismissDialogRemax(5);
            }
        }
    }

    @Override
    public void resetFactoryResult(boolean isCommit, int response) {
        UteLog.d(TAG + " resetFactoryResult response =" + isCommit + ",resetType =" + response);
    }

    @Override
    public void dismissCheckBleVersionLoading() {
        // Only a manual check shows the loading dialog, so only a manual check dismisses it.
        if (!autoCheckBleVersion) {
            dismissProgressDialog();
        }
    }

    @Override
    public void showCheckBleVersionLoading() {
        if (!autoCheckBleVersion) {
            startProgressDialog();
        }
    }

    @Override
    public void checkBleVersionResult(boolean isSuccess, CheckBleVersionResult ver) {
        // A positive flag means an update exists. A failed or null result only produces a toast
        // for manual checks.
        if (isSuccess && ver != null) {
            if (ver.getFlag() > 0) {
                //有更新

                if (DevicePlatform.getInstance().isJLPlatform() && SPDao.getInstance().getOnlyJLoTAUuid() && !JLOtaUtil.isJLOtaInit) {
                    UteLog.e("强制升级 JL 第二阶段升级");
                    Intent intent = new Intent(mContext, RemaxBleUpdateActivity.class);
                    intent.putExtra("ota_version_result_key", new Gson().toJson(ver));
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    return;
                }

                String forceupdate = ver.getForceupdate();
                String pubtime = ver.getPubtime();
                String version = ver.getVersionname();
                String btname = ver.getBtname();
                String description = ver.getDescription();
                String url = "";
                // The URL is read only for the log line; an empty file list leaves it blank.
                if (ver.getFileurl().size() > 0) {
                    url = ver.getFileurl().get(0).getUrladdress();
                }
                // Saved before choosing the path, so START_OTA_MSG can forward it to the upgrade
                // screen.
                mCheckBleVersionResult = ver;
                UteLog.i("forceupdate =" + forceupdate + ",pubtime =" + pubtime + ",versionname =" + version + ",btname =" + btname + ",description =" + description + ",urladdress =" + url);
                // Only the exact string "1" forces the upgrade; any other value shows the optional
                // prompt.
                if (forceupdate.equals("1")) {
                    //强制升级
                    mHandler.sendEmptyMessage(START_OTA_MSG);
                } else {
                    //提示升级
                    showUpdateTipDialog(ver);
                }
            } else {
                if (!autoCheckBleVersion) {
                    RemaxToastUtils.showShort(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.firmware_version_is_newest));
                }
            }
            // Refreshes the grid after any successful check, update or not.
            RemaxDeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
        } else {
            //网络异常
            if (!autoCheckBleVersion) {
                RemaxToastUtils.showShort(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.server_is_busy));
            }
        }
    }

    @Override
    public void getActualWatchPictureResult(boolean isSuccess, GetActualWatchPictureResult watchPictureResult) {
        if (isSuccess) {
            // On success the fresh picture is read back from SPDao rather than from the callback
            // argument.
            updateDeviceActualWatchPicture();
        }
    }

    private void updateDeviceActualWatchPicture() {
        GetActualWatchPictureResult actualWatchPictureResult = SPDao.getInstance().getActualWatchPictureResult();
        if (actualWatchPictureResult != null) {
            // A stored result is drawn only when its flag is positive; otherwise the previous
            // image stays.
            if (actualWatchPictureResult.getFlag() > 0) {
                RemaxBitmapUtil.loadBitmap(getContext(), actualWatchPictureResult.getPreview(), binding.includeFragmentSmartplay.includeFragmentSmartplayTop.ivDeviceActualWatchPicture);

            }
        }

    }

    private void startProgressDialog() {
        // The dialog is built only when none exists, so overlapping manual checks share one
        // dialog.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new RemaxCustomCardProgressDialog.Builder(getActivity());
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_update_checking));
        }
    }

    private void dismissProgressDialog() {
        // Nulling after dismiss lets the next manual check create a fresh dialog.
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    private void showUpdateTipDialog(CheckBleVersionResult ver) {
        // A still-visible prompt is dismissed and shown again, so the buttons below are rebound
        // for the newest result.
        if (updateTipDialog == null) {
            updateTipDialog = new RemaxUpdateTipDialog(getActivity());
        }
        if (updateTipDialog.isShowing()) {
            updateTipDialog.dismiss();
        }
        updateTipDialog.show();
        updateTipDialog.setComment1(RemaxStringUtil.getInstance().getStringResources(R.string.update_ble_tip));

        updateTipDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.update_confirm), (dialogInterface, i) -> {
            // Accepting needs both a connection and network; alpha dialog 1 or 2 explains which is
            // missing, and the prompt closes either way.
            if (isConnected()) {
                if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(mContext, RemaxBleUpdateActivity.class));
                } else {
                    RemaxShowAlphaDialog.show(2, getActivity());
                }
            } else {
                RemaxShowAlphaDialog.show(1, getActivity());
            }
            dialogInterface.dismiss();

        });

        updateTipDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchFindWearState(FindWearState event) {
        // Find-wear states 0 and 2 answer the watch with setFindWearCmd(0); any other state is
        // ignored.
        if (event.getFindWearState() == 0 || event.getFindWearState() == 2) {
            mPresenter.setFindWearCmd(0);
        }
    }

    //电量状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusBatteryInfo(EventBusBatteryInfo event) {
        UteLog.i("onWatchEventBusBatteryInfo eventType = " + event.getEventType());
        // Redraws from the stored battery info; the event's own payload is only logged.
        updateDeviceBatteryUi();
    }


    //当前表盘状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWatchFace(EventBusWatchFace event) {
        UteLog.i(TAG + " onWatchEventBusWatchFace eventType = " + event.getEventType());

        // Type 1 refreshes both the live watch picture and the dial previews.
        if (event.getEventType() == 1) {
            mPresenter.getActualWatchPicture();
            getWatchFacePreview();
        }
    }

    //Bt3变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusDeviceBt3(EventBusDeviceBt3 event) {
        UteLog.e("DeviceFragment onWatchEventBusDeviceBt3 eventType = " + event.getEventType());

        // Type 4 completes the unbind started for BT3 devices; types 5 and 7 hide the
        // Bluetooth-call entry, and type 8 shows it again when supported.
        if (event.getEventType() == 4) {

            doUnbind();

        } else if (event.getEventType() == 7 || event.getEventType() == 5) {
            isVisibleBtFunction(false);

        } else if (event.getEventType() == 8) {
            isVisibleBtFunction(true);

        }


    }

    //OTA固件升级状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusOta(EventBusOta event) {
        UteLog.i(" onWatchEventBusOta eventType = " + event.getEventType());

        // Type 1 takes the same forced path as a forceupdate result, using whatever result was
        // last saved in mCheckBleVersionResult.
        if (event.getEventType() == 1) {
            //强制升级
            mHandler.sendEmptyMessage(START_OTA_MSG);
        }
    }

    /**
     * 按扫码得到的地址开始扫描设备
     *
     * @param macAddress
     */
    private void startScan(String macAddress) {

        // A null or empty code result is ignored, so no scan starts and the stored address is
        // unchanged.
        if (!TextUtils.isEmpty(macAddress)) {
            mScanDeviceAddress = macAddress;
            mPresenter.startScan(8000);
        }
    }

    /**
     * 显示正在连接的弹框
     */
    private void showConnectingDialog() {
        // A non-null builder means a dialog is already up, so repeated calls do not stack dialogs.
        if (mConnecteDialog == null) {
            mConnecteDialog = new RemaxCustomCardProgressDialog.Builder(mContext);
            mConnecteDialog.create().show();
            mConnecteDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
            mConnecteDialog.setTipVisible(true);
        }
    }

    /**
     * 隐藏正在连接的弹框
     */
    private void dismissConnectingDialog() {
        // The finally block always drops the reference, so the next connecting state builds a new
        // dialog even if dismissing threw or the dialog had already closed.
        try {
            if (mConnecteDialog != null && mConnecteDialog.isShowing()) {
                mConnecteDialog.dismissDialog();
                mConnecteDialog = null;
            }
        } catch (Exception e) {

        } finally {
            mConnecteDialog = null;
        }

    }
    private void unbindDevice() {

        // On API 31+, BLUETOOTH_CONNECT must be granted before the type-30 unbind dialog appears,
        // since confirming it may disconnect the BT3 headset. A denial shows nothing.
        if(isAndroid_12()){
            if (!RemaxUtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String permissions [] = RemaxUtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                new RxPermissions(getActivity())
                        .request(permissions)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
                                }
                            }
                        });
            }else {

                showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
            }
        }else {

            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.device_unbundled_tip), 30);
        }

    }
    /**
     * 点击动画关闭的弹框
     */
    private void showAlphaDismissDialogRemax(int type) {
        // A new auto-closing dialog is built per call. Type 28 gets a 500 ms animation before
        // creation, and the message or image is set after show(). A type not listed below shows
        // the dialog without setting a message.
        RemaxCustomAutoQuitDialog.Builder mAlphaBuilder = new RemaxCustomAutoQuitDialog.Builder(mContext);

        if (type == 28) {
            mAlphaBuilder.setAnimDuration(500);
        }
        mAlphaBuilder.create().show();

        switch (type) {
            case 21:
                mAlphaBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));

                break;
            case 2:
                mAlphaBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                mAlphaBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:
                mAlphaBuilder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.discovered_device));
                mAlphaBuilder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                mAlphaBuilder.setMessageVisible(false);
                mAlphaBuilder.setImageRes(R.drawable.icon_gou);
                break;
            case 1:
                String msg = "";
                // Type 1 tells apart "connecting" (connect state 1) from any other state, which is
                // reported as not connected.
                if (getConnectState() == 1) {
                    msg = RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting);
                } else {
                    msg = RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device);
                }
                mAlphaBuilder.setMessage(msg);
                break;
        }
    }

    private void updateSwithUi() {
        // When connected to a JX watch, the do-not-disturb state is also fetched from the device,
        // and queryDeviceDoNotDisturbResult later overwrites the text set by showDoNotDisturbInfo.
        if (isConnected()) {
            if (DevicePlatform.getInstance().isJXPlatform()) {
                mPresenter.queryDeviceDoNotDisturb();
            }
        }
        if (SPDao.getInstance().getRate24HourSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.heartRateMonitoringStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.heartRateMonitoringStatus.setText(getString(R.string.state_no_open));
        }
        if (SPDao.getInstance().getCallRemindSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.raiseCallReminderStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open));

        } else {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.raiseCallReminderStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        }
        if (SPDao.getInstance().getRaiseHandBrightScreenSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.raiseHandBrightStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceCommonBottom.raiseHandBrightStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open));
        }
        // Copies the stored all-day switch into the do-not-disturb record before
        // showDoNotDisturbInfo reads it, so both stores agree.
        if (SPDao.getInstance().getDoNotDisturbTimeSwitch()) {//不打扰全天
            DoNotDisturbInfoDao doNotDisturb = mPresenter.queryDoNotDisturbInfoDao();
            doNotDisturb.setAllDayEnable(true);
            mPresenter.saveDoNotDisturbInfoDao(doNotDisturb);
        } else {
            DoNotDisturbInfoDao doNotDisturb = mPresenter.queryDoNotDisturbInfoDao();
            doNotDisturb.setAllDayEnable(false);
            mPresenter.saveDoNotDisturbInfoDao(doNotDisturb);
        }
        showDoNotDisturbInfo();
        if (SPDao.getInstance().getOxygenAutoSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.oxygenSettingStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.oxygenSettingStatus.setText(getString(R.string.state_no_open));
        }
        if (mPresenter.querySitReminderInfoDao().getEnable()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.sitRemindStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.sitRemindStatus.setText(getString(R.string.state_no_open));
        }
        if (SPDao.getInstance().getPressureAutoSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.pressureSettingStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.pressureSettingStatus.setText(getString(R.string.state_no_open));
        }
        if (SPDao.getInstance().getBpAutoSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.bloodPressureStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.bloodPressureStatus.setText(getString(R.string.state_no_open));
        }
        if (SPDao.getInstance().getMoodAutoSwitch()) {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.moodSettingStatus.setText(getString(R.string.state_had_open));
        } else {
            binding.includeFragmentSmartplay.includeDeviceHealthBottom.moodSettingStatus.setText(getString(R.string.state_no_open));
        }
    }

    /**
     * 显示免打扰状态
    */
   private void showDoNotDisturbInfo() {
       // All-day mode wins over timed mode; for example, a record with both enabled shows "all day
       // open".
       DoNotDisturbInfoDao info = mPresenter.queryDoNotDisturbInfoDao();
       String status = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
       if (info.getAllDayEnable()) {
           status = RemaxStringUtil.getInstance().getStringResources(R.string.dns_all_day_open);
       } else if (info.getTimingEnable()) {
           status = RemaxStringUtil.getInstance().getStringResources(R.string.dns_timed_open);
       } else {
           status = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
       }
       binding.includeFragmentSmartplay.includeDeviceCommonBottom.doNotDisturbStatus.setText(status);
   }

   @Override
   public void queryDeviceDoNotDisturbResult(boolean isHadResponse, DoNotDisturbInfoDao doNotDisturbInfoDao) {
       // Updates the row only when the watch answered; with no response the locally derived text
       // from showDoNotDisturbInfo stays.
       if (isHadResponse) {
           String status = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
           if (doNotDisturbInfoDao.getAllDayEnable()) {
               status = RemaxStringUtil.getInstance().getStringResources(R.string.dns_all_day_open);
           } else if (doNotDisturbInfoDao.getTimingEnable()) {
               status = RemaxStringUtil.getInstance().getStringResources(R.string.dns_timed_open);
           } else {
               status = RemaxStringUtil.getInstance().getStringResources(R.string.state_no_open);
           }
           binding.includeFragmentSmartplay.includeDeviceCommonBottom.doNotDisturbStatus.setText(status);
       }

   }
   private void updateNotificationPermissionTip() {
       // The banner appears only while notification access is off, and its row opens the access
       // settings.
       if (RemaxNotificationEnabledUtils.getInstance().isEnabled(mContext)) {
           binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.GONE);
       } else {
           binding.includeFragmentSmartplay.rlNotificationPermission.setVisibility(View.VISIBLE);
       }
   }

   private boolean gotoNotificationAccessSetting() {
       // Tries the standard notification-listener settings action first; if no activity handles
       // it, it retries with an explicit settings component. It returns false only when both
       // attempts fail.
       try {
           Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(intent);
           return true;
       } catch (ActivityNotFoundException e) {//普通情况下找不到的时候需要再特殊处理找一次
           try {
               Intent intent = new Intent();
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
               intent.setComponent(cn);
               intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
               startActivity(intent);
               return true;
           } catch (Exception e1) {
               e1.printStackTrace();
           }
       }
       return false;
   }


    /**
     * 是否支持蓝牙功能和显示
     */
    private void isVisibleBtFunction(boolean isShow) {
        //蓝牙电话
        if (isShow && RkSupportUtils.isSupBtCall()) {
            RemaxDeviceFunctionUtils.addFunction(deviceBean, 17);
        } else {
            RemaxDeviceFunctionUtils.removeFunction(deviceBean, 17);
        }
        RemaxDeviceFunctionUtils.notifyAdapterDataChange(deviceAdapter);
    }

}
