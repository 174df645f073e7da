/*
 * Reads Health Connect's availability and the app's permissions, and writes the watch's steps,
 * distance, calories, heart rate, sleep, blood pressure, oxygen and temperature as records. Each
 * upload method drops invalid entries, builds records whose metadata names the last connected
 * watch, and passes them to insert. insert splits them into batches and runs the writes through
 * run on the io scheduler. run catches and logs every failure, and await turns each suspend call
 * of the client into a blocking call with a timeout. The client is created on first use and shared
 * by all later calls.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.BodyTemperatureMeasurementLocation;
import androidx.health.connect.client.records.BodyTemperatureRecord;
import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;
import androidx.health.connect.client.records.metadata.Device;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Energy;
import androidx.health.connect.client.units.Length;
import androidx.health.connect.client.units.Percentage;
import androidx.health.connect.client.units.Pressure;
import androidx.health.connect.client.units.Temperature;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.yc.gloryfitpro.bean.health.HealthConnectBloodPressureInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectHeartRateInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectOxygenInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectSleepInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectTemperatureInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.listener.HealthPermissionsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The app's side of Health Connect: SDK status, permissions and writing the watch's data as
 * Health Connect records. The client's calls are suspend functions; they run here on the io
 * scheduler and are waited for. Each record carries a client record id made of its type and
 * start time, so writing the same data again replaces it instead of adding a copy.
 */
public class HealthConnectModel extends BaseModel {
    private static final String TAG = "HealthConnectModel";
    /** How long one client call may take. */
    private static final long CALL_TIMEOUT_SECONDS = 30;
    /** At most this many records go in one insert call. */
    private static final int INSERT_BATCH = 1000;

    private final Context mContext;
    private HealthConnectClient client;

    public HealthConnectModel(Context context) {
        // The application context is kept when there is one, so holding this model does not keep
        // an activity alive.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * HealthConnectClient's status (1 unavailable, 2 needs install or update, 3 available), or
     * RemaxHealthConnectUtils.GOOGLE_PLAY_SERVICES_UNAVAILABLE when Health Connect must come from
     * Google Play (before Android 14) and the phone has no Play services.
     */
    public int getSdkStatus() {
        int status = HealthConnectClient.Companion.getSdkStatus(mContext, HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME);
        // Example: status 2 on Android 13 without Play services gives
        // GOOGLE_PLAY_SERVICES_UNAVAILABLE. The same status on Android 14, or with Play services
        // present, is returned as 2.
        if (status == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED && Build.VERSION.SDK_INT < 34
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
            return RemaxHealthConnectUtils.GOOGLE_PLAY_SERVICES_UNAVAILABLE;
        }
        return status;
    }

    public boolean isPhoneSupport() {
        // Only SDK_AVAILABLE counts. Every other status, including the Play-services one, gives
        // false.
        return getSdkStatus() == HealthConnectClient.SDK_AVAILABLE;
    }

    /**
     * Synchronized because calls come from io threads. The first caller creates the client and
     * later callers reuse it.
     */
    private synchronized HealthConnectClient client() {
        if (client == null) {
            client = HealthConnectClient.Companion.getOrCreate(mContext, HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME);
        }
        return client;
    }

    public ActivityResultContract<Set<String>, Set<String>> requestPermissionsActivityContract() {
        // The contract takes the permission strings to request and yields the set that was
        // granted.
        return PermissionController.createRequestPermissionResultContract();
    }

    /**
     * Asks Health Connect which permissions the app holds and answers the listener on the main
     * thread with the code; on a failure the answer is an empty set.
     */
    public void getGrantedPermissions(int code, HealthPermissionsListener listener) {
        Observable.fromCallable(() -> {
            // This runs on an io thread, which await blocks until the controller answers or 30
            // seconds pass.
            Set<String> granted = await(c -> client().getPermissionController().getGrantedPermissions(c));
            return granted;
        }).onErrorReturn(e -> {
            // A timeout or client error becomes an empty set, so the listener still gets an
            // answer. It cannot tell a failure from holding no permissions.
            UteLog.e(TAG, "getGrantedPermissions failed: " + e);
            return Collections.emptySet();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (listener != null) {
                        listener.getPermissionsCallback(code, granted);
                    }
                });
    }

    public void revokeAllPermissions() {
        // The revoke is fire and forget: it runs on io, and a failure is only logged.
        run("revokeAllPermissions", () -> await(c -> client().getPermissionController().revokeAllPermissions(c)));
    }

    public Intent getHealthConnectSettingsIntent() {
        return new Intent(HealthConnectClient.Companion.getHealthConnectSettingsAction());
    }

    public Intent getHealthConnectManageDataIntent() {
        return HealthConnectClient.Companion.getHealthConnectManageDataIntent(mContext, HealthConnectClient.DEFAULT_PROVIDER_PACKAGE_NAME);
    }

    // ---------------------------------------------------------------- records

    public void uploadStepsRecord(List<HealthConnectStepInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectStepInfo info : list) {
            // Entries with no steps, or whose end is not after their start, are skipped.
            if (info.getStep() <= 0 || info.getEndTime() <= info.getStartTime()) {
                continue;
            }
            // Each end's offset comes from the phone's zone rules at that instant, so a block
            // across a daylight-saving change gets two offsets. The id is steps_ plus the start
            // second, so a block with the same start written again replaces the stored record.
            records.add(new StepsRecord(instant(info.getStartTime()), offset(info.getStartTime()),
                    instant(info.getEndTime()), offset(info.getEndTime()), info.getStep(),
                    metadata("steps_" + info.getStartTime())));
        }
        insert("steps", records);
    }

