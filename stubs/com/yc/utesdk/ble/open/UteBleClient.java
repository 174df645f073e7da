/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.ble.open;

import android.bluetooth.BluetoothDevice;

import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.listener.BleConnectStateListener;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.UteDeviceListener;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import watchsim.SimulatedWatch;

/**
 * The SDK's entry point: the link to the watch and the registered listeners, which are called on
 * the main looper. Scanning is done with the other SDK's scanner.
 */
public final class UteBleClient {

    private static final UteBleClient INSTANCE = new UteBleClient();

    private final UteBleConnection connection = new UteBleConnection(this);
    private final List<BleConnectStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<UteDeviceListener> deviceListeners = new CopyOnWriteArrayList<>();
    private volatile ContactsSyncListener contactsSyncListener;

    private UteBleClient() {
        SimulatedWatch.attach(SimulatedWatch.SDK_UTE, new SimulatedWatch.Peer() {
            @Override
            public void onLinkStateChanged(int state) {
                if (state == SimulatedWatch.STATE_CONNECTED) {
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
                report(kind, flag, code, data);
            }
        });
    }

    public static UteBleClient getUteBleClient() {
        return INSTANCE;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }

    public boolean isConnected() {
        return SimulatedWatch.isConnectedTo(SimulatedWatch.SDK_UTE);
    }

    /** The connected watch, or null when none is connected. */
    public BluetoothDevice getBluetoothDevice() {
        return isConnected() ? SimulatedWatch.getBluetoothDevice() : null;
    }

    /** Connects to the watch with this address; the listeners see 1 and then 2 (or 0). */
    public boolean connect(String address) {
        return SimulatedWatch.connect(SimulatedWatch.SDK_UTE, address);
    }

    public void disconnect() {
        SimulatedWatch.disconnect(SimulatedWatch.SDK_UTE);
    }

    public void registerBleConnectStateListener(BleConnectStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void unregisterBleConnectStateListener(BleConnectStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerUteDeviceListener(UteDeviceListener listener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public void unregisterUteDeviceListener(UteDeviceListener listener) {
        deviceListeners.remove(listener);
    }

    /** The listener told about the next contacts transfer (null for none). */
    public void setContactsSyncListener(ContactsSyncListener listener) {
        contactsSyncListener = listener;
    }

    ContactsSyncListener getContactsSyncListener() {
        return contactsSyncListener;
    }

    /** Calls every registered device listener on the main looper. */
    void postToDeviceListeners(Consumer<UteDeviceListener> call) {
        SimulatedWatch.mainHandler().post(() -> {
            for (UteDeviceListener listener : deviceListeners) {
                call.accept(listener);
            }
        });
    }

    private void report(String kind, boolean flag, int code, Object data) {
        switch (kind) {
            case SimulatedWatch.REPORT_SIMPLE:
                postToDeviceListeners(l -> l.onSimpleCallback(flag, code));
                break;
            case SimulatedWatch.REPORT_CAMERA:
                postToDeviceListeners(l -> l.onDeviceCameraStatus(flag, code));
                break;
            case SimulatedWatch.REPORT_MUSIC:
                postToDeviceListeners(l -> l.onDeviceMusicStatus(flag, code));
                break;
            case SimulatedWatch.REPORT_SHORTCUT_SWITCH:
                postToDeviceListeners(l -> l.onDeviceShortcutSwitch(flag, (byte[]) data));
                break;
            case SimulatedWatch.REPORT_SHORTCUT_SWITCH_STATUS:
                postToDeviceListeners(l -> l.onDeviceShortcutSwitchStatus(flag, (byte[]) data));
                break;
            case SimulatedWatch.REPORT_STEP:
                postToDeviceListeners(l -> l.onStepChange((StepOneDayAllInfo) data));
                break;
            case SimulatedWatch.REPORT_HEART_RATE:
                postToDeviceListeners(l -> l.onHeartRateRealTime((HeartRateInfo) data));
                break;
            case SimulatedWatch.REPORT_HEART_RATE_BEST:
                postToDeviceListeners(l -> l.onHeartRateBestValue((HeartRateBestValueInfo) data));
                break;
            case SimulatedWatch.REPORT_OXYGEN:
                if (data == null) {
                    postToDeviceListeners(l -> l.onOxygenStatus(flag, code));
                } else {
                    postToDeviceListeners(l -> l.onOxygenRealTime((OxygenInfo) data));
                }
                break;
            case SimulatedWatch.REPORT_TEMPERATURE:
                if (data == null) {
                    postToDeviceListeners(l -> l.onTemperatureStatus(flag, code));
                } else {
                    postToDeviceListeners(l -> l.onTemperatureRealTime((TemperatureInfo) data));
                }
                break;
            case SimulatedWatch.REPORT_BLOOD_PRESSURE:
                if (data == null) {
                    postToDeviceListeners(l -> l.onBloodPressureStatus(flag, code));
                } else {
                    postToDeviceListeners(l -> l.onBloodPressureRealTime((BloodPressureInfo) data));
                }
                break;
            case SimulatedWatch.REPORT_MOOD_PRESSURE:
                if (data == null) {
                    postToDeviceListeners(l -> l.onMoodPressureStatus(flag, code));
                } else {
                    postToDeviceListeners(l -> l.onMoodPressureRealTime((MoodPressureFatigueInfo) data));
                }
                break;
            case SimulatedWatch.REPORT_ELBP:
                if (data == null) {
                    postToDeviceListeners(l -> l.onElbpStatus(flag, code));
                } else {
                    postToDeviceListeners(l -> l.onElbpPpgRealTime((ElbpPpgDataInfo) data));
                }
                break;
            case SimulatedWatch.REPORT_CSBP:
                postToDeviceListeners(l -> l.onCsbpStatus(flag, code));
                break;
            default:
                // Notifications of the other SDK's kind have no listener in this SDK.
                break;
        }
    }
}
