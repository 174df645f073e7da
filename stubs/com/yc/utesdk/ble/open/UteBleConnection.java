/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.ble.open;

import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepTimeInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.HeartRateRestInfo;
import com.yc.utesdk.bean.LabelAlarmClockInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.ReplySmsInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.listener.ContactsSyncListener;
import com.yc.utesdk.listener.DataCallback;
import com.yc.utesdk.listener.UteDeviceListener;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import watchsim.SimulatedWatch;

/**
 * Commands to the connected watch. A command with a DataCallback is answered through it on the
 * calling thread before the method returns; the return value says whether the command reached the
 * watch. A setter's value is kept on the watch under the command's name; a query answers what the
 * watch holds, or its default. Measurements (startTest...) report through the UteDeviceListener
 * registered on the client. The data queries answer the records the simulated watch holds.
 */
public final class UteBleConnection {

    /** queryMoodAlgorithmActiveState: the mood/pressure algorithm is not activated on this watch. */
    public static final int MOOD_ALGORITHM_NOT_ACTIVATED = 0;

    private final UteBleClient client;

    UteBleConnection(UteBleClient client) {
        this.client = client;
    }

    private boolean connected() {
        return client.isConnected();
    }

    private <T> boolean answer(DataCallback<T> callback, Supplier<T> data) {
        if (!connected()) {
            if (callback != null) {
                callback.onResult(false, DataCallback.STATUS_DISCONNECTED, null);
            }
            return false;
        }
        T value = data.get();
        if (callback != null) {
            callback.onResult(true, DataCallback.STATUS_OK, value);
        }
        return true;
    }

    private boolean keep(String key, Object value, DataCallback<Void> callback) {
        return answer(callback, () -> {
            SimulatedWatch.setValue(key, value);
            return null;
        });
    }

    private <T> boolean refuse(DataCallback<T> callback, T data) {
        if (!connected()) {
            if (callback != null) {
                callback.onResult(false, DataCallback.STATUS_DISCONNECTED, null);
            }
            return false;
        }
        if (callback != null) {
            callback.onResult(false, DataCallback.STATUS_REFUSED, data);
        }
        return true;
    }

    // ---------------------------------------------------------------- device information

    public boolean syncDeviceTime(DataCallback<Void> callback) {
        return keep("syncDeviceTime", System.currentTimeMillis(), callback);
    }

    public boolean queryFirmwareVersion(DataCallback<String> callback) {
        return answer(callback, SimulatedWatch::getFirmware);
    }

    /** Battery level in percent. */
    public boolean queryDeviceBattery(DataCallback<Integer> callback) {
        return answer(callback, SimulatedWatch::getBattery);
    }

    /**
     * The watch-face parameters (screen size, shape, largest face file, compatibility level,
     * online-face count, corner), stored in SPUtil. Values "watchFaceWidth" 466,
     * "watchFaceHeight" 466, "watchFaceShapeType" 2, "dialMaxDataSize" "2097152",
     * "dialScreenCompatibleLevel" 0, "maxOnlineWatchFaceCount" 1, "dialScreenCornerAngle" 0 by
     * default.
     */
    public boolean readDeviceWatchFaceConfiguration(DataCallback<Void> callback) {
        return answer(callback, () -> {
            SPUtil sp = SPUtil.getInstance();
            sp.setResolutionWidth(SimulatedWatch.getValue("watchFaceWidth", 466));
            sp.setResolutionHeight(SimulatedWatch.getValue("watchFaceHeight", 466));
            sp.setWatchFaceShapeType(SimulatedWatch.getValue("watchFaceShapeType", 2));
            sp.setDialMaxDataSize(SimulatedWatch.getValue("dialMaxDataSize", "2097152"));
            sp.setDialScreenCompatibleLevel(SimulatedWatch.getValue("dialScreenCompatibleLevel", 0));
            sp.setMaxOnlineWatchFaceCount(SimulatedWatch.getValue("maxOnlineWatchFaceCount", 1));
            sp.setDialScreenCornerAngle(SimulatedWatch.getValue("dialScreenCornerAngle", 0));
            return null;
        });
    }

    /** The same parameters, asked the way the JX watches are asked. */
    public boolean getWatchFaceParams(DataCallback<Void> callback) {
        return readDeviceWatchFaceConfiguration(callback);
    }

