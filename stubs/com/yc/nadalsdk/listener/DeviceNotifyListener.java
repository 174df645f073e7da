/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.listener;

import android.bluetooth.BluetoothDevice;

import com.yc.nadalsdk.bean.DeviceNotify;

/** Notifications the watch sends on its own. Called on the main looper. */
public interface DeviceNotifyListener {
    void onNotify(BluetoothDevice device, DeviceNotify notify);
}
