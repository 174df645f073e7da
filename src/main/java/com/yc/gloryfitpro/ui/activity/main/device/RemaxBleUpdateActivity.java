/*
 * Drives the firmware update screen: on start it either begins downloading at once with a version
 * result passed in the intent as JSON, or, when the network is up, asks the presenter to check the
 * server for a newer version. The presenter calls back into the view methods with version-check
 * results, download progress, OTA states, progress values and errors, and most of these end in
 * updateUIRemax. That method maps a numeric status onto the wave ball, ring, texts and buttons and
 * reports the status back to the presenter. The last progress type and value and the remembered
 * status are kept in fields, so the connection observer, the back button and the OTA event handler
 * can tell how far an update has got. An EventBus event can also start an upgrade from the version
 * result saved through SPDao, via a main-looper Handler.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusOta;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityBleUpdateBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.BleUpdateModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.main.device.RemaxBleUpdatePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxBleUpdateView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 固件升级界面
 */
public class RemaxBleUpdateActivity extends RemaxBaseActivity<ActivityBleUpdateBinding, RemaxBleUpdatePresenter> implements RemaxBleUpdateView {
    private static final String TAG = "BleUpdateActivity--";
    private CheckBleVersionResult mCheckBleVersionResult;
    /**
     * Last code passed to onError; updateErrorCode turns known codes into a status text and resets
     * this to 0 once shown, so a later failure without a code does not reuse an old message.
     */
    private int errorCode = 0;
    /**
     * Both stay -1 until the first onProgress call; the connection observer reads them to decide
     * whether a link change after verification at 99 or more is expected rather than a failure.
     */
    private int mProgressType = -1, mLastProgress = -1;

    /**
     * Minimum battery percentage checked before a user-started download, and also formatted into
     * the low-battery tip as "40%".
     */
    public static final int lowestBatteryPercents = 40;

    /**
     * Intent extra keys read in init: a CheckBleVersionResult serialised as JSON, and a flag that
     * selects the direct-download path.
     */
    public static final String VERSION_RESULT_KEY = "ota_version_result_key";
    public static final String DIRECT_UPGRADE_KEY = "direct_upgrade";
    /**
     * Set only by the manual-update button so that checkBleVersionResult goes straight to
     * updateNow instead of showing the new-version screen; it is cleared after every result.
     */
    private boolean isManualUpdate = false;

    private final int START_OTA_MSG = 1;
    /**
     * 当前更新界面展示状态
     */
    private int curStatus = 0;

