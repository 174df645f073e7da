package com.yc.gloryfitpro.presenter.main.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.BleUpdateModel;
import com.yc.gloryfitpro.model.main.device.BleUpdateModelImpl;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxBleUpdateView;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.gpsstatus.RemaxGpsUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.io.File;

/**
 * Firmware update of the watch (DEV6): asks the cloud for a newer firmware, downloads the image
 * and sends it to the watch, reporting each step to the screen (or dialog).
 *
 * <p>Update states: {@link #STATE_IDLE} nothing running, {@link #STATE_UPDATING} download and
 * transfer running, {@link #STATE_FAILED} stopped by an error, {@link #STATE_FINISHED} the watch
 * took the image, {@link #STATE_JL_SECOND_STAGE} a JieLi watch in its OTA-only mode is being
 * finished (it drops the link on purpose, so a drop is no failure then). While 1 or 9 the screen
 * cannot be left.
 */
public class RemaxBleUpdatePresenter extends RemaxBasePresenter<BleUpdateModel, RemaxBleUpdateView> {
    private static final String TAG = "RemaxBleUpdatePresenter";

    public static final int STATE_IDLE = 0;
    public static final int STATE_UPDATING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_JL_SECOND_STAGE = 9;

    /**
     * No progress for this long while downloading or sending fails the update (the link or the
     * server has stalled).
     */
    private static final long PROGRESS_TIMEOUT_MS = 60_000;

    /** Folder under the app's files where downloaded images are kept until sent. */
    private static final String IMAGE_FOLDER = "firmware";

    /**
     * True while a firmware update runs. The watch restarts during an update, and the background
     * service must not reconnect it on its own meanwhile.
     */
    public static boolean isUpdating = false;

    private int mUpdateState = STATE_IDLE;
    private int mLastProgress = -1;
    private boolean mManualUpdate;
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = this::onProgressTimeout;
    private BroadcastReceiver mBluetoothReceiver;

    public RemaxBleUpdatePresenter(BleUpdateModel model, RemaxBleUpdateView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        removeTimeOutMessages();
        mCompositeDisposable.clear();
    }

    /**
     * Asks the cloud for the newest firmware of the connected watch. A manual check (the user asked
     * to install again) leaves out the version the watch runs, so the newest firmware is offered
     * even when the watch already has it.
     */
    public void checkBleVersion(boolean isManual) {
        mView.showCheckBleVersionLoading();
        CheckBleVersionRequest request = new CheckBleVersionRequest();
        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        String systemVersion = queryDeviceInfoDao().getSystemVersion();
        if (!isManual && !TextUtils.isEmpty(systemVersion)) {
            request.setVersionname(systemVersion);
        }
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        request.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        CurrentGpsInfoBean currentGpsInfoBean = RemaxGpsUtils.getCurrentGpsInfo();
        if (currentGpsInfoBean != null && !TextUtils.isEmpty(currentGpsInfoBean.getCountryCode())) {
            request.setIsocode(currentGpsInfoBean.getCountryCode());
        }
        UteLog.d(TAG, "checkBleVersion request = " + new Gson().toJson(request));
        mModel.checkBleVersion(request, mCompositeDisposable, new RemaxBaseDisposableObserver<CheckBleVersionResult>() {
            @Override
            public void onNext(CheckBleVersionResult value) {
                UteLog.d(TAG, "checkBleVersion result = " + new Gson().toJson(value));
                mView.dismissCheckBleVersionLoading();
                // Kept like the device tab's check, so a start from a watch event finds it.
                SPDao.getInstance().setBleVersionResult(value);
                mView.checkBleVersionResult(true, value);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e(TAG, "checkBleVersion onError = " + e);
                mView.dismissCheckBleVersionLoading();
                mView.checkBleVersionResult(false, null);
            }
        });
    }

