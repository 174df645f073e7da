package com.yc.gloryfitpro.services.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.SystemClock;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.EventBus.EventBusDeviceBt3;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.services.Presenter.RemaxServicePresenter;
import com.yc.gloryfitpro.services.RemaxMainService;
import com.yc.nadalsdk.ble.open.UteBleClient;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

/**
 * The watch's classic Bluetooth (BT3) side, used for calls and audio: discovery, bonding, and the
 * headset and A2DP profile links to the bonded watch. The profile proxies are asked for once and
 * kept; a connect asked for before a proxy is there runs when it arrives.
 */
public class RemaxBT3DeviceUtils {

    private static final String TAG = "btTag--";
    /** A bond state repeated within this time is the same change reported twice. */
    private static final long BOND_STATE_REPEAT_MS = 1000;

    private static RemaxBT3DeviceUtils instance;

    private static int lastBondState = -1;
    private static long lastBondStateTime;

    private BluetoothProfile mHeadsetProxy;
    private BluetoothProfile mA2dpProxy;
    private BluetoothDevice mPendingHeadsetDevice;
    private BluetoothDevice mPendingA2dpDevice;
    private BluetoothDevice mPendingHeadsetDisconnect;
    private boolean mProxyRequested;

    private RemaxBT3DeviceUtils() {
    }

    public static synchronized RemaxBT3DeviceUtils getInstance() {
        if (instance == null) {
            instance = new RemaxBT3DeviceUtils();
        }
        return instance;
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    // ---------------------------------------------------------------- bonding

    /** Asks the system to bond with the device over the given transport (1 classic). */
    public static boolean createBond(Class<?> btClass, BluetoothDevice device, int transport) throws Exception {
        try {
            Method method = btClass.getMethod("createBond", int.class);
            return (Boolean) method.invoke(device, transport);
        } catch (NoSuchMethodException e) {
            return device.createBond();
        }
    }

    /** Drops the bond with the device (hidden framework call). */
    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("removeBond");
        return (Boolean) method.invoke(device);
    }