    public void uploadDistanceRecord(List<HealthConnectStepInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectStepInfo info : list) {
            // This uses the same filter as steps, on distance. Length.meters reads getDistance as
            // meters.
            if (info.getDistance() <= 0 || info.getEndTime() <= info.getStartTime()) {
                continue;
            }
            records.add(new DistanceRecord(instant(info.getStartTime()), offset(info.getStartTime()),
                    instant(info.getEndTime()), offset(info.getEndTime()), Length.meters(info.getDistance()),
                    metadata("distance_" + info.getStartTime())));
        }
        insert("distance", records);
    }

    public void uploadTotalCaloriesBurnedRecord(List<HealthConnectStepInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectStepInfo info : list) {
            // This uses the same filter as steps, on calories. Energy.kilocalories reads
            // getCalories as kilocalories.
            if (info.getCalories() <= 0 || info.getEndTime() <= info.getStartTime()) {
                continue;
            }
            records.add(new TotalCaloriesBurnedRecord(instant(info.getStartTime()), offset(info.getStartTime()),
                    instant(info.getEndTime()), offset(info.getEndTime()), Energy.kilocalories(info.getCalories()),
                    metadata("calories_" + info.getStartTime())));
        }
        insert("calories", records);
    }

    /** One heart-rate record per day, its readings as samples. */
    public void uploadHeartRateRecord(List<HealthConnectHeartRateInfo> list) {
        // byDay groups samples by calendar string. days keeps the order in which each day is first
        // seen, because HashMap keeps no order, so records are built in input order.
        Map<String, List<HeartRateRecord.Sample>> byDay = new HashMap<>();
        List<String> days = new ArrayList<>();
        for (HealthConnectHeartRateInfo info : list) {
            // Readings with no rate or no calendar are skipped. A day whose readings are all
            // skipped gets no record.
            if (info.getRate() <= 0 || info.getCalendar() == null) {
                continue;
            }
            if (!byDay.containsKey(info.getCalendar())) {
                byDay.put(info.getCalendar(), new ArrayList<>());
                days.add(info.getCalendar());
            }
            // The value is passed to instant(), which reads it as epoch seconds.
            long seconds = RemaxCalendarUtil.dateMinuteToStampMilliSecond(info.getCalendar(), info.getTime());
            byDay.get(info.getCalendar()).add(new HeartRateRecord.Sample(instant(seconds), info.getRate()));
        }
        List<Record> records = new ArrayList<>();
        for (String day : days) {
            List<HeartRateRecord.Sample> samples = byDay.get(day);
            // Samples are sorted so the first and last give the record's span. Example: readings
            // at 08:10, 07:55 and 09:00 give a record from 07:55 to 09:00. Each day in days
            // received at least one sample, so get(0) has an element.
            Collections.sort(samples, (a, b) -> a.getTime().compareTo(b.getTime()));
            Instant start = samples.get(0).getTime();
            Instant end = samples.get(samples.size() - 1).getTime();
            // The id is per day, so uploading a day again replaces that day's record with the new
            // set of samples.
            records.add(new HeartRateRecord(start, offset(start.getEpochSecond()), end, offset(end.getEpochSecond()),
                    samples, metadata("heart_rate_" + day)));
        }
        insert("heart rate", records);
    }

    public void uploadSleepSessionRecord(List<HealthConnectSleepInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectSleepInfo info : list) {
            List<SleepSessionRecord.Stage> stages = new ArrayList<>();
            // The session starts at bedtime and ends at wake-up, widened to cover every valid
            // stage. Example: bedtime 1000, wake-up 5000 and stages 900–2000 and 2000–5200 give a
            // session from 900 to 5200.
            long start = info.getBedtime();
            long end = info.getWakeUpTime();
            for (HealthConnectSleepInfo.Stage stage : info.getStages()) {
                // Stages of zero or negative length are dropped and do not widen the session.
                if (stage.getEndTime() <= stage.getStartTime()) {
                    continue;
                }
                start = Math.min(start, stage.getStartTime());
                end = Math.max(end, stage.getEndTime());
                stages.add(new SleepSessionRecord.Stage(instant(stage.getStartTime()), instant(stage.getEndTime()), sleepStage(stage.getSleepState())));
            }
            // A night with no valid stage, or with no positive span, produces no record.
            if (stages.isEmpty() || end <= start) {
                continue;
            }
            // The id uses the widened start, so the same night with the same stages maps to the
            // same record. The title and notes are left null.
            records.add(new SleepSessionRecord(instant(start), offset(start), instant(end), offset(end),
                    metadata("sleep_" + start), null, null, stages));
        }
        insert("sleep", records);
    }

    public void uploadBloodPressureRecord(List<HealthConnectBloodPressureInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectBloodPressureInfo info : list) {
            // Health Connect takes systolic 20..200 and diastolic 10..180 mmHg.
            if (info.getBPV_H() < 20 || info.getBPV_H() > 200 || info.getBPV_L() < 10 || info.getBPV_L() > 180) {
                continue;
            }
            // Example: 210/90 is skipped and 120/80 passes. The time and the id use the same
            // seconds value, so a second reading at the same timestamp replaces the first. The
            // body position and location are fixed for every reading.
            long seconds = RemaxCalendarUtil.dateMinuteToStampMilliSecond(info.getCalendar(), info.getTime());
            records.add(new BloodPressureRecord(instant(seconds), offset(seconds), metadata("blood_pressure_" + seconds),
                    Pressure.millimetersOfMercury(info.getBPV_H()), Pressure.millimetersOfMercury(info.getBPV_L()),
                    BloodPressureRecord.BODY_POSITION_UNKNOWN, BloodPressureRecord.MEASUREMENT_LOCATION_LEFT_WRIST));
        }
        insert("blood pressure", records);
    }

    public void uploadOxygenSaturationRecord(List<HealthConnectOxygenInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectOxygenInfo info : list) {
            // Only values above 0 and at most 100 pass. Percentage receives the raw value.
            if (info.getOxygenValue() <= 0 || info.getOxygenValue() > 100) {
                continue;
            }
            long seconds = RemaxCalendarUtil.dateMinuteToStampMilliSecond(info.getCalendar(), info.getTime());
            records.add(new OxygenSaturationRecord(instant(seconds), offset(seconds), new Percentage(info.getOxygenValue()),
                    metadata("oxygen_" + seconds)));
        }
        insert("oxygen", records);
    }

    public void uploadBodyTemperatureRecord(List<HealthConnectTemperatureInfo> list) {
        List<Record> records = new ArrayList<>();
        for (HealthConnectTemperatureInfo info : list) {
            if (info.getBodyTemperature() <= 0 || info.getBodyTemperature() > 100) {
                continue;
            }
            // The time is the util's value for minute 0 of the day plus getSecondTime seconds.
            // Example: getSecondTime 3600 puts the reading 3600 seconds after that day value.
            long seconds = RemaxCalendarUtil.dateMinuteToStampMilliSecond(info.getCalendar(), 0) + info.getSecondTime();
            records.add(new BodyTemperatureRecord(instant(seconds), offset(seconds), metadata("temperature_" + seconds),
                    Temperature.celsius(info.getBodyTemperature()), BodyTemperatureMeasurementLocation.MEASUREMENT_LOCATION_WRIST));
        }
        insert("temperature", records);
    }

    /** The app's sleep types (1 deep, 2 light, 3 awake, 4 REM) as Health Connect stages. */
    private static int sleepStage(int sleepState) {
        // Any value other than 1 to 4 becomes generic sleeping.
        switch (sleepState) {
            case 1:
                return SleepSessionRecord.STAGE_TYPE_DEEP;
            case 2:
                return SleepSessionRecord.STAGE_TYPE_LIGHT;
            case 3:
                return SleepSessionRecord.STAGE_TYPE_AWAKE;
            case 4:
                return SleepSessionRecord.STAGE_TYPE_REM;
            default:
                return SleepSessionRecord.STAGE_TYPE_SLEEPING;
        }
    }

    private void insert(String what, List<Record> records) {
        // An empty list returns before run, so no io task starts and nothing is logged.
        if (records.isEmpty()) {
            return;
        }
        run("insert " + what, () -> {
            // Example: 2500 records go as batches of 1000, 1000 and 500, each awaited before the
            // next. If one batch fails, run logs it and the later batches are not sent, while
            // earlier batches stay written.
            for (int from = 0; from < records.size(); from += INSERT_BATCH) {
                // The sublist is copied, so the batch handed to the client does not depend on the
                // backing list.
                List<Record> batch = new ArrayList<>(records.subList(from, Math.min(records.size(), from + INSERT_BATCH)));
                await(c -> client().insertRecords(batch, c));
            }
            // The logged count is the total, reached only after every batch has returned.
            UteLog.i(TAG, "HealthConnect " + what + " 写入 " + records.size());
            return null;
        });
    }

    private Metadata metadata(String clientRecordId) {
        String watch = SPDao.getInstance().getLastConnectBleName();
        // The last connected watch's name becomes the device model. A missing or empty name leaves
        // the model null.
        Device device = new Device(Device.TYPE_WATCH, null, watch == null || watch.isEmpty() ? null : watch);
        // Version 1 for every write: the same data written again replaces the stored record.
        return Metadata.autoRecorded(device, clientRecordId, 1);
    }

    private static Instant instant(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds);
    }

    private static ZoneOffset offset(long epochSeconds) {
        // The offset is the phone's current zone at that instant, not necessarily the zone where
        // the data was recorded.
        return ZoneId.systemDefault().getRules().getOffset(Instant.ofEpochSecond(epochSeconds));
    }

    // ---------------------------------------------------------------- calling the client

    private interface Call<T> {
        T call() throws Exception;
    }

    /** Runs a client call on the io scheduler; a failure is only logged. */
    private void run(String what, Call<?> call) {
        // Because every Throwable is caught, the Completable always completes. The subscription is
        // not kept, so a started call cannot be cancelled.
        Completable.fromAction(() -> {
            try {
                call.call();
            } catch (Throwable e) {
                UteLog.e(TAG, "HealthConnect " + what + " failed: " + e);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private interface SuspendCall<T> {
        Object invoke(Continuation<? super T> continuation);
    }

    /** Calls a suspend function of the client and waits for its result. */
    @SuppressWarnings("unchecked")
    private static <T> T await(SuspendCall<T> call) throws Exception {
        // A suspend function either returns its value at once, or returns COROUTINE_SUSPENDED and
        // later calls resumeWith. resumeWith stores the result and opens the latch.
        final CountDownLatch done = new CountDownLatch(1);
        // The one-element array carries the value from the resuming thread to the waiting one. The
        // latch's countDown and await order the write before the read.
        final Object[] result = new Object[1];
        Continuation<T> continuation = new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
                done.countDown();
            }
        };
        Object value = call.invoke(continuation);
        // Any value other than the marker is the direct result and is returned without waiting.
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // This blocks the io thread for at most 30 seconds. After that, an
            // IllegalStateException reaches run's log, or the empty-set fallback in
            // getGrantedPermissions.
            if (!done.await(CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                throw new IllegalStateException("Health Connect did not answer");
            }
            value = result[0];
            // A failed call resumes with the failure; this throws its exception.
            ResultKt.throwOnFailure(value);
        }
        return (T) value;
    }
}
