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
import java.util.function.IntConsumer;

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

    /**
     * The state of the phone's camera for the watch's camera remote: 1 open and ready, 2 taking a
     * picture, 3 closed. The last is kept as "setCameraStatus", every one in order in the list
     * "cameraStatusHistory".
     */
    public Response<Void> setCameraStatus(int status) {
        Response<Void> response = keep("setCameraStatus", status);
        if (response.isSuccess()) {
            append("cameraStatusHistory", status);
        }
        return response;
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

    /** Whether the watch rings and shows the caller for the calls the phone reports. */
    public Response<Void> setCallRemindEnable(boolean enable) {
        return keep("setCallRemindEnable", enable);
    }

    /** Whether the watch offers to end (reject) a ringing call. */
    public Response<Void> setEndCallEnable(boolean enable) {
        return keep("setEndCallEnable", enable);
    }

    /**
     * Replaces the watch's address book; the listener is told 1 (started), the progress in
     * percent per contact, then 2 (finished).
     */
    public Response<Void> syncContactsInfo(List<com.yc.nadalsdk.bean.ContactsInfo> contactsInfoList, com.yc.nadalsdk.listener.ContactsSyncListener listener) {
        return syncList("syncContactsInfo", contactsInfoList,
                listener == null ? null : listener::onContactsSyncState,
                listener == null ? null : listener::onContactsSyncProgress);
    }

    /**
     * Replaces the list the watch keeps under key; state (when given) is told 1 (started), progress
     * the percent per item, then state 2 (finished).
     */
    private Response<Void> syncList(String key, List<?> items, IntConsumer state, IntConsumer progress) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<Object> copy = new ArrayList<>(items);
        if (state != null) {
            state.accept(1);
            for (int i = 0; i < copy.size(); i++) {
                progress.accept((i + 1) * 100 / copy.size());
            }
        }
        SimulatedWatch.setValue(key, copy);
        if (state != null) {
            state.accept(2);
        }
        return new Response<>(Response.CODE_SUCCESS);
    }

    /** Replaces the watch's alarms with the list (at most 5; more are refused). */
    public Response<Void> setAlarmClock(List<com.yc.nadalsdk.bean.AlarmClockConfig> alarmClockList) {
        if (alarmClockList.size() > 5) {
            return connected() ? new Response<>(Response.CODE_FAILED) : new Response<>(Response.CODE_DISCONNECTED);
        }
        return keep("setAlarmClock", new ArrayList<>(alarmClockList));
    }

    /** The alarms the watch holds (what setAlarmClock sent); by default none. */
    public Response<List<com.yc.nadalsdk.bean.AlarmClockConfig>> queryAlarmClock() {
        Response<List<com.yc.nadalsdk.bean.AlarmClockConfig>> held = answer("setAlarmClock", new ArrayList<>());
        return held.isSuccess() ? new Response<>(Response.CODE_SUCCESS, new ArrayList<>(held.getData())) : held;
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
        return syncList("syncChatGptMemo", memoList,
                listener == null ? null : listener::onChatGptMemoSyncState,
                listener == null ? null : listener::onChatGptMemoSyncProgress);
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
        byte[] content = read(file, callback);
        if (content == null) {
            return new Response<>(Response.CODE_FAILED);
        }
        callback.onProgress(content.length, content.length);
        SimulatedWatch.receiveFile(IMAGE_FACE_FOLDER + file.getName(), content);
        callback.onCompleted();
        return new Response<>(Response.CODE_SUCCESS);
    }

    /**
     * Sends the watch the picture of its photo face it holds under that name (received file
     * "imageWatchFace/NAME"), written to file. Reported to the callback as progress and completion;
     * a picture the watch does not hold, or a lost link, as a failure. Runs on the calling thread,
     * so the returned Future is done.
     */
    public Future<Boolean> downloadImageWatchFace(String name, File file, FileService.Callback callback) {
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
                return false;
            }
            byte[] content = SimulatedWatch.getReceivedFiles().get(IMAGE_FACE_FOLDER + name);
            if (content == null) {
                callback.onFail(Response.CODE_FAILED, new IOException("the watch holds no picture " + name));
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            } catch (IOException e) {
                callback.onFail(Response.CODE_FAILED, e);
                return false;
            }
            callback.onProgress(content.length, content.length);
            callback.onCompleted();
            return true;
        });
        task.run();
        return task;
    }

    // ---------------------------------------------------------------- watch faces

    /** Error code of a face the watch has no room for (all its places for online faces are taken). */
    public static final int CODE_WATCH_FACE_FULL = 140004;

    /** Folder of the received files under which the faces sent from the phone are kept (by file name). */
    public static final String WATCH_FACE_FOLDER = "watchface/";

    /**
     * The watch's face parameters (value "watchFaceParams"); by default a 240 x 280 rounded screen
     * (corner radius 40) that takes face files up to 1 MB, 3 online faces (or the number in value
     * "watchFaceCount") and 1 screen-off face.
     */
    public Response<com.yc.nadalsdk.watchface.bean.WatchFaceParams> getWatchFaceParams() {
        com.yc.nadalsdk.watchface.bean.WatchFaceParams params = new com.yc.nadalsdk.watchface.bean.WatchFaceParams();
        params.setWidth(240);
        params.setHeight(280);
        params.setScreenType(1);
        params.setScreenCorner(40);
        params.setMaxFileSize(1024 * 1024);
        params.setCompatibleLevel(1);
        params.setWatchFaceCount(SimulatedWatch.getValue("watchFaceCount", 3));
        params.setWatchFaceExtinguishCount(1);
        return answer("watchFaceParams", params);
    }

    /**
     * The faces the watch holds (value "watchFaces", a list of WatchFaceInfo; none by default):
     * every one for id 0, else the one whose id is that number. A face sent from the phone lives in
     * the watch's file system, so once its file is deleted there (JlWatchManager) it is gone.
     */
    public Response<List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo>> getWatchFaceInfo(int id) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> held = heldWatchFaces();
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> answer = new ArrayList<>();
        for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo face : held) {
            if (id == 0 || String.valueOf(id).equals(face.getId())) {
                answer.add(face);
            }
        }
        return new Response<>(Response.CODE_SUCCESS, answer);
    }

    /** The faces the watch holds, without those whose file was deleted from its file system. */
    private static List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> heldWatchFaces() {
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> held = new ArrayList<>(
                SimulatedWatch.getValue("watchFaces", new ArrayList<com.yc.nadalsdk.watchface.bean.WatchFaceInfo>()));
        Map<String, byte[]> fatFiles = SimulatedWatch.getFatFiles();
        boolean changed = held.removeIf(face -> face.getWatchPath() != null && !fatFiles.containsKey(face.getWatchPath()));
        if (changed) {
            SimulatedWatch.setValue("watchFaces", new ArrayList<>(held));
        }
        return held;
    }

    /**
     * Operate 1 puts the face with the id on the screen when the watch holds it; when it does not,
     * the watch answers needReceiveFile true and waits for the face's file (uploadWatchFace).
     * Operate 2 deletes a face sent from the phone (built-in faces stay). The answer's data is the
     * request with needReceiveFile set; the last request is kept as "applyWatchFace".
     */
    public Response<com.yc.nadalsdk.watchface.bean.ApplyWatchFace> applyWatchFace(com.yc.nadalsdk.watchface.bean.ApplyWatchFace applyWatchFace) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        SimulatedWatch.setValue("applyWatchFace", applyWatchFace);
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> held = heldWatchFaces();
        com.yc.nadalsdk.watchface.bean.WatchFaceInfo face = null;
        for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
            if (f.getId() != null && f.getId().equals(applyWatchFace.getId())) {
                face = f;
            }
        }
        com.yc.nadalsdk.watchface.bean.ApplyWatchFace answer = new com.yc.nadalsdk.watchface.bean.ApplyWatchFace();
        answer.setId(applyWatchFace.getId());
        answer.setVersion(applyWatchFace.getVersion());
        answer.setOperate(applyWatchFace.getOperate());
        if (applyWatchFace.getOperate() == 1) {
            if (face == null) {
                SimulatedWatch.setValue("pendingWatchFace", answer);
                answer.setNeedReceiveFile(true);
            } else {
                for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
                    f.setType(f == face ? f.getType() | com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_CURRENT
                            : f.getType() & ~com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_CURRENT);
                }
                SimulatedWatch.setValue("watchFaces", new ArrayList<>(held));
            }
            return new Response<>(Response.CODE_SUCCESS, answer);
        }
        if (applyWatchFace.getOperate() == 2) {
            if (face == null || (face.getType() & com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_INSTALLED) == 0) {
                return new Response<>(Response.CODE_FAILED);
            }
            held.remove(face);
            if (face.getWatchPath() != null) {
                SimulatedWatch.removeFatFile(face.getWatchPath());
            }
            SimulatedWatch.setValue("watchFaces", new ArrayList<>(held));
            return new Response<>(Response.CODE_SUCCESS, answer);
        }
        return new Response<>(Response.CODE_FAILED);
    }

    /**
     * Sends the file of the face the watch asked for (applyWatchFace answered needReceiveFile). The
     * watch keeps the file (received file "watchface/NAME", and "/NAME" in its file system), holds
     * the face as sent from the phone and shows it. Refused (CODE_WATCH_FACE_FULL) when all places
     * for online faces are taken; a file larger than the watch takes, a face it did not ask for, an
     * unreadable file or a lost link is a failure. Progress in bytes, about ten steps. Runs on the
     * calling thread, so the returned Future is done.
     */
    public Future<Boolean> uploadWatchFace(com.yc.nadalsdk.watchface.bean.WatchFaceFile watchFaceFile, FileService.Callback callback) {
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
                return false;
            }
            com.yc.nadalsdk.watchface.bean.ApplyWatchFace pending =
                    (com.yc.nadalsdk.watchface.bean.ApplyWatchFace) SimulatedWatch.getValue("pendingWatchFace");
            if (pending == null) {
                callback.onFail(Response.CODE_FAILED, new IllegalStateException("the watch asked for no face"));
                return false;
            }
            File file = watchFaceFile.getFile();
            byte[] content = read(file, callback);
            if (content == null) {
                return false;
            }
            com.yc.nadalsdk.watchface.bean.WatchFaceParams params = getWatchFaceParams().getData();
            if (content.length == 0 || content.length > params.getMaxFileSize()) {
                callback.onFail(Response.CODE_FAILED, new IOException("face file of " + content.length + " bytes"));
                return false;
            }
            List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> held = heldWatchFaces();
            held.removeIf(f -> pending.getId() != null && pending.getId().equals(f.getId()));
            int installed = 0;
            for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
                if ((f.getType() & com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_INSTALLED) != 0
                        && (f.getType() & com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_SCREEN_OFF) == 0) {
                    installed++;
                }
            }
            if (installed >= params.getWatchFaceCount()) {
                callback.onFail(CODE_WATCH_FACE_FULL, new IllegalStateException("no room for another face"));
                return false;
            }
            if (!sendInSteps(content, callback)) {
                return false;
            }
            SimulatedWatch.receiveFile(WATCH_FACE_FOLDER + file.getName(), content);
            SimulatedWatch.putFatFile("/" + file.getName(), content);
            for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
                f.setType(f.getType() & ~com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_CURRENT);
            }
            com.yc.nadalsdk.watchface.bean.WatchFaceInfo face = new com.yc.nadalsdk.watchface.bean.WatchFaceInfo(pending.getId(),
                    com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_INSTALLED | com.yc.nadalsdk.watchface.bean.WatchFaceInfo.TYPE_CURRENT,
                    pending.getVersion());
            face.setWatchPath("/" + file.getName());
            held.add(face);
            SimulatedWatch.setValue("watchFaces", new ArrayList<>(held));
            SimulatedWatch.setValue("pendingWatchFace", null);
            callback.onCompleted();
            return true;
        });
        task.run();
        return task;
    }

    /** Puts the faces with these ids first, in this order (value "watchFaces"); the others follow. */
    public Response<Void> sortWatchFace(List<String> ids) {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> held = heldWatchFaces();
        List<com.yc.nadalsdk.watchface.bean.WatchFaceInfo> sorted = new ArrayList<>();
        for (String id : ids) {
            for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
                if (f.getId() != null && f.getId().equals(id) && !sorted.contains(f)) {
                    sorted.add(f);
                }
            }
        }
        for (com.yc.nadalsdk.watchface.bean.WatchFaceInfo f : held) {
            if (!sorted.contains(f)) {
                sorted.add(f);
            }
        }
        SimulatedWatch.setValue("watchFaces", sorted);
        return new Response<>(Response.CODE_SUCCESS);
    }

    /** The file's content, or null once the callback is told why it cannot be read. */
    private static byte[] read(File file, FileService.Callback callback) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            callback.onFail(Response.CODE_FAILED, e);
            return null;
        }
    }

    /**
     * Reports the content sent in bytes, about ten steps; false once the callback is told the link
     * was lost on the way.
     */
    private boolean sendInSteps(byte[] content, FileService.Callback callback) {
        int step = Math.max(1, content.length / 10);
        for (int sent = Math.min(step, content.length); ; sent = Math.min(sent + step, content.length)) {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("link lost"));
                return false;
            }
            callback.onProgress(sent, content.length);
            if (sent == content.length) {
                return true;
            }
        }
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
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        List<Integer> asked = serviceIds == null ? new ArrayList<>() : new ArrayList<>(serviceIds);
        List<Integer> answer = new ArrayList<>(asked);
        answer.retainAll(SimulatedWatch.getValue("supportService", asked));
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

    /** The watch's firmware version ({@code watch.sim.firmware}). */
    public Response<String> queryFirmwareVersion() {
        if (!connected()) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        return new Response<>(Response.CODE_SUCCESS, SimulatedWatch.getFirmware());
    }

    /** Tells the watch a newer firmware (product name + version) can be installed. */
    public Response<Void> notifyNewVersion(com.yc.nadalsdk.bean.VersionConfig versionConfig) {
        return keep("notifyNewVersion", versionConfig);
    }

    /** Folder of the received files under which firmware images are kept (by file name). */
    public static final String OTA_FOLDER = "ota/";

    /**
     * Sends a firmware image for the watch to install. The watch keeps it (received file
     * "ota/NAME", its name also as value "upgradeFirmware"). Reported to the callback as progress
     * in bytes (about ten steps) and completion; an unreadable or empty image, or a lost link, as a
     * failure. Runs on the calling thread.
     */
    public Response<Void> upgradeFirmware(File file, FileService.Callback callback) {
        if (!connected()) {
            callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        byte[] content = read(file, callback);
        if (content == null) {
            return new Response<>(Response.CODE_FAILED);
        }
        if (content.length == 0) {
            callback.onFail(Response.CODE_FAILED, new IOException("empty firmware image"));
            return new Response<>(Response.CODE_FAILED);
        }
        if (!sendInSteps(content, callback)) {
            return new Response<>(Response.CODE_DISCONNECTED);
        }
        SimulatedWatch.receiveFile(OTA_FOLDER + file.getName(), content);
        SimulatedWatch.setValue("upgradeFirmware", file.getName());
        callback.onCompleted();
        return new Response<>(Response.CODE_SUCCESS);
    }

    public Response<Void> setDoNotDisturb(com.yc.nadalsdk.bean.DoNotDisturbInfo doNotDisturbInfo) {
        return keep("setDoNotDisturb", doNotDisturbInfo);
    }

    /** The do-not-disturb setting the watch holds; by default all off. */
    public Response<com.yc.nadalsdk.bean.DoNotDisturbInfo> getDoNotDisturb() {
        return answer("setDoNotDisturb", new com.yc.nadalsdk.bean.DoNotDisturbInfo());
    }

    // ---------------------------------------------------------------- health monitoring, screen, find phone

    /** All-day heart-rate monitoring on or off (the bean is kept). */
    public Response<Void> setContinuousHeartRate(com.yc.nadalsdk.bean.ContinuousHeartRate continuousHeartRate) {
        return keep("setContinuousHeartRate", continuousHeartRate);
    }

    /** Whether all-day heart-rate monitoring is on; by default off. */
    public Response<com.yc.nadalsdk.bean.ContinuousHeartRate> queryContinuousHeartRate() {
        return answer("setContinuousHeartRate", new com.yc.nadalsdk.bean.ContinuousHeartRate());
    }

    /** How often the heart rate is measured, in minutes. */
    public Response<Void> setHeartRateTestCircle(int interval) {
        return keep("setHeartRateTestCircle", interval);
    }

    /** The heart-rate measuring interval in minutes; 10 by default. */
    public Response<Integer> queryHeartRateTestCircle() {
        return answer("setHeartRateTestCircle", 10);
    }

    /** The high heart-rate alert: switch and upper limit in beats per minute. */
    public Response<Void> setHighestRemind(com.yc.nadalsdk.bean.RemindConfig remindConfig) {
        return keep("setHighestRemind", remindConfig);
    }

    /** The low heart-rate alert: switch and lower limit in beats per minute. */
    public Response<Void> setLowestRemind(com.yc.nadalsdk.bean.RemindConfig remindConfig) {
        return keep("setLowestRemind", remindConfig);
    }

    /** Automatic SpO2 measurement on or off. */
    public Response<Void> setContinuousBloodOxygen(boolean enable) {
        return keep("setContinuousBloodOxygen", enable);
    }

    /** How often SpO2 is measured automatically, in minutes. */
    public Response<Void> setOxygenTestCircle(int interval) {
        return keep("setOxygenTestCircle", interval);
    }

    /** The automatic SpO2 interval in minutes; 60 by default. */
    public Response<Integer> queryOxygenTestCircle() {
        return answer("setOxygenTestCircle", 60);
    }

    /** The low SpO2 alert: switch and lower limit in percent. */
    public Response<Void> setBloodOxygenRemind(com.yc.nadalsdk.bean.BloodOxygenRemind bloodOxygenRemind) {
        return keep("setBloodOxygenRemind", bloodOxygenRemind);
    }

    /** Automatic blood-pressure measurement on or off. */
    public Response<Void> setAutoBp(com.yc.nadalsdk.bean.AutoBp autoBp) {
        return keep("setAutoBp", autoBp);
    }

    /** How often blood pressure is measured automatically (minutes). */
    public Response<Void> setAutoBpInterval(com.yc.nadalsdk.bean.AutoBpIntervalInfo intervalInfo) {
        return keep("setAutoBpInterval", intervalInfo);
    }

    /** The automatic blood-pressure interval; 60 minutes by default. */
    public Response<com.yc.nadalsdk.bean.AutoBpIntervalInfo> queryAutoBpInterval() {
        com.yc.nadalsdk.bean.AutoBpIntervalInfo hourly = new com.yc.nadalsdk.bean.AutoBpIntervalInfo();
        hourly.setInterval(60);
        return answer("setAutoBpInterval", hourly);
    }

    /** Automatic stress measurement on or off. */
    public Response<Void> setAutoStress(com.yc.nadalsdk.bean.AutoStress autoStress) {
        return keep("setAutoStress", autoStress);
    }

    /** How often stress is measured automatically, in minutes. */
    public Response<Void> setAutoStressTestCircle(int interval) {
        return keep("setAutoStressTestCircle", interval);
    }

    /** The automatic stress interval in minutes; 30 by default. */
    public Response<Integer> queryAutoStressTestCircle() {
        return answer("setAutoStressTestCircle", 30);
    }

    /** Automatic mood measurement on or off. */
    public Response<Void> setAutoMood(com.yc.nadalsdk.bean.AutoMood autoMood) {
        return keep("setAutoMood", autoMood);
    }

    /** How often the mood is measured automatically (minutes). */
    public Response<Void> setAutoMoodInterval(com.yc.nadalsdk.bean.AutoMoodIntervalInfo intervalInfo) {
        return keep("setAutoMoodInterval", intervalInfo);
    }

    /** The automatic mood interval; 30 minutes by default. */
    public Response<com.yc.nadalsdk.bean.AutoMoodIntervalInfo> queryAutoMoodInterval() {
        com.yc.nadalsdk.bean.AutoMoodIntervalInfo halfHourly = new com.yc.nadalsdk.bean.AutoMoodIntervalInfo();
        halfHourly.setInterval(30);
        return answer("setAutoMoodInterval", halfHourly);
    }

    /** Raise-to-wake: switch state 1 on, 0 off. */
    public Response<Void> setScreenAutoLight(com.yc.nadalsdk.bean.ScreenAutoLightSwitch screenAutoLightSwitch) {
        return keep("setScreenAutoLight", screenAutoLightSwitch);
    }

    /** The raise-to-wake switch; on (1) by default. */
    public Response<com.yc.nadalsdk.bean.ScreenAutoLightSwitch> getScreenAutoLightState() {
        com.yc.nadalsdk.bean.ScreenAutoLightSwitch on = new com.yc.nadalsdk.bean.ScreenAutoLightSwitch();
        on.setSwitchState(1);
        return answer("setScreenAutoLight", on);
    }

    /**
     * How long the screen stays on, in seconds; a duration not in the watch's list
     * (queryScreenOnDurationList) is refused.
     */
    public Response<Void> setScreenOnDuration(int seconds) {
        Response<List<Integer>> offered = queryScreenOnDurationList();
        if (offered.isSuccess() && !offered.getData().contains(seconds)) {
            return new Response<>(Response.CODE_FAILED);
        }
        return keep("setScreenOnDuration", seconds);
    }

    /** The screen-on time in seconds; 5 by default. */
    public Response<Integer> queryScreenOnDuration() {
        return answer("setScreenOnDuration", 5);
    }

    /** The screen-on times the watch offers, in seconds (value "screenOnDurationList"; 5, 10, 15 by default). */
    public Response<List<Integer>> queryScreenOnDurationList() {
        List<Integer> offered = new ArrayList<>();
        offered.add(5);
        offered.add(10);
        offered.add(15);
        Response<List<Integer>> held = answer("screenOnDurationList", offered);
        return held.isSuccess() ? new Response<>(Response.CODE_SUCCESS, new ArrayList<>(held.getData())) : held;
    }

    /** Whether the watch offers "find my phone". */
    public Response<Void> setFindPhoneEnable(boolean enable) {
        return keep("setFindPhoneEnable", enable);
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
        Response<Void> response = append("appMessages", appMessageInfo);
        return response.isSuccess() ? keep("sendAppMessage", appMessageInfo) : response;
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

    /** The language the watch shows (what setDeviceLanguage set; 1 until then). */
    public Response<Integer> queryDeviceCurrentLanguage() {
        return answer("setDeviceLanguage", 1);
    }

    /** The languages built into the watch (value "supportLanguageList"; by default its current one). */
    public Response<List<Integer>> queryDeviceSupportLanguage() {
        Response<Integer> current = queryDeviceCurrentLanguage();
        if (!current.isSuccess()) {
            return new Response<>(current.getErrorCode());
        }
        List<Integer> builtIn = new ArrayList<>();
        builtIn.add(current.getData());
        return new Response<>(Response.CODE_SUCCESS, new ArrayList<>(SimulatedWatch.getValue("supportLanguageList", builtIn)));
    }

    /**
     * Sends a language pack to a JieLi watch, which keeps it in its file system under the file's
     * name ("/" + name, SimulatedWatch.getFatFiles). Reported to the callback as progress and
     * completion, an unreadable file or a lost link as a failure. Runs on the calling thread, so the
     * returned Future is done.
     */
    public Future<Boolean> uploadLanguageFile(com.yc.nadalsdk.watchface.bean.WatchFaceFile watchFaceFile, FileService.Callback callback) {
        FutureTask<Boolean> task = new FutureTask<>(() -> {
            if (!connected()) {
                callback.onFail(Response.CODE_DISCONNECTED, new IllegalStateException("no watch connected"));
                return false;
            }
            File file = watchFaceFile.getFile();
            byte[] content = read(file, callback);
            if (content == null) {
                return false;
            }
            callback.onProgress(content.length, content.length);
            SimulatedWatch.putFatFile("/" + file.getName(), content);
            callback.onCompleted();
            return true;
        });
        task.run();
        return task;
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

    /** Menstrual reminders on the watch on or off. */
    public Response<Void> setMenstrualNotifyAbility(boolean enable) {
        return keep("setMenstrualNotifyAbility", enable);
    }

    /** The menstrual cycle the watch's reminders and period display follow. */
    public Response<Void> setMenstrualCycleData(com.yc.nadalsdk.bean.MenstrualCycleConfig config) {
        return keep("setMenstrualCycleData", config);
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