    /**
     * The notification-display flags of group 1 and 2 (index 1 and 2 of the answer), stored in
     * SPUtil for PushMessageUtil.
     */
    public boolean queryDeviceRemindDisplay(DataCallback<int[]> callback) {
        return answer(callback, () -> {
            int[] flags = new int[3];
            for (int group = 1; group < flags.length; group++) {
                flags[group] = SimulatedWatch.getPushDisplay(group);
                SPUtil.getInstance().setPushMessageDisplay(group, flags[group]);
            }
            return flags;
        });
    }

    /** The shortcut list the watch supports (value "shortcutSwitch", 4 zero bytes by default). */
    public boolean queryDeviceShortcutSwitch(DataCallback<byte[]> callback) {
        return answer(callback, () -> SimulatedWatch.getValue("shortcutSwitch", new byte[4]).clone());
    }

    /** Which shortcuts are on (value "shortcutSwitchStatus", 4 zero bytes by default). */
    public boolean queryDeviceShortcutSwitchStatus(DataCallback<byte[]> callback) {
        return answer(callback, () -> SimulatedWatch.getValue("shortcutSwitchStatus", new byte[4]).clone());
    }

    /** The sports shown on the watch (value "sportsModeList", none by default). */
    public boolean querySportsModeList(DataCallback<List<SportsModeInfo>> callback) {
        return answer(callback, () -> new ArrayList<>(SimulatedWatch.getValue("sportsModeList",
                Collections.<SportsModeInfo>emptyList())));
    }

    /** Which mood, pressure and fatigue sensors the watch has (value "moodSensorType"; all three by default). */
    public boolean queryMoodSensorType(DataCallback<MoodSensorInterfaceInfo> callback) {
        return answer(callback, () -> {
            MoodSensorInterfaceInfo all = new MoodSensorInterfaceInfo();
            all.setMoodInterfaceSwitch(1);
            all.setPressureInterfaceSwitch(1);
            all.setFatigueInterfaceSwitch(1);
            return SimulatedWatch.getValue("moodSensorType", all);
        });
    }

    // ---------------------------------------------------------------- algorithm activation

    /** The mood/pressure algorithm's activation state; this watch reports it not activated. */
    public boolean queryMoodAlgorithmActiveState(DataCallback<Integer> callback) {
        return answer(callback, () -> MOOD_ALGORITHM_NOT_ACTIVATED);
    }

    /** The watch refuses to activate the algorithm; the answer carries the unchanged state. */
    public boolean activeMoodAlgorithm(DataCallback<Integer> callback) {
        return refuse(callback, MOOD_ALGORITHM_NOT_ACTIVATED);
    }

    /** Whether the ELBP algorithm is activated; this watch reports it is not. */
    public boolean queryElbsAlgorithmActiveState(DataCallback<Boolean> callback) {
        return answer(callback, () -> Boolean.FALSE);
    }

    /** The watch refuses to activate the ELBP algorithm. */
    public boolean activeElbsAlgorithm(DataCallback<Boolean> callback) {
        return refuse(callback, Boolean.FALSE);
    }

    // ---------------------------------------------------------------- settings

    public boolean syncDeviceParameters(DeviceParametersInfo info, DataCallback<Void> callback) {
        return keep("syncDeviceParameters", info, callback);
    }

    public boolean setDeviceUnitHourFormat(UnitHourFormatInfo info, DataCallback<Void> callback) {
        return keep("setDeviceUnitHourFormat", info, callback);
    }

    public boolean doNotDisturb(DoNotDisturbInfo info, DataCallback<Void> callback) {
        return keep("doNotDisturb", info, callback);
    }

    public boolean sedentaryRemind(SedentaryRemindInfo info, DataCallback<Void> callback) {
        return keep("sedentaryRemind", info, callback);
    }

    public boolean openDeviceBt3(boolean open, DataCallback<Void> callback) {
        return keep("openDeviceBt3", open, callback);
    }

    /** Whether the watch's classic Bluetooth is on (what openDeviceBt3 set; off by default). */
    public boolean queryDeviceBt3State(DataCallback<Boolean> callback) {
        return answer(callback, () -> SimulatedWatch.getValue("openDeviceBt3", Boolean.FALSE));
    }

    /**
     * Factory reset: the watch keeps how many resets it was sent as "resetFactoryCount" and
     * answers once it has taken the command.
     */
    public boolean resetFactory(DataCallback<Void> callback) {
        return answer(callback, () -> {
            SimulatedWatch.setValue("resetFactoryCount", SimulatedWatch.getValue("resetFactoryCount", 0) + 1);
            return null;
        });
    }