    /**
     * The system may report one bond change twice in a row; the repeat within a second is to be
     * ignored.
     */
    public static synchronized boolean isClickTooFast(int bondState) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = bondState == lastBondState && now - lastBondStateTime < BOND_STATE_REPEAT_MS;
        lastBondState = bondState;
        lastBondStateTime = now;
        return repeat;
    }

    // ---------------------------------------------------------------- discovery

    /** Starts classic discovery; its results come as ACTION_FOUND and ACTION_DISCOVERY_FINISHED. */
    public void startScan() {
        BluetoothAdapter bluetoothAdapter = adapter();
        if (bluetoothAdapter == null) {
            return;
        }
        try {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            boolean started = bluetoothAdapter.startDiscovery();
            UteLog.d(TAG, "BT3 startDiscovery = " + started);
        } catch (SecurityException e) {
            UteLog.e(TAG, "BT3 startDiscovery no permission: " + e.getMessage());
        }
    }

    public void stopScan() {
        BluetoothAdapter bluetoothAdapter = adapter();
        if (bluetoothAdapter == null) {
            return;
        }
        try {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            UteLog.e(TAG, "BT3 cancelDiscovery no permission: " + e.getMessage());
        }
    }

    /**
     * Whether the classic side can be paired directly over RFCOMM: the watch is connected over BLE
     * (its classic side answers at the same address) and no BT3 pairing is running.
     */
    public boolean isConnectBt3() {
        return UteBleClient.getUteBleClient().getBluetoothDevice() != null && !GlobalVariable.IS_BT3_PAIRING;
    }

    // ---------------------------------------------------------------- profiles

    private final BluetoothProfile.ServiceListener mServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            UteLog.d(TAG, "BT3 profile proxy connected " + profile);
            BluetoothDevice pending;
            BluetoothDevice disconnect = null;
            synchronized (RemaxBT3DeviceUtils.this) {
                if (profile == BluetoothProfile.HEADSET) {
                    mHeadsetProxy = proxy;
                    pending = mPendingHeadsetDevice;
                    mPendingHeadsetDevice = null;
                    disconnect = mPendingHeadsetDisconnect;
                    mPendingHeadsetDisconnect = null;
                } else if (profile == BluetoothProfile.A2DP) {
                    mA2dpProxy = proxy;
                    pending = mPendingA2dpDevice;
                    mPendingA2dpDevice = null;
                } else {
                    return;
                }
            }
            if (pending != null) {
                invokeProfile(proxy, "connect", pending);
            }
            if (disconnect != null) {
                invokeProfile(proxy, "disconnect", disconnect);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            synchronized (RemaxBT3DeviceUtils.this) {
                if (profile == BluetoothProfile.HEADSET) {
                    mHeadsetProxy = null;
                } else if (profile == BluetoothProfile.A2DP) {
                    mA2dpProxy = null;
                }
                mProxyRequested = mHeadsetProxy != null || mA2dpProxy != null;
            }
        }
    };

    private synchronized void requestProxies(Context context) {
        BluetoothAdapter bluetoothAdapter = adapter();
        if (mProxyRequested || bluetoothAdapter == null) {
            return;
        }
        mProxyRequested = true;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        bluetoothAdapter.getProfileProxy(app, mServiceListener, BluetoothProfile.HEADSET);
        bluetoothAdapter.getProfileProxy(app, mServiceListener, BluetoothProfile.A2DP);
    }

    /** Calls the profile's hidden connect/disconnect for the device; false when that fails. */
    private static boolean invokeProfile(BluetoothProfile proxy, String name, BluetoothDevice device) {
        try {
            Method method = proxy.getClass().getMethod(name, BluetoothDevice.class);
            Object result = method.invoke(proxy, device);
            UteLog.d(TAG, "BT3 " + proxy.getClass().getSimpleName() + "." + name + " = " + result);
            return result instanceof Boolean && (Boolean) result;
        } catch (Exception e) {
            UteLog.e(TAG, "BT3 " + name + " failed: " + e);
            return false;
        }
    }

    private static boolean isProfileConnected(BluetoothProfile proxy, BluetoothDevice device) {
        if (proxy == null || device == null) {
            return false;
        }
        try {
            return proxy.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            UteLog.e(TAG, "BT3 getConnectionState no permission: " + e.getMessage());
            return false;
        }
    }

    /** Connects the bonded watch's headset (call) profile; A2DP follows when it is connected. */
    public void connectBondDeviceProfileProxyHeadset(Context context, BluetoothDevice device) {
        BluetoothProfile proxy;
        synchronized (this) {
            proxy = mHeadsetProxy;
            if (proxy == null) {
                mPendingHeadsetDevice = device;
                mPendingHeadsetDisconnect = null;
            }
        }
        if (proxy == null) {
            requestProxies(context);
        } else {
            invokeProfile(proxy, "connect", device);
        }
    }

    /** Connects the bonded watch's A2DP (audio) profile. */
    public void connectBondDeviceProfileProxyA2dp(Context context, BluetoothDevice device) {
        BluetoothProfile proxy;
        synchronized (this) {
            proxy = mA2dpProxy;
            if (proxy == null) {
                mPendingA2dpDevice = device;
            }
        }
        if (proxy == null) {
            requestProxies(context);
        } else {
            invokeProfile(proxy, "connect", device);
        }
    }

    /**
     * Drops the watch's headset link (unbinding by hand). The headset broadcast that follows takes
     * A2DP down too.
     */
    public void disconnectBondDeviceHeadset() {
        BluetoothDevice device = RemaxMainService.mBluetoothDeviceBt_3;
        BluetoothProfile proxy;
        synchronized (this) {
            proxy = mHeadsetProxy;
            if (proxy == null && device != null) {
                mPendingHeadsetDevice = null;
                mPendingHeadsetDisconnect = device;
            }
        }
        if (device == null) {
            return;
        }
        if (proxy == null) {
            requestProxies(MyApplication.getContext());
            return;
        }
        invokeProfile(proxy, "disconnect", device);
    }

    /**
     * The headset link went down: drop A2DP too. When A2DP is not connected no A2DP broadcast will
     * follow, so a manual unbind's last step (switching the watch's BT3 off) runs here.
     */
    public void disconnectBondDeviceA2dp(RemaxServicePresenter presenter) {
        BluetoothDevice device = RemaxMainService.mBluetoothDeviceBt_3;
        BluetoothProfile proxy;
        synchronized (this) {
            proxy = mA2dpProxy;
        }
        if (device != null && isProfileConnected(proxy, device)) {
            invokeProfile(proxy, "disconnect", device);
        } else if (GlobalVariable.IS_MANUAL_UNBIND) {
            GlobalVariable.IS_MANUAL_UNBIND = false;
            presenter.openDeviceBt3(false);
        }
    }

    /**
     * Whether the watch's classic side is connected (headset or A2DP); tells the device page with
     * EventBusDeviceBt3 7 (connected) or 8 (not), so it hides or shows the Bluetooth-call entry.
     */
    public boolean isDeviceBt3Connected() {
        BluetoothDevice device = RemaxMainService.mBluetoothDeviceBt_3;
        BluetoothProfile headset;
        BluetoothProfile a2dp;
        synchronized (this) {
            headset = mHeadsetProxy;
            a2dp = mA2dpProxy;
        }
        if (headset == null && a2dp == null) {
            requestProxies(MyApplication.getContext());
        }
        boolean connected = isProfileConnected(headset, device) || isProfileConnected(a2dp, device);
        EventBus.getDefault().post(new EventBusDeviceBt3(connected ? 7 : 8));
        return connected;
    }
}
