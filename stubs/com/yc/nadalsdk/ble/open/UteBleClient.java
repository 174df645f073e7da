/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.ble.open;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.yc.nadalsdk.bean.DeviceNotify;
import com.yc.nadalsdk.listener.BleConnectStateListener;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.scan.UteScanCallback;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import watchsim.SimulatedWatch;

/**
 * The SDK's entry point: scanning, the link to the watch and the listeners. Listeners are called
 * on the main looper; the connection's requests answer on the calling thread.
 */
public final class UteBleClient {

    private static final UteBleClient INSTANCE = new UteBleClient();

    private final UteBleConnection connection = new UteBleConnection(this);
    private final List<BleConnectStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<DeviceNotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private final List<UteScanDevice> scanResults = new ArrayList<>();
    private UteScanCallback scanCallback;
    private Runnable scanEnd;
    private Context context;

    private UteBleClient() {
        SimulatedWatch.attach(SimulatedWatch.SDK_NADAL, new SimulatedWatch.Peer() {
            @Override
            public void onLinkStateChanged(int state) {
                if (state == SimulatedWatch.STATE_CONNECTED) {
                    SPUtil.getInstance().setPhoneMtu(SimulatedWatch.DEFAULT_MTU);
                    int[] functions = new int[9];
                    for (int group = 1; group < functions.length; group++) {
                        functions[group] = SimulatedWatch.getFunctions(group);
                    }
                    SPUtil.getInstance().setFunctionList(functions);
                }
                SimulatedWatch.mainHandler().post(() -> {
                    for (BleConnectStateListener listener : stateListeners) {
                        listener.onConnectStateChange(state);
                    }
                });
            }

            @Override
            public void onReport(String kind, boolean flag, int code, Object data) {
                // Only notifications exist in this SDK; other report kinds have no listener here.
                if (!SimulatedWatch.REPORT_NOTIFY.equals(kind)) {
                    return;
                }
                DeviceNotify notify = (DeviceNotify) data;
                BluetoothDevice device = SimulatedWatch.getBluetoothDevice();
                SimulatedWatch.mainHandler().post(() -> {
                    for (DeviceNotifyListener listener : notifyListeners) {
                        listener.onNotify(device, notify);
                    }
                });
            }
        });
    }

    public static UteBleClient getUteBleClient() {
        return INSTANCE;
    }

    /** Gives the SDK the application context (used for the folder that downloaded logs go to). */
    public static UteBleClient initialize(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    Context getContext() {
        return context;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    public boolean isConnected() {
        return SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_NADAL);
    }

    /** The connected watch, or null when none is connected. */
    public BluetoothDevice getBluetoothDevice() {
        return isConnected() ? SimulatedWatch.getBluetoothDevice() : null;
    }

    /**
     * Scans for {@code periodMs}: each watch in reach is reported to onScanning, then the list to
     * onScanComplete when the time is up or the scan is stopped. A new scan ends the previous one.
     */
    public synchronized void scanDevice(UteScanCallback callback, long periodMs) {
        if (scanCallback != null) {
            stopScanDevice();
        }
        scanCallback = callback;
        scanResults.clear();
        if (SimulatedWatch.isAdvertising()) {
            BluetoothDevice device = SimulatedWatch.getBluetoothDevice();
            if (device == null) {
                scanCallback = null;
                SimulatedWatch.mainHandler().post(() -> callback.onScanFailed(1));
                return;
            }
            UteScanDevice found = new UteScanDevice(device, SimulatedWatch.getRssi(), SimulatedWatch.getAdvert());
            scanResults.add(found);
            SimulatedWatch.mainHandler().post(() -> callback.onScanning(found));
        }
        scanEnd = this::finishScan;
        SimulatedWatch.mainHandler().postDelayed(scanEnd, periodMs);
    }

    public synchronized void stopScanDevice() {
        if (scanEnd != null) {
            SimulatedWatch.mainHandler().removeCallbacks(scanEnd);
        }
        UteScanCallback callback = scanCallback;
        List<UteScanDevice> found = new ArrayList<>(scanResults);
        scanCallback = null;
        scanEnd = null;
        if (callback != null) {
            SimulatedWatch.mainHandler().post(() -> callback.onScanComplete(found));
        }
    }

    private void finishScan() {
        UteScanCallback callback;
        List<UteScanDevice> found;
        synchronized (this) {
            callback = scanCallback;
            found = new ArrayList<>(scanResults);
            scanCallback = null;
            scanEnd = null;
        }
        if (callback != null) {
            callback.onScanComplete(found);
        }
    }

    public boolean isScanning() {
        synchronized (this) {
            return scanCallback != null;
        }
    }

    /** Connects to the watch with this address; the listeners see 1 and then 2 (or 0). */
    public boolean connect(String address) {
        return SimulatedWatch.connect(SimulatedWatch.SDK_NADAL, address);
    }

    public void disconnect() {
        SimulatedWatch.disconnect(SimulatedWatch.SDK_NADAL);
    }

    /**
     * The phone's Bluetooth was switched off: the link it held is gone (the listeners see 0).
     */
    public void notifyBluetoothOff() {
        SimulatedWatch.disconnect(SimulatedWatch.SDK_NADAL);
    }

    /**
     * Whether the next connections ask the watch to pair with the user id (on unless switched
     * off); kept as "setSupportUserIdPair".
     */
    public void setSupportUserIdPair(boolean support) {
        SimulatedWatch.setValue("setSupportUserIdPair", support);
    }

    public void registerBleConnectStateListener(BleConnectStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unregisterBleConnectStateListener(BleConnectStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerDeviceNotifyListener(DeviceNotifyListener listener) {
        if (!notifyListeners.contains(listener)) {
            notifyListeners.add(listener);
        }
    }

    public void unregisterDeviceNotifyListener(DeviceNotifyListener listener) {
        notifyListeners.remove(listener);
    }
}
