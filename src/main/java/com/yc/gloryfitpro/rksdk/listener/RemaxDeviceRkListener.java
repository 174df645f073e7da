package com.yc.gloryfitpro.rksdk.listener;

import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.listener.UteDeviceListener;

/**
 * What an RK watch reports, as the app's screens and service receive it through
 * RemaxDeviceRkListenerManager: the ute SDK's reports, plus the mood sensors the watch has. Called
 * on the main looper; implement the callbacks of interest.
 */
public interface RemaxDeviceRkListener extends UteDeviceListener {

    /** Which of mood, pressure and fatigue the watch can measure (answer to the sensor query). */
    default void onMoodPressureSensor(MoodSensorInterfaceInfo info) {
    }
}
