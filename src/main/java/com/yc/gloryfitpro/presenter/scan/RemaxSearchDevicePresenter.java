/*
 * Drives the device search screen: starts and stops scans through the model, passes found devices
 * to the view, forwards connect, disconnect and setting calls to the model, and turns
 * connection-state changes from two SDK listener types into main-thread view calls. mScanning
 * tracks a running scan so startScan can stop it first; the scan callback clears it when the scan
 * ends or fails. Callers register and unregister the state listeners themselves, and unSubscribe
 * drops state messages not yet delivered.
 */
package com.yc.gloryfitpro.presenter.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/**
 * Scans for watches, connects the one picked and reports the connection state to the view.
 */
public class RemaxSearchDevicePresenter extends RemaxBasePresenter<RemaxSearchDeviceModelImpl, SearchDeviceView> {

    private static final int MSG_CONNECT_STATE = 1;

    /** State changes may come from any thread; the view is only called on the main looper. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CONNECT_STATE) {
                // arg1 holds the state int put there by postConnectState.
                mView.bleManualConnectStateChange(msg.arg1);
            }
        }
    };

    /**
     * Set by startScan; cleared by stopScan and when the scan completes or fails.
     */
    private boolean mScanning;

    private final UteScanCallback mUteScanCallback = new UteScanCallback() {
        @Override
        public void onScanning(UteScanDevice uteScanDevice) {
            mView.onScanning(uteScanDevice);
        }

        @Override
        public void onScanComplete(List<UteScanDevice> list) {
            // Cleared so that the next startScan does not stop a scan that has already ended.
            mScanning = false;
            mView.isStartScan(false);
            mView.onScanComplete(list);
        }

        @Override
        public void onScanFailed(int errorCode) {
            UteLog.e("搜索设备失败 errorCode = " + errorCode);
            mScanning = false;
            mView.isStartScan(false);
        }
    };

    /**
     * Both listener types take an int state, so one method serves both.
     */
    private final BleConnectStateListener mBleConnectStateListener = this::postConnectState;

    /** The same for the RK SDK's listener; both are registered and unregistered together. */
    private final com.yc.utesdk.listener.BleConnectStateListener mBleConnectStateListenerRk = this::postConnectState;

    public RemaxSearchDevicePresenter(RemaxSearchDeviceModelImpl model, SearchDeviceView view) {
        super(model, view);
    }

    private void postConnectState(int state) {
        UteLog.i("搜索 P 层收到连接状态改变 state =" + state);
        // The state goes in arg1; arg2 is unused and set to 0.
        Message msg = mHandler.obtainMessage(MSG_CONNECT_STATE, state, 0);
        mHandler.sendMessage(msg);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Removes queued state messages so none reaches the view after unsubscribing.
        mHandler.removeCallbacksAndMessages(null);
        mCompositeDisposable.clear();
    }

    /** Starts a scan of periodMs; a scan already running is stopped first. */
    public void startScan(long periodMs) {
        // Stopping first means only one scan runs, all reporting to mUteScanCallback.
        if (mScanning) {
            stopScan();
        }
        mScanning = true;
        mModel.startScan(mUteScanCallback, periodMs);
        // The view is told the scan started only after the model has been asked to start it.
        mView.isStartScan(true);
    }

    public void stopScan() {
        mScanning = false;
        mModel.stopScan();
    }

    /** Connects the watch picked on the search screen (or again after it dropped). */
    public void connectDeviceFirst(String mac) {
        mModel.connect(mac);
    }

    public void disconnectDevice() {
        mModel.disconnect();
    }

    public void setSupportUserIdPair(boolean support) {
        mModel.setSupportUserIdPair(support);
    }

    public boolean isBluetoothEnable() {
        return mModel.isBluetoothEnable();
    }

    public String getDeviceName() {
        return mModel.getDeviceName();
    }

    public void registerDeviceStateListener() {
        // Both listeners go to the same manager, so each state change is posted once per SDK that
        // reports it.
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().registerDeviceStateListener(mBleConnectStateListenerRk);
    }

    public void unregisterDeviceStateListener() {
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListener);
        DeviceListenerManager.getInstance().unregisterDeviceStateListener(mBleConnectStateListenerRk);
    }
}
