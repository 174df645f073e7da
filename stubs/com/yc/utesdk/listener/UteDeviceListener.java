/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ElbpPpgDataInfo;
import com.yc.utesdk.bean.HeartRateBestValueInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;

/**
 * What the watch reports on its own or while a measurement runs. Called on the main looper;
 * implement the callbacks of interest. Measurement statuses are the watch's codes for that
 * measurement (e.g. oxygen 1 testing, 3/4 stopped, 5 timed out).
 */
public interface UteDeviceListener {

    /** onCsbpStatus: the device has not been activated for cuffless blood pressure. */
    int CSBP_NOT_ACTIVATED = 1;
    /** onCsbpStatus: the activation code was refused. */
    int CSBP_ACTIVATE_CODE_REFUSED = 2;
    /** onCsbpStatus: no calibration is stored on the watch. */
    int CSBP_NOT_CALIBRATED = 3;
    /** onCsbpStatus: the medication setting was stored. */
    int CSBP_MEDICATION_SET = 4;

    /** A plain watch event, e.g. status 8: the user asks the watch to find the phone. */
    default void onSimpleCallback(boolean result, int status) {
    }

    /** The watch's camera screen: 3 left, 4 opened, 5 shutter pressed. */
    default void onDeviceCameraStatus(boolean result, int status) {
    }

    /** A music control command from the watch. */
    default void onDeviceMusicStatus(boolean result, int status) {
    }

    default void onDeviceShortcutSwitch(boolean result, byte[] data) {
    }

    default void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
    }

    default void onStepChange(StepOneDayAllInfo info) {
    }

    default void onHeartRateRealTime(HeartRateInfo info) {
    }

    default void onHeartRateBestValue(HeartRateBestValueInfo info) {
    }

    default void onOxygenStatus(boolean result, int status) {
    }

    default void onOxygenRealTime(OxygenInfo info) {
    }

    default void onTemperatureStatus(boolean result, int status) {
    }

    default void onTemperatureRealTime(TemperatureInfo info) {
    }

    default void onBloodPressureStatus(boolean result, int status) {
    }

    default void onBloodPressureRealTime(BloodPressureInfo info) {
    }

    default void onMoodPressureStatus(boolean result, int status) {
    }

    default void onMoodPressureRealTime(MoodPressureFatigueInfo info) {
    }

    default void onElbpStatus(boolean result, int status) {
    }

    default void onElbpPpgRealTime(ElbpPpgDataInfo info) {
    }

    default void onCsbpStatus(boolean result, int status) {
    }
}