    public boolean openDeviceFindPhone(boolean open, DataCallback<Void> callback) {
        return keep("openDeviceFindPhone", open, callback);
    }

    public boolean openQuickReplySms(boolean open, DataCallback<Void> callback) {
        return keep("openQuickReplySms", open, callback);
    }

    public boolean syncQuickReplySmsContent(List<ReplySmsInfo> replies, DataCallback<Void> callback) {
        return keep("syncQuickReplySmsContent", new ArrayList<>(replies), callback);
    }

    public boolean syncSosCallContacts(List<SosCallInfo> contacts, DataCallback<Void> callback) {
        return keep("syncSosCallContacts", new ArrayList<>(contacts), callback);
    }

    /**
     * Sends the contacts (and their photos); the client's ContactsSyncListener sees the progress
     * in percent per contact and then status 1.
     */
    public boolean syncContactsToDevice(List<ContactsInfo> contacts, List<ContactsInfo> photos, DataCallback<Void> callback) {
        List<ContactsInfo> sent = contacts == null ? new ArrayList<>() : new ArrayList<>(contacts);
        boolean ok = keep("syncContactsToDevice", sent, callback);
        if (ok && photos != null) {
            SimulatedWatch.setValue("syncContactsToDevice.photos", new ArrayList<>(photos));
        }
        ContactsSyncListener listener = client.getContactsSyncListener();
        if (listener != null) {
            SimulatedWatch.mainHandler().post(() -> {
                if (ok) {
                    for (int i = 0; i < sent.size(); i++) {
                        listener.onContactsSyncProgress((i + 1) * 100 / sent.size());
                    }
                }
                listener.onContactsSyncStatus(ok ? 1 : 3);
            });
        }
        return ok;
    }

    public boolean setDeviceLanguage(int languageType, DataCallback<Void> callback) {
        return keep("setDeviceLanguage", languageType, callback);
    }

    /** The language the watch shows (what setDeviceLanguage set; code 1 until then). */
    public boolean queryDeviceCurrentLanguage(DataCallback<Integer> callback) {
        return answer(callback, () -> SimulatedWatch.getValue("setDeviceLanguage", 1));
    }

    /** The languages the watch offers (value "supportLanguageList"; by default its current one). */
    public boolean queryDeviceSupportLanguage(DataCallback<List<Integer>> callback) {
        return answer(callback, () -> new ArrayList<>(SimulatedWatch.getValue("supportLanguageList",
                Collections.singletonList(SimulatedWatch.getValue("setDeviceLanguage", 1)))));
    }

    public boolean setDeviceAlarmClock(List<AlarmClockInfo> alarms, DataCallback<Void> callback) {
        return keep("setDeviceAlarmClock", new ArrayList<>(alarms), callback);
    }

