/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.scan;

import android.bluetooth.BluetoothDevice;

/** One advertisement seen while scanning: the device, its signal, its scan record. */
public class UteScanDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    /** 0 until the app classifies the device from its advertisement. */
    private int devicePlatform;

    public UteScanDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(int devicePlatform) {
        this.devicePlatform = devicePlatform;
    }
}
