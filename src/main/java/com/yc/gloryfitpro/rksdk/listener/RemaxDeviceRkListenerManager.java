/*
 * Fans out the ute SDK's RK watch reports. The SDK calls the single manager from getInstance, and
 * each callback walks the listener list in registration order, calling the same method with the
 * same arguments on every listener. Screens add themselves with registerListener and remove
 * themselves with unregisterListener. The list is the only state, and all callbacks share it. A
 * listener added during a delivery first hears the next report.
 */
package com.yc.gloryfitpro.rksdk.listener;

import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every RK report to all registered listeners. The manager itself is the one listener the RK
 * connection registers with the ute SDK (RemaxUteBleConnectionRk.setRkAllListener), so screens
 * register here and come and go without touching the SDK. A listener must be unregistered when
 * its screen ends.
 */
public class RemaxDeviceRkListenerManager implements RemaxDeviceRkListener {

    /**
     * Created on the first getInstance call and kept for the life of the process; nothing here
     * resets it.
     */
    private static RemaxDeviceRkListenerManager instance;

    /**
     * Copy-on-write, so every loop below walks a snapshot. A listener may unregister itself or
     * others inside a callback without a ConcurrentModificationException. A listener removed
     * mid-delivery still gets the report in progress.
     */
    private final List<RemaxDeviceRkListener> listeners = new CopyOnWriteArrayList<>();

    private RemaxDeviceRkListenerManager() {
    }

    /**
     * Synchronized so that first calls from two threads cannot build two managers. Two managers
     * would leave the one given to the SDK with different listeners from the one screens register
     * with.
     */
    public static synchronized RemaxDeviceRkListenerManager getInstance() {
        if (instance == null) {
            instance = new RemaxDeviceRkListenerManager();
        }
        return instance;
    }

    /** A listener registered twice is called once. */
    public void registerListener(RemaxDeviceRkListener listener) {
        // Null is ignored. Duplicates are judged by equals, so two distinct objects that compare
        // equal count as one.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(RemaxDeviceRkListener listener) {
        // Removing a listener that was never added, or null, leaves the list unchanged.
        listeners.remove(listener);
    }

    /**
     * As in every callback here, a listener that throws ends the loop, so listeners after it miss
     * this report.
     */
    @Override
    public void onSimpleCallback(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onSimpleCallback(result, status);
        }
    }

    @Override
    public void onDeviceCameraStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onDeviceCameraStatus(result, status);
        }
    }

    @Override
    public void onDeviceMusicStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onDeviceMusicStatus(result, status);
        }
    }

    /**
     * The same byte array goes to every listener, so a listener that writes into it changes what
     * later listeners see.
     */
    @Override
    public void onDeviceShortcutSwitch(boolean result, byte[] data) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onDeviceShortcutSwitch(result, data);
        }
    }

    @Override
    public void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onDeviceShortcutSwitchStatus(result, data);
        }
    }

    /**
     * The info object is shared the same way; no copy is made for each listener.
     */
    @Override
    public void onStepChange(StepOneDayAllInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onStepChange(info);
        }
    }

    @Override
    public void onHeartRateRealTime(HeartRateInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onHeartRateRealTime(info);
        }
    }

    @Override
    public void onHeartRateBestValue(HeartRateBestValueInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onHeartRateBestValue(info);
        }
    }

    /**
     * Status pairs are passed on as they arrive; the manager reads neither the flag nor the code.
     */
    @Override
    public void onOxygenStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onOxygenStatus(result, status);
        }
    }

    @Override
    public void onOxygenRealTime(OxygenInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onOxygenRealTime(info);
        }
    }

    @Override
    public void onTemperatureStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onTemperatureStatus(result, status);
        }
    }

    @Override
    public void onTemperatureRealTime(TemperatureInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onTemperatureRealTime(info);
        }
    }

    @Override
    public void onBloodPressureStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onBloodPressureStatus(result, status);
        }
    }

    @Override
    public void onBloodPressureRealTime(BloodPressureInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onBloodPressureRealTime(info);
        }
    }

    @Override
    public void onMoodPressureStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onMoodPressureStatus(result, status);
        }
    }

    @Override
    public void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onMoodPressureRealTime(info);
        }
    }

    /**
     * This is the only report not declared by UteDeviceListener. Listeners that don't override it
     * fall back to the interface's empty default.
     */
    @Override
    public void onMoodPressureSensor(MoodSensorInterfaceInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onMoodPressureSensor(info);
        }
    }

    @Override
    public void onElbpStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onElbpStatus(result, status);
        }
    }

    @Override
    public void onElbpPpgRealTime(ElbpPpgDataInfo info) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onElbpPpgRealTime(info);
        }
    }

    @Override
    public void onCsbpStatus(boolean result, int status) {
        for (RemaxDeviceRkListener listener : listeners) {
            listener.onCsbpStatus(result, status);
        }
    }
}