    public boolean setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> alarms, DataCallback<Void> callback) {
        return keep("setDeviceLabelAlarmClock", new ArrayList<>(alarms), callback);
    }

    public boolean setDeviceWeather(WeatherInfo weather, DataCallback<Void> callback) {
        return keep("setDeviceWeather", weather, callback);
    }

    public boolean setDeviceWeather(SevenDayWeatherInfo weather, DataCallback<Void> callback) {
        return keep("setDeviceWeather", weather, callback);
    }

    /** Menstrual reminders on the watch on or off. */
    public boolean setMenstrualNotifyAbility(boolean open, DataCallback<Void> callback) {
        return keep("setMenstrualNotifyAbility", open, callback);
    }

    /** The menstrual cycle the watch's reminders and period display follow. */
    public boolean setMenstrualCycleData(com.yc.utesdk.bean.MenstrualCycleInfo info, DataCallback<Void> callback) {
        return keep("setMenstrualCycleData", info, callback);
    }

    /** Automatic SpO2 tests: on/off (value "oxygenAutomaticTest") and interval ("...Interval"). */
    public boolean oxygenAutomaticTest(boolean open, int interval, DataCallback<Void> callback) {
        boolean ok = keep("oxygenAutomaticTest", open, callback);
        if (ok) {
            SimulatedWatch.setValue("oxygenAutomaticTestInterval", interval);
        }
        return ok;
    }

    /** Automatic mood/pressure/fatigue tests: on/off and interval, kept like oxygenAutomaticTest. */
    public boolean moodPressureFatigueAutoTest(boolean open, int interval, DataCallback<Void> callback) {
        boolean ok = keep("moodPressureFatigueAutoTest", open, callback);
        if (ok) {
            SimulatedWatch.setValue("moodPressureFatigueAutoTestInterval", interval);
        }
        return ok;
    }

    public boolean autoTestHeartRate(boolean open, DataCallback<Void> callback) {
        return keep("autoTestHeartRate", open, callback);
    }

    /** The low heart-rate alert: on/off (value "heartRateLowestRemind") and the limit in bpm ("...Limit"). */
    public boolean heartRateLowestRemind(boolean open, int limit, DataCallback<Void> callback) {
        boolean ok = keep("heartRateLowestRemind", open, callback);
        if (ok) {
            SimulatedWatch.setValue("heartRateLowestRemindLimit", limit);
        }
        return ok;
    }

    /**
     * The hours automatic SpO2 tests run in: on/off (value "oxygenAutoTestTimePeriod"), start and
     * end in minutes of the day ("...Start", "...End").
     */
    public boolean oxygenAutoTestTimePeriod(boolean open, int startMinute, int endMinute, DataCallback<Void> callback) {
        boolean ok = keep("oxygenAutoTestTimePeriod", open, callback);
        if (ok) {
            SimulatedWatch.setValue("oxygenAutoTestTimePeriodStart", startMinute);
            SimulatedWatch.setValue("oxygenAutoTestTimePeriodEnd", endMinute);
        }
        return ok;
    }

    /**
     * A daily target: kept as "setTodayTarget.&lt;type&gt;" (the value) and
     * "setTodayTarget.&lt;type&gt;.open".
     */
    public boolean setTodayTarget(int type, boolean open, int targetValue, DataCallback<Void> callback) {
        boolean ok = keep("setTodayTarget." + type, targetValue, callback);
        if (ok) {
            SimulatedWatch.setValue("setTodayTarget." + type + ".open", open);
        }
        return ok;
    }

    public boolean setTodayTarget(int type, boolean open, int targetValue) {
        return setTodayTarget(type, open, targetValue, null);
    }

    /** Whether the phone app may use the camera (the watch's camera remote); kept as "setCameraPermission". */
    public boolean setCameraPermission(boolean granted) {
        return keep("setCameraPermission", granted, null);
    }

    /**
     * The state of the phone's camera for the watch's camera remote (1 open, 2 taking a picture, 3
     * closed); the last is kept as "setCameraStatus", every one in order in "cameraStatusHistory".
     */
    public boolean setCameraStatus(int status) {
        boolean sent = keep("setCameraStatus", status, null);
        if (sent) {
            List<Object> history = new ArrayList<>(SimulatedWatch.getValue("cameraStatusHistory", new ArrayList<>()));
            history.add(status);
            SimulatedWatch.setValue("cameraStatusHistory", history);
        }
        return sent;
    }

    /** The ELBP calibration model sent to the watch (kept as "sendElbsCalibrationModel"). */
    public boolean sendElbsCalibrationModel(byte[] calibrationModel, DataCallback<Void> callback) {
        return keep("sendElbsCalibrationModel", calibrationModel == null ? null : calibrationModel.clone(), callback);
    }

    /** A reference blood pressure for ELBP calibration, kept as a BloodPressureInfo. */
    public boolean setElbpDataToDevice(boolean isSbp, String calculateAt, int systolic, int diastolic, DataCallback<Void> callback) {
        BloodPressureInfo info = new BloodPressureInfo();
        info.setCalendarTime(calculateAt);
        info.setSystolicPressure(systolic);
        info.setDiastolicPressure(diastolic);
        boolean ok = keep("setElbpDataToDevice", info, callback);
        if (ok) {
            SimulatedWatch.setValue("setElbpDataToDevice.isSbp", isSbp);
        }
        return ok;
    }

    // ---------------------------------------------------------------- records held by the watch

    public boolean queryAllStep(DataCallback<List<StepOneDayAllInfo>> callback) {
        return answer(callback, SimulatedWatch::getStepDays);
    }

    public boolean querySleepList(DataCallback<List<SleepInfo>> callback) {
        return answer(callback, SimulatedWatch::getSleep);
    }

    public boolean queryCyweeSleepList(DataCallback<List<CyweeSleepTimeInfo>> callback) {
        return answer(callback, SimulatedWatch::getCyweeSleep);
    }

    public boolean queryHeartRateData(DataCallback<List<HeartRateInfo>> callback) {
        return answer(callback, SimulatedWatch::getHeartRates);
    }

    public boolean queryRestHeartRateData(DataCallback<List<HeartRateRestInfo>> callback) {
        return answer(callback, SimulatedWatch::getRestHeartRates);
    }

    public boolean queryOxygenList(DataCallback<List<OxygenInfo>> callback) {
        return answer(callback, SimulatedWatch::getOxygen);
    }

    public boolean queryMoodPressureFatigueList(DataCallback<List<MoodPressureFatigueInfo>> callback) {
        return answer(callback, SimulatedWatch::getMoodPressureFatigue);
    }

    public boolean queryTemperatureList(DataCallback<List<TemperatureInfo>> callback) {
        return answer(callback, SimulatedWatch::getTemperatures);
    }

    public boolean queryBloodPressureList(DataCallback<List<BloodPressureInfo>> callback) {
        return answer(callback, SimulatedWatch::getBloodPressures);
    }

    /** The workouts recorded on the watch, with their heart-rate and GPS points. */
    public boolean syncMultipleSportsData(DataCallback<List<SportsDataInfo>> callback) {
        return answer(callback, SimulatedWatch::getWorkouts);
    }

    // ---------------------------------------------------------------- measurements

    private boolean measure(String measurement, boolean running) {
        if (!connected()) {
            return false;
        }
        SimulatedWatch.setMeasuring(measurement, running);
        return true;
    }

    /** Starts (true) or stops (false) an SpO2 measurement. */
    public boolean startTestOxygen(boolean start) {
        return measure(SimulatedWatch.MEASURE_OXYGEN, start);
    }

    public boolean startTestTemperature() {
        return measure(SimulatedWatch.MEASURE_TEMPERATURE, true);
    }

    /** Starts (true) or stops (false) a blood-pressure measurement. */
    public boolean startTestBloodPressure(boolean start) {
        return measure(SimulatedWatch.MEASURE_BLOOD_PRESSURE, start);
    }

    /** Starts a mood (0), pressure (1) or fatigue (2) test, kept as "startTestMoodPressureFatigue". */
    public boolean startTestMoodPressureFatigue(int type, String startDate) {
        boolean ok = measure(SimulatedWatch.MEASURE_MOOD_PRESSURE, true);
        if (ok) {
            SimulatedWatch.setValue("startTestMoodPressureFatigue", type);
            SimulatedWatch.setValue("startTestMoodPressureFatigue.startDate", startDate);
        }
        return ok;
    }

    public boolean stopTestMoodPressureFatigue() {
        return measure(SimulatedWatch.MEASURE_MOOD_PRESSURE, false);
    }

    public boolean startElbpPpgSampling() {
        return measure(SimulatedWatch.MEASURE_ELBP, true);
    }

    public boolean stopElbpPpgSampling() {
        return measure(SimulatedWatch.MEASURE_ELBP, false);
    }

    // ---------------------------------------------------------------- cuffless blood pressure

    private boolean csbp(boolean result, int status) {
        if (!connected()) {
            return false;
        }
        client.postToDeviceListeners(l -> l.onCsbpStatus(result, status));
        return true;
    }

    /** Answered with CSBP_NOT_CALIBRATED: no calibration is stored without activation. */
    public boolean csbpQueryCalibrationStatus() {
        return csbp(true, UteDeviceListener.CSBP_NOT_CALIBRATED);
    }

    /** Answered with CSBP_NOT_ACTIVATED: the device is not activated. */
    public boolean csbpQueryDeviceActivateStatus() {
        return csbp(true, UteDeviceListener.CSBP_NOT_ACTIVATED);
    }

    /** Every code is refused (CSBP_ACTIVATE_CODE_REFUSED); the code is kept as sent. */
    public boolean csbpSendActivateCodeToDevice(String activateCode) {
        if (connected()) {
            SimulatedWatch.setValue("csbpSendActivateCodeToDevice", activateCode);
        }
        return csbp(false, UteDeviceListener.CSBP_ACTIVATE_CODE_REFUSED);
    }

    /** Whether the user takes blood-pressure medication, kept; answered with CSBP_MEDICATION_SET. */
    public boolean csbpSetMedicationHightBp(boolean takingMedication, boolean isSbp) {
        if (connected()) {
            SimulatedWatch.setValue("csbpSetMedicationHightBp", takingMedication);
            SimulatedWatch.setValue("csbpSetMedicationHightBp.isSbp", isSbp);
        }
        return csbp(true, UteDeviceListener.CSBP_MEDICATION_SET);
    }
}
