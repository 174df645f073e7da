package com.yc.gloryfitpro.model.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.scan.UteScanCallback;

/**
 * Finding and connecting a watch. Every kind of watch is found with the nadal SDK's scanner; the
 * connection is made by the SDK of the platform saved for the watch picked (DevicePlatform).
 */
public class RemaxSearchDeviceModelImpl extends BaseModel {

    /** Scans for periodMs; results and the end of the scan go to the callback on the main looper. */
    public void startScan(UteScanCallback callback, long periodMs) {
        getUteBleClient().scanDevice(callback, periodMs);
    }

    public void stopScan() {
        getUteBleClient().stopScanDevice();
    }

    /** Connects with the SDK of the current platform; the state listeners see 1, then 2 or 0. */
    public void connect(String mac) {
        boolean rk = DevicePlatform.getInstance().isRKPlatform();
        UteLog.i("connect mac = " + mac + ", rk = " + rk);
        if (rk) {
            getUteBleClientRk().getUteBleClient().connect(mac);
        } else {
            getUteBleClient().connect(mac);
        }
    }

    /** Drops the link, whichever SDK holds it (the platform may have changed since it was made). */
    public void disconnect() {
        getUteBleClient().disconnect();
        getUteBleClientRk().getUteBleClient().disconnect();
    }

    /** Whether user-id pairing is asked for on the next connections (off for JieLi OTA-only watches). */
    public void setSupportUserIdPair(boolean support) {
        getUteBleClient().setSupportUserIdPair(support);
    }

    /**
     * The name of the connected watch, "" when none is connected or the name may not be read
     * (Android 12 and later without BLUETOOTH_CONNECT).
     */
    public String getDeviceName() {
        BluetoothDevice device = DevicePlatform.getInstance().isRKPlatform()
                ? getUteBleClientRk().getUteBleClient().getBluetoothDevice()
                : getUteBleClient().getBluetoothDevice();
        if (device == null) {
            return "";
        }
        try {
            String name = device.getName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            UteLog.e("getDeviceName no permission: " + e.getMessage());
            return "";
        }
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
