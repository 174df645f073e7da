/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.ble.open;

import android.content.Context;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import watchsim.SimulatedWatch;

/**
 * Requests to the connected watch. Each one answers on the calling thread with a Response:
 * 100000 when done, 620 when no watch is connected. A setter's value is kept on the watch under
 * the setter's name; a query answers what was kept, or the watch's default.
 */
public final class UteBleConnection {

    private final UteBleClient client;

    UteBleConnection(UteBleClient client) {
        this.client = client;
    }

    private boolean connected() {
        return client.isConnected();
    }

    private Response<Void> keep(String key, Object value) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        SimulatedWatch.setValue(key, value);
        return new Response<>(Response.CODE_SUCCESS);
    }

    private <T> Response<T> answer(String key, T watchDefault) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        return new Response<>(Response.CODE_SUCCESS, SimulatedWatch.getValue(key, watchDefault));
    }

    public Response<Void> setUserPhysicalInfo(UserPhysicalInfo info) {
        return keep("setUserPhysicalInfo", info);
    }

    public Response<Void> setActivityRemind(ActivityRemind activityRemind) {
        return keep("setActivityRemind", activityRemind);
    }

    /** The sit reminder the watch holds; by default switched off. */
    public Response<ActivityRemind> getActivityRemind() {
        return answer("setActivityRemind", new ActivityRemind());
    }

    public Response<Void> setWorldClock(List<WorldClockInfo> worldClockInfoList) {
        return keep("setWorldClock", new ArrayList<>(worldClockInfoList));
    }

    /** The world clocks the watch holds; by default none. */
    public Response<List<WorldClockInfo>> queryWorldClock() {
        return answer("setWorldClock", new ArrayList<>());
    }

    /** How many world clocks the watch takes (value "supportWorldClockCount", default 3). */
    public Response<Integer> querySupportWorldClockCount() {
        return answer("supportWorldClockCount", 3);
    }

    public Response<Void> setLengthUnits(int unit) {
        return keep("setLengthUnits", unit);
    }

    public Response<Void> setTemperatureUnit(int unit) {
        return keep("setTemperatureUnit", unit);
    }

    public Response<Void> setWeightUnit(int unit) {
        return keep("setWeightUnit", unit);
    }

    public Response<Void> setTimeDisplay(TimeDisplay timeDisplay) {
        return keep("setTimeDisplay", timeDisplay);
    }

    public Response<Void> setMotionGoal(MotionGoalConfig motionGoalConfig) {
        return keep("setMotionGoal", motionGoalConfig);
    }

    /** The sports the watch lists, in their order (also kept as "setWorkOutManageInfo"). */
    public Response<Void> setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo) {
        WorkOutManageInfo copy = new WorkOutManageInfo();
        copy.setAddedSportsList(workOutManageInfo.getAddedSportsList() == null ? null
                : new ArrayList<>(workOutManageInfo.getAddedSportsList()));
        return keep("setWorkOutManageInfo", copy);
    }

    /**
     * Whether a workout runs on the watch: monitor state 1 while one runs (value
     * "workoutMonitorState", 0 by default).
     */
    public Response<DeviceOperator> getDeviceOperator() {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        DeviceOperator operator = new DeviceOperator();
        operator.setMonitorState(SimulatedWatch.getValue("workoutMonitorState", 0));
        return new Response<>(Response.CODE_SUCCESS, operator);
    }

    /**
     * The phone starts (1), pauses (2), continues (3) or finishes (4) a workout on the watch; the
     * watch then counts a workout as running until it is finished.
     */
    public Response<Void> setDeviceOperator(DeviceOperatorConfig deviceOperatorConfig) {
        Response<Void> response = keep("setDeviceOperator", deviceOperatorConfig);
        if (response.isSuccess()) {
            int type = deviceOperatorConfig.getOperatorType();
            if (type >= 1 && type <= 4) {
                SimulatedWatch.setValue("workoutMonitorState", type == 4 ? 0 : 1);
            }
        }
        return response;
    }

    /** The heart-rate warning of a workout (switch and upper limit). */
    public Response<Void> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        return keep("setHeartRateZone", heartRateZonConfig);
    }

    /** The phone's live figures of a phone-led workout; the latest are kept. */
    public Response<Void> setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData) {
        return keep("setWorkoutRealTimeData", workoutRealTimeData);
    }

    /** Whether the phone app may use the camera (the watch's camera remote). */
    public Response<Void> setCameraPermission(boolean granted) {
        return keep("setCameraPermission", granted);
    }

    public Response<Void> setSmsReplyEnable(boolean enable) {
        return keep("setSmsReplyEnable", enable);
    }

    /**
     * Sends the quick replies; the listener is told 1 (started), the progress in percent per
     * reply, then 2 (finished).
     */
    public Response<Void> syncSmsReplyContent(List<SmsReplyInfo> smsReplyInfoList, SmsReplySyncListener listener) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<SmsReplyInfo> replies = new ArrayList<>(smsReplyInfoList);
        if (listener != null) {
            listener.onSmsReplySyncState(1);
            for (int i = 0; i < replies.size(); i++) {
                listener.onSmsReplySyncProgress((i + 1) * 100 / replies.size());
            }
        }
        SimulatedWatch.setValue("syncSmsReplyContent", replies);
        if (listener != null) {
            listener.onSmsReplySyncState(2);
        }
        return new Response<>(Response.CODE_SUCCESS);
    }

    public Response<Void> syncSosCallInfo(List<SosCallInfo> sosCallInfoList) {
        return keep("syncSosCallInfo", new ArrayList<>(sosCallInfoList));
    }

    // ---------------------------------------------------------------- AI assistant and AI face

    /** The state of the watch's AI assistant screen (6 failed, 7 heard, 9 answering, 10 done, 11 busy, ...). */
    public Response<Void> setChatGptStatus(com.yc.nadalsdk.bean.ChatGptStatus chatGptStatus) {
        return keep("setChatGptStatus", chatGptStatus);
    }

    /** The question the phone heard in the watch's recording, shown on the watch. */
    public Response<Void> setChatGptVoiceContent(com.yc.nadalsdk.bean.ChatGptVoiceContent content) {
        return keep("setChatGptVoiceContent", content);
    }

    /**
     * An answer (or the answer so far) shown on the watch. The watch keeps every one it was sent,
     * in order: value "setChatGptAnswerContent" is the list of them.
     */
    public Response<Void> setChatGptAnswerContent(com.yc.nadalsdk.bean.ChatGptAnswerContent content) {
        return append("setChatGptAnswerContent", content);
    }

    /**
     * Replaces the AI to-dos on the watch; the listener is told 1 (started), the progress in percent
     * per to-do, then 2 (finished).
     */
    public Response<Void> syncChatGptMemo(List<com.yc.nadalsdk.bean.ChatGptMemoInfo> memoList, com.yc.nadalsdk.listener.ChatGptMemoSyncListener listener) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<com.yc.nadalsdk.bean.ChatGptMemoInfo> memos = new ArrayList<>(memoList);
        if (listener != null) {
            listener.onChatGptMemoSyncState(1);
            for (int i = 0; i < memos.size(); i++) {
                listener.onChatGptMemoSyncProgress((i + 1) * 100 / memos.size());
            }
        }
        SimulatedWatch.setValue("syncChatGptMemo", memos);
        if (listener != null) {
            listener.onChatGptMemoSyncState(2);
        }
        return new Response<>(Response.CODE_SUCCESS);
    }

    /** The state of the watch's AI-face screen (6 failed, 7 prompt heard, 10 picture sent, 11 picture failed, ...). */
    public Response<Void> setAIWatchStatus(com.yc.nadalsdk.bean.AIWatchStatus aiWatchStatus) {
        return keep("setAIWatchStatus", aiWatchStatus);
    }

    /** The prompt the phone heard in the watch's AI-face recording, shown on the watch. */
    public Response<Void> setAIWatchVoiceContent(com.yc.nadalsdk.bean.AIWatchVoiceContent content) {
        return keep("setAIWatchVoiceContent", content);
    }

    /**
     * The photo watch face the watch holds (value "imageWatchFace"); by default room for 5 pictures
     * and none held.
     */
    public Response<com.yc.nadalsdk.watchface.bean.ImageWatchFace> getImageWatchFace() {
        com.yc.nadalsdk.watchface.bean.ImageWatchFace empty = new com.yc.nadalsdk.watchface.bean.ImageWatchFace();
        empty.setMaxCount(5);
        empty.setImageInfoList(new ArrayList<>());
        return answer("imageWatchFace", empty);
    }

    /**
     * Sets the photo watch face's pictures. The watch then holds that list (at most its maxCount)
     * and, for every picture whose file it lacks, asks for it with notification 10241
     * (SingleFileRequired with the picture's index), one after the other on the main looper.
     */
    public Response<Void> setImageWatchFace(com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig config) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        com.yc.nadalsdk.watchface.bean.ImageWatchFace held = getImageWatchFace().getData();
        List<com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig.ImageInfoConfig> wanted =
                config.getImageInfoConfigList() == null ? new ArrayList<>() : config.getImageInfoConfigList();
        if (wanted.size() > held.getMaxCount()) {
            return new Response<>(Response.CODE_FAILED);
        }
        List<com.yc.nadalsdk.watchface.bean.ImageWatchFace.ImageInfo> images = new ArrayList<>();
        Map<String, byte[]> files = SimulatedWatch.getReceivedFiles();
        for (com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig.ImageInfoConfig c : wanted) {
            com.yc.nadalsdk.watchface.bean.ImageWatchFace.ImageInfo info = new com.yc.nadalsdk.watchface.bean.ImageWatchFace.ImageInfo();
            info.setIndex(c.getIndex());
            info.setName(c.getName());
            images.add(info);
            if (!files.containsKey(IMAGE_FACE_FOLDER + c.getName())) {
                com.yc.nadalsdk.watchface.bean.SingleFileRequired required = new com.yc.nadalsdk.watchface.bean.SingleFileRequired();
                required.setIndex(c.getIndex());
                SimulatedWatch.mainHandler().post(() -> SimulatedWatch.raiseNotify(10241, required));
            }
        }
        com.yc.nadalsdk.watchface.bean.ImageWatchFace face = new com.yc.nadalsdk.watchface.bean.ImageWatchFace();
        face.setMaxCount(held.getMaxCount());
        face.setPositionIndex(config.getPositionIndex());
        face.setImageInfoList(images);
        SimulatedWatch.setValue("imageWatchFace", face);
        return keep("setImageWatchFace", config);
    }

    /** Folder of the received files under which the photo watch face's pictures are kept (by name). */
    public static final String IMAGE_FACE_FOLDER = "imageWatchFace/";

    /**
     * Sends a picture of the photo watch face; the watch keeps it under its file name (received file
     * "imageWatchFace/NAME"). Reported to the callback as progress and completion, or a failure.
     */
    public Response<Void> uploadImageWatchFace(com.yc.nadalsdk.watchface.bean.WatchFaceFile watchFaceFile, FileService.Callback callback) {
        if (!connected()) {
            callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        File file = watchFaceFile.getFile();
        byte[] content;
        try {
            content = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            callback.onFail(Response.CODE_FAILED, e);
            return new Response<>(Response.CODE_FAILED);
        }
        callback.onProgress(content.length, content.length);
        SimulatedWatch.receiveFile(IMAGE_FACE_FOLDER + file.getName(), content);
        callback.onCompleted();
        return new Response<>(Response.CODE_SUCCESS);
    }

    /** Adds the value to the list the watch keeps under key. */
    private Response<Void> append(String key, Object value) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<Object> list = new ArrayList<>(SimulatedWatch.getValue(key, new ArrayList<>()));
        list.add(value);
        SimulatedWatch.setValue(key, list);
        return new Response<>(Response.CODE_SUCCESS);
    }

    // ---------------------------------------------------------------- device control

    /**
     * Which of the asked services the watch supports: those in value "supportService" (a list of
     * service ids); without that value, every one asked for.
     */
    public Response<List<Integer>> querySupportService(List<Integer> serviceIds) {
        List<Integer> asked = serviceIds == null ? new ArrayList<>() : new ArrayList<>(serviceIds);
        List<Integer> supported = SimulatedWatch.getValue("supportService", asked);
        List<Integer> answer = new ArrayList<>(asked);
        answer.retainAll(supported);
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        return new Response<>(Response.CODE_SUCCESS, answer);
    }

    /** The commands the watch supports (value "supportCommand"). */
    public Response<com.yc.nadalsdk.bean.SupportCommand> querySupportCommand(com.yc.nadalsdk.bean.SupportCommandRequest request) {
        return answer("supportCommand", new com.yc.nadalsdk.bean.SupportCommand());
    }

    /** Makes the watch ring and vibrate (1) or stop (0). */
    public Response<Void> setFindWearCmd(int type) {
        return keep("setFindWearCmd", type);
    }

    /**
     * Factory reset (type 0 full). The watch keeps the type as "resetFactory" and how many resets
     * it was sent as "resetFactoryCount", then reports the reset (notify 15364, DeviceResetNotify
     * with result true).
     */
    public Response<Void> resetFactory(int type) {
        Response<Void> response = keep("resetFactory", type);
        if (response.isSuccess()) {
            SimulatedWatch.setValue("resetFactoryCount", SimulatedWatch.getValue("resetFactoryCount", 0) + 1);
            com.yc.nadalsdk.bean.DeviceResetNotify notify = new com.yc.nadalsdk.bean.DeviceResetNotify();
            notify.setResetResult(true);
            SimulatedWatch.raiseNotify(15364, notify);
        }
        return response;
    }

    /** Tells the watch a newer firmware (product name + version) can be installed. */
    public Response<Void> notifyNewVersion(com.yc.nadalsdk.bean.VersionConfig versionConfig) {
        return keep("notifyNewVersion", versionConfig);
    }

    public Response<Void> setDoNotDisturb(com.yc.nadalsdk.bean.DoNotDisturbInfo doNotDisturbInfo) {
        return keep("setDoNotDisturb", doNotDisturbInfo);
    }

    /** The do-not-disturb setting the watch holds; by default all off. */
    public Response<com.yc.nadalsdk.bean.DoNotDisturbInfo> getDoNotDisturb() {
        return answer("setDoNotDisturb", new com.yc.nadalsdk.bean.DoNotDisturbInfo());
    }

    // ---------------------------------------------------------------- calls, SMS, notifications, phone state

    /** Kept calls with no value: how many times the watch was told (0 before the first). */
    private Response<Void> count(String key) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        SimulatedWatch.setValue(key, SimulatedWatch.getValue(key, 0) + 1);
        return new Response<>(Response.CODE_SUCCESS);
    }

    /** A call rings on the phone; the watch shows the number and rings. */
    public Response<Void> notifyIncomingCall(String phoneNumber) {
        return keep("notifyIncomingCall", phoneNumber == null ? "" : phoneNumber);
    }

    /** The ringing call was answered on the phone (kept: how many times). */
    public Response<Void> notifyAnswerCall() {
        return count("notifyAnswerCall");
    }

    /** The answered call ended (kept: how many times). */
    public Response<Void> notifyHangup() {
        return count("notifyHangup");
    }

    /** The call was not answered; the watch lists it as missed. */
    public Response<Void> notifyMissedCall(String phoneNumber) {
        return keep("notifyMissedCall", phoneNumber == null ? "" : phoneNumber);
    }

    /** An SMS the phone received, for the watch to show. */
    public Response<Void> sendSmsMessage(com.yc.nadalsdk.bean.MessageInfo messageInfo) {
        return keep("sendSmsMessage", messageInfo);
    }

    /** Whether the reply SMS the watch asked for (when it rejected a call) was sent. */
    public Response<Void> notifyDeviceReplySmsResult(boolean success) {
        return keep("notifyDeviceReplySmsResult", success);
    }

    /**
     * An app's notification for the watch to show; the last is kept as "sendAppMessage" and every
     * one in the list "appMessages".
     */
    public Response<Void> sendAppMessage(com.yc.nadalsdk.bean.AppMessageInfo appMessageInfo) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<com.yc.nadalsdk.bean.AppMessageInfo> messages = new ArrayList<>(SimulatedWatch.getValue("appMessages",
                new ArrayList<com.yc.nadalsdk.bean.AppMessageInfo>()));
        messages.add(appMessageInfo);
        SimulatedWatch.setValue("appMessages", messages);
        return keep("sendAppMessage", appMessageInfo);
    }

    /** Whether the phone is ringing for the watch (find phone, reminders), so the watch shows it. */
    public Response<Void> setAppRingStatus(boolean ringing) {
        return keep("setAppRingStatus", ringing);
    }

    /** Whether the phone can report its music (136002) or not (136001). */
    public Response<Void> setMusicAppStatus(int status) {
        return keep("setMusicAppStatus", status);
    }

    /** The music playing on the phone; action 1 when the volume was changed on the phone. */
    public Response<Void> setMusicAppPlayInfo(int action, com.yc.nadalsdk.bean.MusicAppPlayInfo musicAppPlayInfo) {
        Response<Void> response = keep("setMusicAppPlayInfo", musicAppPlayInfo);
        if (response.isSuccess()) {
            SimulatedWatch.setValue("setMusicAppPlayInfoAction", action);
        }
        return response;
    }

    /** The account the watch is bound to. */
    public Response<Void> setHonorAccount(com.yc.nadalsdk.bean.HonorAccountConfig honorAccountConfig) {
        return keep("setHonorAccount", honorAccountConfig);
    }

    /** The language the watch shows (the app's language type numbers). */
    public Response<Void> setDeviceLanguage(int languageType) {
        return keep("setDeviceLanguage", languageType);
    }

    /** Sets the watch's clock to the phone's time and time zone (kept: the time in ms and the zone id). */
    public Response<Void> setTimeClock() {
        Response<Void> response = keep("setTimeClock", System.currentTimeMillis());
        if (response.isSuccess()) {
            SimulatedWatch.setValue("setTimeClockZone", java.util.TimeZone.getDefault().getID());
        }
        return response;
    }

    public Response<Void> setTodayWeather(TodayWeatherConfig todayWeatherConfig) {
        return keep("setTodayWeather", todayWeatherConfig);
    }

    public Response<Void> setFutureWeather(FutureWeatherConfig futureWeatherConfig) {
        return keep("setFutureWeather", futureWeatherConfig);
    }

    public Response<Void> motionSensingGameEnable(boolean enable) {
        return keep("motionSensingGameEnable", enable);
    }

    /** Streams the phone's GPS fixes to the watch; the latest list is kept. */
    public Response<Void> setGpsParams(List<GpsParamsConfig> gpsParamsConfigList) {
        return keep("setGpsParams", new ArrayList<>(gpsParamsConfigList));
    }

    /** Tells the watch how far the ephemeris files are (1 fetching, 3 ready). */
    public Response<Void> setEphemerisStatus(int status) {
        return keep("setEphemerisStatus", status);
    }

    /**
     * Which ephemeris files the watch wants (value "ephemerisParams"); by default it names none.
     */
    public Response<EphemerisParams> getEphemerisParams() {
        EphemerisParams none = new EphemerisParams();
        none.setUrlList(new ArrayList<>());
        return answer("ephemerisParams", none);
    }

    /**
     * Sends the ephemeris files to the watch one after the other; each is reported to the callback
     * as progress and completion, a missing or unreadable file as a failure. Runs on the calling
     * thread, so the returned Future is done.
     */
    public Future<Boolean> uploadEphemeris(List<EphemerisFileInfo> fileInfoList, FileService.MultiCallback callback) {
        List<EphemerisFileInfo> files = new ArrayList<>(fileInfoList);
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
                return false;
            }
            List<String> names = new ArrayList<>();
            for (EphemerisFileInfo info : files) {
                File file = info.getFile();
                byte[] content;
                try {
                    content = Files.readAllBytes(file.toPath());
                } catch (IOException | RuntimeException e) {
                    callback.onFail(Response.CODE_FAILED, e);
                    return false;
                }
                callback.onProgress(file.getPath(), content.length, content.length);
                SimulatedWatch.receiveFile(info.getFilename(), content);
                names.add(info.getFilename());
                callback.onCompleted(file.getPath());
            }
            SimulatedWatch.setValue("uploadEphemeris", names);
            return true;
        });
        task.run();
        return task;
    }

    /**
     * Fetches the watch's runtime logs (SimulatedWatch.addLogFile) into the app's files folder
     * ("watch_log"; the temp folder when the SDK was not initialized with a context). Each file is
     * reported as progress and completion; a watch without logs is reported as a failure. Runs on
     * the calling thread, so the returned Future is done.
     */
    public Future<Boolean> downloadRuntimeBetaLogFile(FileService.MultiCallback callback) {
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
                return false;
            }
            Map<String, byte[]> logs = SimulatedWatch.getLogFiles();
            if (logs.isEmpty()) {
                callback.onFail(Response.CODE_FAILED, new IllegalStateException("the watch holds no log file"));
                return false;
            }
            Context context = client.getContext();
            File dir = new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "watch_log");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                callback.onFail(Response.CODE_FAILED, new IOException("cannot create " + dir));
                return false;
            }
            for (Map.Entry<String, byte[]> log : logs.entrySet()) {
                File out = new File(dir, log.getKey());
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    stream.write(log.getValue());
                } catch (IOException e) {
                    callback.onFail(Response.CODE_FAILED, e);
                    return false;
                }
                callback.onProgress(out.getPath(), log.getValue().length, log.getValue().length);
                callback.onCompleted(out.getPath());
            }
            return true;
        });
        task.run();
        return task;
    }
}
