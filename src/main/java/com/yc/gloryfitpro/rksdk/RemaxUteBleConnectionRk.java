package com.yc.gloryfitpro.rksdk;

import android.os.Handler;
import android.os.Looper;

import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.Response;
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
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.DataCallback;

import java.util.List;

/**
 * The app's connection to an RK watch, over the ute SDK's connection. Each command waits for the
 * watch's answer and gives it back the way the nadal SDK does, as a Response: 100000 with the
 * data when done, 620 when no RK watch is connected, 100001 (with whatever the watch answered)
 * when the watch refused, 408 when no answer came. Meant to be called off the main thread, as
 * the models do.
 */
public class RemaxUteBleConnectionRk {

    /** Waiting this long for the watch's answer to one command before giving 408. */
    private static final long ANSWER_TIMEOUT_MS = 10_000;

    private final UteBleClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    RemaxUteBleConnectionRk(UteBleClient client) {
        this.client = client;
    }

    private UteBleConnection connection() {
        return client.getUteBleConnection();
    }

    /** One command of the ute SDK: sends it and answers through the callback. */
    private interface Command<T> {
        boolean send(UteBleConnection connection, DataCallback<T> callback);
    }

    /** The watch's answer to one command, waited for. */
    private static final class Answer<T> implements DataCallback<T> {
        private boolean answered;
        private boolean success;
        private int status;
        private T data;

        @Override
        public synchronized void onResult(boolean success, int status, T data) {
            if (answered) {
                return;
            }
            this.answered = true;
            this.success = success;
            this.status = status;
            this.data = data;
            notifyAll();
        }

        synchronized boolean isAnswered() {
            return answered;
        }

        synchronized boolean await(long timeoutMs) {
            long end = System.currentTimeMillis() + timeoutMs;
            while (!answered) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }
    }