    /**
     * Downloads the image at url and, once it is whole, sends it to the watch.
     *
     * @param isManualUpdate true when the user asked to install the firmware again
     */
    public void downloadBleImage(String url, boolean isManualUpdate) {
        mManualUpdate = isManualUpdate;
        mLastProgress = -1;
        mUpdateState = DevicePlatform.getInstance().isJLPlatform() && SPDao.getInstance().getOnlyJLoTAUuid()
                ? STATE_JL_SECOND_STAGE : STATE_UPDATING;
        isUpdating = true;
        armTimeout();
        File file = imageFile(url);
        UteLog.i(TAG, "downloadBleImage " + url + " -> " + file + ", manual = " + isManualUpdate);
        mModel.downloadBleImage(url, file, mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer percent) {
                armTimeout();
                mView.onDownloading(percent);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e(TAG, "download failed: " + e);
                updateFailState();
                mView.onDownloadFailed(e instanceof Exception ? (Exception) e : new Exception(e));
            }

            @Override
            public void onComplete() {
                mView.onDownloadSuccess(file);
                startOta(file);
            }
        });
    }

    /** Where the image of url is kept: the last part of its path under the files folder. */
    private File imageFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "firmware.bin";
        }
        File dir = new File(MyApplication.getContext().getFilesDir(), IMAGE_FOLDER);
        return new File(dir, name);
    }

    private void startOta(File file) {
        armTimeout();
        mView.onOtaStatus(1);
        final boolean[] reported = new boolean[2];
        mModel.startOta(file, mCompositeDisposable, new RemaxBaseDisposableObserver<int[]>() {
            @Override
            public void onNext(int[] progress) {
                armTimeout();
                int type = progress[0];
                int percent = progress[1];
                // The first step of each kind changes the status text: 4 checking the image, 2
                // sending it.
                if (type == JLOtaUtil.PROGRESS_TYPE_CHECK && !reported[0]) {
                    reported[0] = true;
                    mView.onOtaStatus(4);
                } else if (type == JLOtaUtil.PROGRESS_TYPE_UPGRADE && !reported[1]) {
                    reported[1] = true;
                    mView.onOtaStatus(2);
                }
                if (type == JLOtaUtil.PROGRESS_TYPE_UPGRADE) {
                    mLastProgress = percent;
                }
                mView.onProgress(type, percent);
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e(TAG, "firmware transfer failed: " + e);
                updateFailState();
                int code = e instanceof BleUpdateModelImpl.OtaException ? ((BleUpdateModelImpl.OtaException) e).getCode() : -1;
                mView.onError(code, String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                UteLog.i(TAG, "firmware update done, manual = " + mManualUpdate);
                removeTimeOutMessages();
                mUpdateState = STATE_FINISHED;
                isUpdating = false;
                // The watch holds the image now; the copy on the phone is no longer needed.
                if (!file.delete()) {
                    UteLog.w(TAG, "cannot delete " + file);
                }
                mView.onOtaStatus(3);
            }
        });
    }

    public int getUpdateState() {
        return mUpdateState;
    }

    public void setUpdateState(int state) {
        mUpdateState = state;
        if (state != STATE_UPDATING && state != STATE_JL_SECOND_STAGE) {
            isUpdating = false;
        }
    }

    /** Whether the transfer to the watch last reported 100 percent. */
    public boolean lastProgressIs100() {
        return mLastProgress >= 100;
    }

    /** Ends the running update as failed: nothing is waited for any more. */
    public void updateFailState() {
        removeTimeOutMessages();
        mCompositeDisposable.clear();
        mUpdateState = STATE_FAILED;
        isUpdating = false;
    }

    /**
     * The screen's state (RemaxBleUpdateActivity.updateUIRemax): while it shows 6 (updating) the
     * update counts as running for the rest of the app.
     */
    public void uploadOtaState(int status) {
        UteLog.i(TAG, "ota state " + status + ", update state " + mUpdateState);
        isUpdating = status == 6;
    }

    public BatteryInfoDao queryBatteryInfoDao() {
        return mModel.queryBatteryInfoDao();
    }

    public DeviceInfoDao queryDeviceInfoDao() {
        return mModel.queryDeviceInfoDao();
    }

    /** Bluetooth switched off while an update runs ends it as failed. */
    public void registerBroadcastReceiver() {
        if (mBluetoothReceiver != null) {
            return;
        }
        mBluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_OFF && mUpdateState == STATE_UPDATING) {
                    UteLog.e(TAG, "Bluetooth turned off during the update");
                    updateFailState();
                    mView.onError(Response.CODE_DISCONNECTED, "Bluetooth turned off");
                }
            }
        };
        MyApplication.getContext().registerReceiver(mBluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBroadcastReceiver() {
        if (mBluetoothReceiver != null) {
            MyApplication.getContext().unregisterReceiver(mBluetoothReceiver);
            mBluetoothReceiver = null;
        }
    }

    public void removeTimeOutMessages() {
        mTimeoutHandler.removeCallbacks(mTimeout);
    }

    private void armTimeout() {
        mTimeoutHandler.removeCallbacks(mTimeout);
        mTimeoutHandler.postDelayed(mTimeout, PROGRESS_TIMEOUT_MS);
    }

    private void onProgressTimeout() {
        if (mUpdateState == STATE_UPDATING || mUpdateState == STATE_JL_SECOND_STAGE) {
            UteLog.e(TAG, "no progress for " + PROGRESS_TIMEOUT_MS + " ms");
            updateFailState();
            mView.onError(Response.CODE_TIMEOUT, "the update stalled");
        }
    }
}