    /**
     * Handler on the main looper so that directUpgrade, which touches views, runs on the UI
     * thread; on START_OTA_MSG it reloads the version result saved through SPDao instead of
     * keeping the current field.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == START_OTA_MSG) {
                mCheckBleVersionResult = SPDao.getInstance().getBleVersionResult();
                directUpgrade();
            }
        }
    };

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.bt_update_now, R.id.btManualUpdate});
        String resultJson = getIntent().getStringExtra(VERSION_RESULT_KEY);
        boolean isDirectUpgrade = getIntent().getBooleanExtra(DIRECT_UPGRADE_KEY, false);
        UteLog.d(TAG, "isDirectUpgrade = " + isDirectUpgrade + ",result=" + resultJson);
        // On the direct path the JSON is parsed with Gson and the download starts at once; a null
        // result, such as from a missing extra, ends in onError and the failed screen.
        if (isDirectUpgrade) {
            mCheckBleVersionResult = new Gson().fromJson(resultJson, CheckBleVersionResult.class);
            directUpgrade();
        } else {
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                mPresenter.checkBleVersion(false);
            } else {
                // Without network no check is made: a dialog and the no-network screen (status 4)
                // are shown instead.
                showAlphaDismissDialogRemax(2);
                updateUIRemax(4);
            }
        }
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.d("ota 界面 收到连接状态改变 " + state + "," + mPresenter.getUpdateState());
                // When DevicePlatform reports isJLPlatform and the last progress was type 0 at 99
                // or more, a connection change only updates the text and raises no failure;
                // otherwise states 0 or 3 during presenter update state 1 with progress below 100
                // are treated as a failed update.
                if (DevicePlatform.getInstance().isJLPlatform() && mProgressType == 0 && mLastProgress >= 99) {
                    // 杰理平台校验进度达到99时视为校验完成
                    UteLog.d("校验文件完成，正在回连设备…");
                    binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.verification_file_completed));
                } else if ((state == 0 || state == 3) && mPresenter.getUpdateState() == 1 && !mPresenter.lastProgressIs100()) {
                    /*
                     * 更新过程中断开连接，且进度未到100，提示失败
                     */
                    updateUIRemax(8);
                    // updateUIRemax(8) has already set the presenter update state to 2 by the time
                    // updateFailState runs.
                    mPresenter.updateFailState();
                }
            }
        });
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        mPresenter.registerBroadcastReceiver();
    }

    @Override
    public RemaxBleUpdatePresenter getPresenter() {
        // Each call builds a new presenter around a new BleUpdateModelImpl, with this activity as
        // its view.
        return new RemaxBleUpdatePresenter(new BleUpdateModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                doFinishRemax();
                break;
            case R.id.bt_update_now:
                // Both update buttons check the connection first and then the network; dialog type
                // 1 or 2 tells the user which one is missing.
                if (!isConnected()) {
                    showAlphaDismissDialogRemax(1);
                } else {
                    if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                        updateNow();
                    } else {
                        showAlphaDismissDialogRemax(2);
                    }
                }
                break;
            case R.id.btManualUpdate:
                if (!isConnected()) {
                    showAlphaDismissDialogRemax(1);
                } else {
                    if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                        // The manual button checks the battery before asking for a forced version
                        // check; updateNow checks it again once the result arrives.
                        if (mPresenter.queryBatteryInfoDao().getPercents() >= lowestBatteryPercents) {
                            isManualUpdate = true;
                            mPresenter.checkBleVersion(true);
                        } else {
                            showAlphaDismissDialogRemax(16);
                        }
                    } else {
                        showAlphaDismissDialogRemax(2);
                    }
                }
                break;
        }
    }

    /**
     * 现在开始升级
     */
    private void updateNow() {
        // At or above the threshold it shows status 6 and downloads from the first URL in the
        // result's file list; at 39 percent, for example, only the low-battery dialog appears. It
        // needs mCheckBleVersionResult set and holding at least one file URL.
        if (mPresenter.queryBatteryInfoDao().getPercents() >= lowestBatteryPercents) {
            updateUIRemax(6);
            mPresenter.downloadBleImage(mCheckBleVersionResult.getFileurl().get(0).getUrladdress(), isManualUpdate);
        } else {
            showAlphaDismissDialogRemax(16);
        }
    }

    /**
     * ota固件下载成功
     *
     * @param file
     */
    @Override
    public void onDownloadSuccess(File file) {
        // Only the status text changes here; the later stages are shown through onOtaStatus and
        // onProgress.
        binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_complete));
    }

    @Override
    public void onDownloading(int percent) {
        binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_ing) + " " + percent + "%");
    }

    @Override
    public void onDownloadFailed(Exception e) {
        binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_download_fail));
        // A failed download goes through status 8, which brings back the button as a red retry
        // button.
        updateUIRemax(8);
    }

    /**
     * ota固件升级状态
     * 1 准备数据、2 升级中、3 升级成功、4 校验文件
     *
     * @param state
     */
    @Override
    public void onOtaStatus(int state) {
        UteLog.i(TAG, "固件升级状态 state = " + state + ",threadId =" + Thread.currentThread().getId());
        // State 1 resets the ring to 0 so progress starts fresh; state 3 goes through
        // updateUIRemax(7), so success also updates the version line and is reported to the
        // presenter; values other than 1 to 4 are ignored.
        if (state == 1) {
            binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.prepare_data));
            binding.mOtaRingView.setProgress(0);
        } else if (state == 3) {
            updateUIRemax(7);
        } else if (state == 2) {
            binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_ota_ing));
        } else if (state == 4) {
            binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ota_check_file));
        }
    }

    /**
     * ota 升级进度
     * 波浪球和进度条显示同一个进度值，并记录进度类型和进度值
     *
     * @param type     ota进度类型
     * @param progress ota升级进度
     */
    @Override
    public void onProgress(int type, int progress) {
        binding.mWaveBallProgress.setProgress(progress);
        binding.mOtaRingView.setProgress(progress);
        // Kept so the connection observer can judge how far the update got when the link state
        // changes.
        mProgressType = type;
        mLastProgress = progress;
    }

    @Override
    public void onError(int errorCode, String message) {
        // The code is stored for updateErrorCode, which status 8 calls right after.
        this.errorCode = errorCode;
        updateUIRemax(8);
    }

    @Override
    public void showCheckBleVersionLoading() {
        // Status 5 hides both buttons and the update notes while the presenter checks the server.
        updateUIRemax(5);
    }

    @Override
    public void dismissCheckBleVersionLoading() {
    }

    /**
     * 检查后台版本返回结果
     *
     * @param isSuccess 版本检查是否成功
     * @param version   版本检查结果
     */
    @Override
    public void checkBleVersionResult(boolean isSuccess, CheckBleVersionResult version) {
        // Stored even when the check fails, so the field may become null here. A positive flag
        // means a newer firmware exists; zero or less shows the newest-version screen (2); a
        // failed or null result shows the server-busy toast (3).
        mCheckBleVersionResult = version;
        if (isSuccess && version != null) {
            int updateType = mCheckBleVersionResult.getFlag();
            if (updateType > 0) {
                // 显示为有版本更新
                UteLog.i(TAG, "CheckBleVersionResult =" + new Gson().toJson(mCheckBleVersionResult));
                if (isManualUpdate) {
                    updateNow();
                } else {
                    updateUIRemax(1);
                }
            } else {
                updateUIRemax(2);
            }
        } else {
            updateUIRemax(3);
        }
        // Cleared on every outcome, so one manual tap triggers at most one immediate download.
        isManualUpdate = false;
    }

    /**
     * @param status ota状态
     *               0 loading
     *               1 找到新版本
     *               2 已经是最新版本
     *               3 服务器错误
     *               4 无网络
     *               5 查询最新版本
     *               6 正在升级
     *               7 升级成功
     *               8 升级失败
     */
    private void updateUIRemax(int status) {
        // The wave ball gets every status, but only 5 to 8 are remembered in curStatus; statuses 1
        // to 4 leave the last remembered value, which isUpdating reads.
        binding.mWaveBallProgress.setOtaStatus(status);
        if (status == 5 || status == 6 || status == 7 || status == 8) {
            curStatus = status;
        }
        switch (status) {
            case 0:
                break;
            case 1:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.find_new_version));
                // Status 1 fills the update notes from the result's description and shows both
                // buttons, with the update button green.
                binding.tvUpdateContent.setText(mCheckBleVersionResult.getDescription());
                binding.mOtaRingView.setProgress(100);
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.setting_bg_color));
                binding.llUpdateContent.setVisibility(View.VISIBLE);
                binding.tvCurrentVersion.setVisibility(View.GONE);
                binding.btUpdateNow.setVisibility(View.VISIBLE);
                binding.btUpdateNow.setBackgroundResource(R.drawable.remax_fillet_button_light_green_selector);
                binding.btUpdateNow.setText(RemaxStringUtil.getInstance().getStringResources(R.string.update_now));
                binding.btManualUpdate.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.firmware_version_is_newest_2));
                binding.mOtaRingView.setProgress(100);
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.setting_bg_color));
                binding.llUpdateContent.setVisibility(View.GONE);
                // Statuses 2 and 4 show the version from the stored device info only when it is
                // non-empty; the manual button is made visible only when isJXPlatform is true.
                String systemVersion = mPresenter.queryDeviceInfoDao().getSystemVersion();
                UteLog.i(TAG, "systemVersion =" + systemVersion);
                if (!TextUtils.isEmpty(systemVersion)) {
                    binding.tvCurrentVersion.setVisibility(View.VISIBLE);
                    String string = RemaxStringUtil.getInstance().getStringResources(R.string.current_version);
                    String content = String.format(string, systemVersion);
                    binding.tvCurrentVersion.setText(content);
                }
                binding.btUpdateNow.setVisibility(View.GONE);
                if (DevicePlatform.getInstance().isJXPlatform()) {
                    binding.btManualUpdate.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Status 3 only shows a toast and leaves the rest of the screen as it was.
                RemaxToastUtils.showShort(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.server_is_busy));
                break;
            case 4:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                binding.mOtaRingView.setProgress(100);
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.error_color_red));
                binding.llUpdateContent.setVisibility(View.GONE);
                String systemVersion2 = mPresenter.queryDeviceInfoDao().getSystemVersion();
                UteLog.i(TAG, "systemVersion2 =" + systemVersion2);
                if (!TextUtils.isEmpty(systemVersion2)) {
                    binding.tvCurrentVersion.setVisibility(View.VISIBLE);
                    String string = RemaxStringUtil.getInstance().getStringResources(R.string.current_version);
                    String content = String.format(string, systemVersion2);
                    binding.tvCurrentVersion.setText(content);
                }
                binding.btUpdateNow.setVisibility(View.GONE);
                if (DevicePlatform.getInstance().isJXPlatform()) {
                    binding.btManualUpdate.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_update_checking));
                binding.mOtaRingView.setProgress(100);
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.setting_bg_color));
                binding.llUpdateContent.setVisibility(View.GONE);
                binding.tvCurrentVersion.setVisibility(View.GONE);
                binding.btUpdateNow.setVisibility(View.GONE);
                binding.btManualUpdate.setVisibility(View.GONE);
                break;
            case 6:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_ota_ing));
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.setting_bg_color));
                binding.llUpdateContent.setVisibility(View.VISIBLE);
                binding.tvCurrentVersion.setVisibility(View.GONE);
                binding.btUpdateNow.setVisibility(View.GONE);
                binding.btManualUpdate.setVisibility(View.GONE);
                break;
            case 7:
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_ota_success));
                binding.mOtaRingView.setProgress(100);
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.setting_bg_color));
                binding.llUpdateContent.setVisibility(View.GONE);
                // Status 7 shows the version name of the installed server result as the current
                // version, so it reads mCheckBleVersionResult rather than the stored device info.
                String systemVersion1 = mCheckBleVersionResult.getVersionname();
                UteLog.i(TAG, "systemVersion1 =" + systemVersion1);
                if (!TextUtils.isEmpty(systemVersion1)) {
                    binding.tvCurrentVersion.setVisibility(View.VISIBLE);
                    String string = RemaxStringUtil.getInstance().getStringResources(R.string.current_version);
                    String content = String.format(string, systemVersion1);
                    binding.tvCurrentVersion.setText(content);
                }
                binding.btUpdateNow.setVisibility(View.GONE);
                break;
            case 8:
                // Setting presenter state 2 first lets a later back press close the screen, since
                // doFinishRemax blocks only on states 1 and 9; tapping the red retry button runs
                // updateNow again.
                mPresenter.setUpdateState(2);
                binding.tvOtaStatus.setText(RemaxStringUtil.getInstance().getStringResources(R.string.ble_ota_fail));
                binding.mOtaRingView.setRingProgressColor(getResources().getColor(R.color.error_color_red));
                binding.llUpdateContent.setVisibility(View.VISIBLE);
                binding.tvCurrentVersion.setVisibility(View.GONE);
                binding.btUpdateNow.setVisibility(View.VISIBLE);
                binding.btUpdateNow.setBackgroundResource(R.drawable.remax_fillet_button_red_selector);
                binding.btUpdateNow.setText(RemaxStringUtil.getInstance().getStringResources(R.string.Body_Test_Retry));
                // Called last so that a known error code replaces the generic failure text set
                // above.
                updateErrorCode();
                break;
            default:
                break;
        }
        // Every status, including 0 and unknown values, is passed to uploadOtaState after the view
        // has changed.
        mPresenter.uploadOtaState(status);
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // While the presenter reports update state 1 or 9 the screen refuses to close and shows a
        // toast; otherwise pending timeout messages are removed before finishing.
        if (mPresenter.getUpdateState() == 1 || mPresenter.getUpdateState() == 9) {
            RemaxToastUtils.showLong(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.ble_update_content_5));
            return;
        }
        mPresenter.removeTimeOutMessages();
        finish();
    }

    /**
     * @param type 1 未连接/连接中，2 无网络，4 后台同步中，5 发现设备，16 电量不足，21 检测中，28 完成
     */
    private void showAlphaDismissDialogRemax(int type) {
        // Type 28 shortens the animation to 500 ms; the message is set per type after the dialog
        // is shown, and types not listed set no message.
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 2:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 16:
                String tip = RemaxStringUtil.getInstance().getStringResources(R.string.device_ota_battery_poor_tip);
                // The tip is formatted with the threshold and a percent sign, e.g. "40%".
                String tip2 = String.format(tip, lowestBatteryPercents + "%");
                builder.setMessage(tip2);
                break;
            case 1:
                // 连接状态 1 表示连接中
                builder.setMessage(getConnectState() == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) : RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.discovered_device));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            default:
                break;
        }
    }

    private void directUpgrade() {
        // A null result calls onError(0, ""), which shows status 8 with the generic failure text
        // because code 0 maps to no message. Unlike updateNow, no battery check is made here and
        // the manual flag is always false.
        if (mCheckBleVersionResult != null) {
            updateUIRemax(6);
            mPresenter.downloadBleImage(mCheckBleVersionResult.getFileurl().get(0).getUrladdress(), false);
        } else {
            onError(0, "");
        }
    }

    private void updateErrorCode() {
        // 109002：表示电量不足，不能升级
        String errorDes = "";
        // 109002 gives the low-battery tip with the threshold, -803 and -802 give the
        // version-lower and high-temperature texts, and -1 the unknown-error text; any other code
        // keeps the generic text and is not reset.
        switch (errorCode) {
            case 109002:
                String tip = RemaxStringUtil.getInstance().getStringResources(R.string.device_ota_battery_poor_tip);
                errorDes = String.format(tip, lowestBatteryPercents + "%");
                break;
            case -803:
                errorDes = RemaxStringUtil.getInstance().getStringResources(R.string.ota_error_version_lower);
                break;
            case -802:
                errorDes = RemaxStringUtil.getInstance().getStringResources(R.string.ota_error_device_temperature_high);
                break;
            case -1:
                errorDes = RemaxStringUtil.getInstance().getStringResources(R.string.net_error_message_code_unknown);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(errorDes)) {
            binding.tvOtaStatus.setText(errorDes);
            errorCode = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcastReceiver in init.
        mPresenter.unregisterBroadcastReceiver();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this screen into EventBus delivery, which onWatchEventBusOta depends
        // on.
        return true;
    }

    /**
     * Event type 1 starts an upgrade only when isUpdating is false; posting to the handler defers
     * the work to a later main-loop pass, where the saved version result is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusOta(EventBusOta eventBusOta) {
        UteLog.i(TAG, " onWatchEventBusOta eventType = " + eventBusOta.getEventType());
        // 事件类型 1：进入升级
        if (eventBusOta.getEventType() == 1 && !isUpdating()) {
            mHandler.sendEmptyMessage(START_OTA_MSG);
        }
    }

    private boolean isUpdating() {
        // Only status 6 counts as updating; 5, 7, 8 and the initial 0 do not, so an event that
        // arrives during a version check (5) still starts a download.
        boolean updating = curStatus == 6;
        UteLog.i(TAG, "isUpdating=" + updating + ",curStatus=" + curStatus);
        return updating;
    }
}