    private <T> Response<T> send(Command<T> command) {
        Answer<T> answer = new Answer<>();
        boolean sent = command.send(connection(), answer);
        // A command that could not be sent may still have been answered (as not connected).
        if (!sent && !answer.isAnswered()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        if (!answer.await(ANSWER_TIMEOUT_MS)) {
            return new Response<>(Response.CODE_TIMEOUT);
        }
        if (answer.success) {
            return new Response<>(Response.CODE_SUCCESS, answer.data);
        }
        if (answer.status == DataCallback.STATUS_DISCONNECTED) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        return new Response<>(Response.CODE_FAILED, answer.data);
    }

    /**
     * From now on the watch's own reports go to every listener registered with
     * RemaxDeviceRkListenerManager. Calling it again changes nothing.
     */
    public void setRkAllListener() {
        client.registerUteDeviceListener(RemaxDeviceRkListenerManager.getInstance());
    }

    // ---------------------------------------------------------------- device information

    public Response<Void> syncDeviceTime() {
        return send(UteBleConnection::syncDeviceTime);
    }

    /** The firmware version, as the app stores it (DeviceInfoDao.systemVersion). */
    public Response<DeviceInfoDao> queryFirmwareVersion() {
        Response<String> version = send(UteBleConnection::queryFirmwareVersion);
        if (!version.isSuccess()) {
            return new Response<>(version.getErrorCode());
        }
        DeviceInfoDao deviceInfoDao = new DeviceInfoDao();
        deviceInfoDao.setSystemVersion(version.getData());
        return new Response<>(Response.CODE_SUCCESS, deviceInfoDao);
    }

    /** The battery level, in the nadal SDK's bean (percents). */
    public Response<BatteryInfo> queryDeviceBattery() {
        Response<Integer> level = send(UteBleConnection::queryDeviceBattery);
        if (!level.isSuccess()) {
            return new Response<>(level.getErrorCode());
        }
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.setPercents(level.getData());
        return new Response<>(Response.CODE_SUCCESS, batteryInfo);
    }

    /** Watch-face parameters of an RK watch; the SDK keeps them in its SPUtil. */
    public Response<Void> readDeviceWatchFaceConfiguration() {
        return send(UteBleConnection::readDeviceWatchFaceConfiguration);
    }

    /** Watch-face parameters of a JX-RK watch; the SDK keeps them in its SPUtil. */
    public Response<Void> getWatchFaceParams() {
        return send(UteBleConnection::getWatchFaceParams);
    }

    /** Which notifications the watch shows (flags of group 1 and 2, kept by the SDK). */
    public Response<int[]> queryDeviceRemindDisplay() {
        return send(UteBleConnection::queryDeviceRemindDisplay);
    }

    /** The shortcuts the watch offers; also handed to the RK listeners. */
    public Response<byte[]> queryDeviceShortcutSwitch() {
        Response<byte[]> response = send(UteBleConnection::queryDeviceShortcutSwitch);
        if (response.isSuccess()) {
            byte[] data = response.getData();
            mainHandler.post(() -> RemaxDeviceRkListenerManager.getInstance().onDeviceShortcutSwitch(true, data));
        }
        return response;
    }

    /** Which shortcuts are on; also handed to the RK listeners. */
    public Response<byte[]> queryDeviceShortcutSwitchStatus() {
        Response<byte[]> response = send(UteBleConnection::queryDeviceShortcutSwitchStatus);
        if (response.isSuccess()) {
            byte[] data = response.getData();
            mainHandler.post(() -> RemaxDeviceRkListenerManager.getInstance().onDeviceShortcutSwitchStatus(true, data));
        }
        return response;
    }

    public Response<List<SportsModeInfo>> querySportsModeList() {
        return send(UteBleConnection::querySportsModeList);
    }

    /** Which of mood, pressure and fatigue the watch measures; also handed to the RK listeners. */
    public Response<MoodSensorInterfaceInfo> queryMoodSensorType() {
        Response<MoodSensorInterfaceInfo> response = send(UteBleConnection::queryMoodSensorType);
        if (response.isSuccess() && response.getData() != null) {
            MoodSensorInterfaceInfo info = response.getData();
            mainHandler.post(() -> RemaxDeviceRkListenerManager.getInstance().onMoodPressureSensor(info));
        }
        return response;
    }

    /** The language the watch shows and the ones it offers. */
    public Response<RkDeviceLanguageInfo> queryDeviceCurrentLanguage() {
        Response<Integer> current = send(UteBleConnection::queryDeviceCurrentLanguage);
        if (!current.isSuccess()) {
            return new Response<>(current.getErrorCode());
        }
        Response<List<Integer>> supported = send(UteBleConnection::queryDeviceSupportLanguage);
        if (!supported.isSuccess()) {
            return new Response<>(supported.getErrorCode());
        }
        RkDeviceLanguageInfo info = new RkDeviceLanguageInfo();
        info.setCurrentLanguageType(current.getData());
        info.setDeviceLanguageList(supported.getData());
        return new Response<>(Response.CODE_SUCCESS, info);
    }

    // ---------------------------------------------------------------- algorithm activation

    /** The mood/pressure algorithm's state (0x6b: activated). */
    public Response<Integer> queryMoodAlgorithmActiveState() {
        return send(UteBleConnection::queryMoodAlgorithmActiveState);
    }

    public Response<Integer> activeMoodAlgorithm() {
        return send(UteBleConnection::activeMoodAlgorithm);
    }

    /** Whether the ELBP algorithm is activated. */
    public Response<Boolean> queryElbsAlgorithmActiveState() {
        return send(UteBleConnection::queryElbsAlgorithmActiveState);
    }

    public Response<Boolean> activeElbsAlgorithm() {
        return send(UteBleConnection::activeElbsAlgorithm);
    }

    // ---------------------------------------------------------------- settings

    public Response<Void> syncDeviceParameters(DeviceParametersInfo info) {
        return send((c, cb) -> c.syncDeviceParameters(info, cb));
    }

    public Response<Void> setDeviceUnitHourFormat(UnitHourFormatInfo info) {
        return send((c, cb) -> c.setDeviceUnitHourFormat(info, cb));
    }

    public Response<Void> doNotDisturb(DoNotDisturbInfo info) {
        return send((c, cb) -> c.doNotDisturb(info, cb));
    }

    public Response<Void> sedentaryRemind(SedentaryRemindInfo info) {
        return send((c, cb) -> c.sedentaryRemind(info, cb));
    }

    public Response<Void> openDeviceBt3(boolean open) {
        return send((c, cb) -> c.openDeviceBt3(open, cb));
    }

    public Response<Boolean> queryDeviceBt3State() {
        return send(UteBleConnection::queryDeviceBt3State);
    }

    /** Factory reset of the watch. */
    public Response<Void> resetFactory() {
        return send(UteBleConnection::resetFactory);
    }

    public Response<Void> openDeviceFindPhone(boolean open) {
        return send((c, cb) -> c.openDeviceFindPhone(open, cb));
    }

    public Response<Void> openQuickReplySms(boolean open) {
        return send((c, cb) -> c.openQuickReplySms(open, cb));
    }

    public Response<Void> syncQuickReplySmsContent(List<ReplySmsInfo> replies) {
        return send((c, cb) -> c.syncQuickReplySmsContent(replies, cb));
    }

    public Response<Void> syncSosCallContacts(List<SosCallInfo> contacts) {
        return send((c, cb) -> c.syncSosCallContacts(contacts, cb));
    }

    /** The contacts and, when given, their photos. */
    public Response<Void> syncContactsToDevice(List<ContactsInfo> contacts, List<ContactsInfo> photos) {
        return send((c, cb) -> c.syncContactsToDevice(contacts, photos, cb));
    }

    public Response<Void> setDeviceLanguage(int languageType) {
        return send((c, cb) -> c.setDeviceLanguage(languageType, cb));
    }

    public Response<Void> setDeviceAlarmClock(List<AlarmClockInfo> alarms) {
        return send((c, cb) -> c.setDeviceAlarmClock(alarms, cb));
    }

    public Response<Void> setDeviceLabelAlarmClock(List<LabelAlarmClockInfo> alarms) {
        return send((c, cb) -> c.setDeviceLabelAlarmClock(alarms, cb));
    }

    public Response<Void> setDeviceWeather(WeatherInfo weather) {
        return send((c, cb) -> c.setDeviceWeather(weather, cb));
    }

    public Response<Void> setDeviceWeather(SevenDayWeatherInfo weather) {
        return send((c, cb) -> c.setDeviceWeather(weather, cb));
    }

    /** Menstrual reminders on the watch on or off. */
    public Response<Void> setMenstrualNotifyAbility(boolean open) {
        return send((c, cb) -> c.setMenstrualNotifyAbility(open, cb));
    }

    /** The menstrual cycle: first day of the last period (yyyyMMdd), its days, the cycle's days. */
    public Response<Void> setMenstrualCycleData(com.yc.utesdk.bean.MenstrualCycleInfo info) {
        return send((c, cb) -> c.setMenstrualCycleData(info, cb));
    }

    /** Automatic SpO2 measurement: on/off and interval. */
    public Response<Void> oxygenAutomaticTest(boolean open, int interval) {
        return send((c, cb) -> c.oxygenAutomaticTest(open, interval, cb));
    }

    /** Automatic mood/pressure/fatigue measurement: on/off and interval. */
    public Response<Void> moodPressureFatigueAutoTest(boolean open, int interval) {
        return send((c, cb) -> c.moodPressureFatigueAutoTest(open, interval, cb));
    }

    public Response<Void> autoTestHeartRate(boolean open) {
        return send((c, cb) -> c.autoTestHeartRate(open, cb));
    }

    /** The low heart-rate alert: on/off and the limit in bpm. */
    public Response<Void> heartRateLowestRemind(boolean open, int limit) {
        return send((c, cb) -> c.heartRateLowestRemind(open, limit, cb));
    }

    /** The hours automatic SpO2 tests run in (minutes of the day). */
    public Response<Void> oxygenAutoTestTimePeriod(boolean open, int startMinute, int endMinute) {
        return send((c, cb) -> c.oxygenAutoTestTimePeriod(open, startMinute, endMinute, cb));
    }

    public Response<Void> setTodayTarget(TodayTargetInfo info) {
        return send((c, cb) -> c.setTodayTarget(info.getType(), info.getOpen(), info.getTargetValue(), cb));
    }

    public Response<Void> sendElbsCalibrationModel(byte[] calibrationModel) {
        return send((c, cb) -> c.sendElbsCalibrationModel(calibrationModel, cb));
    }

    /** A measured blood pressure handed to the watch for its ELBP calibration. */
    public Response<Void> setElbpDataToDevice(boolean isSbp, String calculateAt, int systolic, int diastolic) {
        return send((c, cb) -> c.setElbpDataToDevice(isSbp, calculateAt, systolic, diastolic, cb));
    }

    // ---------------------------------------------------------------- records held by the watch

    public Response<List<StepOneDayAllInfo>> queryAllStep() {
        return send(UteBleConnection::queryAllStep);
    }

    public Response<List<SleepInfo>> querySleepList() {
        return send(UteBleConnection::querySleepList);
    }

    public Response<List<CyweeSleepTimeInfo>> queryCyweeSleepList() {
        return send(UteBleConnection::queryCyweeSleepList);
    }

    public Response<List<HeartRateInfo>> queryHeartRateData() {
        return send(UteBleConnection::queryHeartRateData);
    }

    public Response<List<HeartRateRestInfo>> queryRestHeartRateData() {
        return send(UteBleConnection::queryRestHeartRateData);
    }

    public Response<List<OxygenInfo>> queryOxygenList() {
        return send(UteBleConnection::queryOxygenList);
    }

    public Response<List<MoodPressureFatigueInfo>> queryMoodPressureFatigueList() {
        return send(UteBleConnection::queryMoodPressureFatigueList);
    }

    public Response<List<TemperatureInfo>> queryTemperatureList() {
        return send(UteBleConnection::queryTemperatureList);
    }

    public Response<List<BloodPressureInfo>> queryBloodPressureList() {
        return send(UteBleConnection::queryBloodPressureList);
    }

    /** The workouts recorded on the watch, with their heart-rate and GPS points. */
    public Response<List<SportsDataInfo>> syncMultipleSportsData() {
        return send(UteBleConnection::syncMultipleSportsData);
    }
}
