/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.ble.open;

import android.content.Context;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.GpsParamsConfig;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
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
