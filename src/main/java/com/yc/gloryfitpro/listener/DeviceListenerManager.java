package com.yc.gloryfitpro.listener;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.base.UteSdkComponentImp;
import com.yc.nadalsdk.listener.BleConnectStateListener;

/**
 * Registers connection-state listeners with the SDK they belong to: the nadal SDK's listener
 * hears the JX kinds, the ute SDK's listener the RK kinds. A screen that must hear every watch
 * registers one of each. States: 0 disconnected, 1 connecting, 2 connected, on the main looper.
 */
public class DeviceListenerManager {

    private static DeviceListenerManager instance;

    private DeviceListenerManager() {
    }

    public static synchronized DeviceListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceListenerManager();
        }
        return instance;
    }

    public void registerDeviceStateListener(BleConnectStateListener listener) {
        NadalSdkComponentImp.getInstance().getUteBleClient().registerBleConnectStateListener(listener);
    }

    public void unregisterDeviceStateListener(BleConnectStateListener listener) {
        NadalSdkComponentImp.getInstance().getUteBleClient().unregisterBleConnectStateListener(listener);
    }

    public void registerDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().registerBleConnectStateListener(listener);
    }

    public void unregisterDeviceStateListener(com.yc.utesdk.listener.BleConnectStateListener listener) {
        UteSdkComponentImp.getInstance().getRkSdkUteBleClient().getUteBleClient().unregisterBleConnectStateListener(listener);
    }
}
