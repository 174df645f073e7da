/*
 * Runs the home tab's watch sync and its one-off writes. doAsyncTask and doRefreshAsyncTask both
 * go through runSync, which starts an emitter-driven task on the io thread. Inside that task the
 * current platform picks either the inherited RK steps or the nadal steps defined here. The nadal
 * steps call the watch in a fixed order, check for a disconnect after each step, and report
 * progress codes before onComplete. Live readings are filtered for valid values and stored through
 * the DAO helper. The weather request is sent as plain JSON, while the phone and activation
 * uploads are signed and encrypted with MD5Sig.
 */
package com.yc.gloryfitpro.model.main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.watchface.model.RemaxWatchFaceModelImpl;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SmsReplyInfo;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.OxygenInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The home model the home tab uses. The RK sync lives in RemaxMainHomeModelRkImpl; this adds the
 * nadal-platform sync (the nadal watches keep their records themselves, so the sync pushes the
 * phone's settings to them), picks the platform for each sync, keeps live readings, and does the
 * weather and cloud calls.
 */
public class RemaxMainHomeModelImpl extends RemaxMainHomeModelRkImpl {
    /**
     * Log tag for every UteLog call in this class; it is not the class name, so filter logs by
     * this string.
     */
    private static final String TAG = "MainHomeModelImpl";

    /**
     * A sync runs on the io scheduler and reports on the main thread. Not added to a container:
     * the presenter's busy flag lets only one run at a time, and a sync that lost its screen still
     * finishes storing what it read.
     */
    private void runSync(ObservableOnSubscribe<Integer> task, DisposableObserver<Integer> disposableObserver) {
        // Observable.create passes any exception thrown by the task to the observer's onError, so
        // a failing watch call ends the sync with an error instead of a crash.
        Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    @Override
    public void doAsyncTask(DisposableObserver<Integer> disposableObserver) {
        // The platform is checked when the task runs on the io thread, not when doAsyncTask is
        // called, so a platform change in between is respected.
        runSync(emitter -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                doAsyncTaskRk(emitter);
            } else {
                doAsyncTaskNadal(emitter);
            }
        }, disposableObserver);
    }

    @Override
    public void doRefreshAsyncTask(DisposableObserver<Integer> disposableObserver) {
        // Chooses the platform the same way as doAsyncTask, but runs the shorter refresh steps.
        runSync(emitter -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                doRefreshAsyncTaskRk(emitter);
            } else {
                doRefreshAsyncTaskNadal(emitter);
            }
        }, disposableObserver);
    }

    /**
     * The notice comes from nadal watches (notify 1807); the records it announces are fetched the
     * way a pull-to-refresh fetches them.
     */
    @Override
    public void doFitnessUpdateNotifyAsyncTask(DisposableObserver<Integer> disposableObserver, int notify) {
        // notify is only logged; it does not narrow what gets fetched, so every kind of notice
        // triggers the whole refresh.
        UteLog.i(TAG, "运动数据主动上报 notify = " + notify);
        // The caller's observer receives the refresh's own progress codes and completion.
        doRefreshAsyncTask(disposableObserver);
    }

    /**
     * Full sync with a nadal watch: clock and 12/24-hour display, the user's body data, units,
     * daily goals, quick replies, SOS contact and the forecast. Progress as on RK (2 started,
     * 4 after the clock); a disconnect between steps ends it without the rest.
     */
    private void doAsyncTaskNadal(ObservableEmitter<Integer> emitter) {
        // Progress 2 goes out before the first blocking watch call, so the screen hears that the
        // sync started straight away.
        emitter.onNext(2);
        setTimeClockNadal();
        // Returning here also skips the emitter.onComplete at the end of this method; the same
        // check follows every later step.
        if (isDisconnect(emitter)) return;
        // Code 4 means the clock, the time display, the firmware version and the face parameters
        // have all been handled.
        emitter.onNext(4);
        setUserPhysicalInfoNadal();
        if (isDisconnect(emitter)) return;
        setUnitsNadal();
        if (isDisconnect(emitter)) return;
        setMotionGoalNadal();
        if (isDisconnect(emitter)) return;
        syncSmsReplyNadal();
        if (isDisconnect(emitter)) return;
        syncSosCallNadal();
        if (isDisconnect(emitter)) return;
        // Sends the forecast last saved in SPDao; the Response is ignored, so a failed send does
        // not stop the sync.
        mySetFutureWeathertoBle(SPDao.getInstance().getFutureWeatherInfo());
        if (isDisconnect(emitter)) return;
        // Reached only when every step ran and the link was still up after each one.
        emitter.onComplete();
    }

    /** Pull-to-refresh with a nadal watch: the clock and the forecast. */
    private void doRefreshAsyncTaskNadal(ObservableEmitter<Integer> emitter) {
        emitter.onNext(2);
        setTimeClockNadal();
        if (isDisconnect(emitter)) return;
        // In the refresh, code 4 follows the clock alone, because no settings are pushed.
        emitter.onNext(4);
        mySetFutureWeathertoBle(SPDao.getInstance().getFutureWeatherInfo());
        if (isDisconnect(emitter)) return;
        emitter.onComplete();
    }

    private void setTimeClockNadal() {
        // A failed result is only logged; the display format and firmware query below still run.
        Response<?> response = getUteBleConnection().setTimeClock();
        UteLog.i(TAG, "nadal 同步时间 = " + response.isSuccess());
        // 0 follows the phone: 1 is 12-hour, 2 is 24-hour.
        int timeFormat = SPDao.getInstance().getTimeFormatDisplaySp();
        // Any stored value other than 0 is sent as it is; only 0 is swapped for the phone's own
        // setting.
        if (timeFormat == 0) {
            timeFormat = RemaxTimestampUtil.getInstance().getSystemTimeHourFormat();
        }
        TimeDisplay timeDisplay = new TimeDisplay();
        timeDisplay.setTimeFormat(timeFormat);
        response = getUteBleConnection().setTimeDisplay(timeDisplay);
        UteLog.i(TAG, "nadal 时间显示格式 = " + response.isSuccess());
        // As setTimeClockRk: the firmware version and the face parameters are stored.
        Response<String> version = getUteBleConnection().queryFirmwareVersion();
        if (version.isSuccess()) {
            // Only the version is set on a fresh DeviceInfoDao, and nothing is saved when the
            // query fails, so the stored version stays as it was.
            DeviceInfoDao deviceInfoDao = new DeviceInfoDao();
            deviceInfoDao.setSystemVersion(version.getData());
            getDaoHelper().saveDeviceInfoDao(deviceInfoDao);
        }
        // A new RemaxWatchFaceModelImpl instance is created just for this query; its success is
        // only logged.
        response = new RemaxWatchFaceModelImpl().queryAndSaveWatchFaceParams();
        UteLog.i(TAG, "nadal 固件版本 = " + version.getData() + ", 表盘参数 = " + response.isSuccess());
    }

    private void setUserPhysicalInfoNadal() {
        SPDao sp = SPDao.getInstance();
        int height = sp.getPersonageHeight();
        int age = sp.getPersonageAge();
        boolean male = sp.getPersonageGender();
        UserPhysicalInfo info = new UserPhysicalInfo();
        info.setHeight(height);
        // The stored weight is cast to int, so the fraction is dropped, for example 70.9 becomes
        // 70.
        info.setWeight((int) sp.getPersonageWeight());
        info.setAge(age);
        // The SDK's gender code: 1 male, 2 female.
        info.setGender(male ? 1 : 2);
        // The step lengths are derived from height and gender: false gives the walking stride,
        // true the running stride.
        info.setWalkStepLength(RemaxTrainUtil.getStepLength(height, male, false));
        info.setRunStepLength(RemaxTrainUtil.getStepLength(height, male, true));
        // Only the age is known, so the birthday is set to 1 January of the year that lies age
        // years before the current one; for example, age 30 gives a year 30 years back.
        info.setBirthday(Calendar.getInstance().get(Calendar.YEAR) - age, 1, 1);
        Response<?> response = getUteBleConnection().setUserPhysicalInfo(info);
        UteLog.i(TAG, "nadal 用户信息 = " + response.isSuccess());
    }

    private void setUnitsNadal() {
        // Length: 0 kilometres, 1 miles. Temperature: 0 Celsius, 1 Fahrenheit.
        Response<?> response = getUteBleConnection().setLengthUnits(SPDao.getInstance().isKmType() ? 0 : 1);
        UteLog.i(TAG, "nadal 距离单位 = " + response.isSuccess());
        // The stored status is sent unchanged, so it must already use the 0 and 1 codes above.
        response = getUteBleConnection().setTemperatureUnit(SPDao.getInstance().getTemperatureUnitStatus());
        UteLog.i(TAG, "nadal 温度单位 = " + response.isSuccess());
    }

    private void setMotionGoalNadal() {
        MotionGoalConfig motionGoalConfig = new MotionGoalConfig();
        // Both type codes are fixed at 1 whatever the user chose; only the three targets come from
        // settings.
        motionGoalConfig.setGoalType(1);
        motionGoalConfig.setMotionType(1);
        motionGoalConfig.setGoalStep(SPDao.getInstance().getTodayStepsTarget());
        motionGoalConfig.setGoalCalorie(SPDao.getInstance().getTodayCaloriesTarget());
        motionGoalConfig.setGoalDistance(SPDao.getInstance().getTodayDistanceTarget());
        Response<?> response = getUteBleConnection().setMotionGoal(motionGoalConfig);
        UteLog.i(TAG, "nadal 运动目标 = " + response.isSuccess());
    }

    private void syncSmsReplyNadal() {
        // The switch is sent first, and a failure here does not stop the reply content from being
        // sent.
        Response<?> response = getUteBleConnection().setSmsReplyEnable(SPDao.getInstance().getSmsReplySwitch());
        UteLog.i(TAG, "nadal 快捷回复开关 = " + response.isSuccess());
        List<SmsReplyInfo> smsReplyInfoList = new ArrayList<>();
        // The list keeps the order the query returns; an empty table still makes the call, with an
        // empty list.
        for (SmsReplyInfoDao dao : getDaoHelper().querySmsReplyInfoDao()) {
            smsReplyInfoList.add(RemaxGsonUtil.getInstance().fromJson(dao, SmsReplyInfo.class));
        }
        response = getUteBleConnection().syncSmsReplyContent(smsReplyInfoList, null);
        UteLog.i(TAG, "nadal 快捷回复内容 = " + response.isSuccess());
    }

    /** The watch calls one SOS contact: the first stored (none: an empty list). */
    private void syncSosCallNadal() {
        List<SosCallInfoDao> stored = getDaoHelper().querySosCallInfoDao();
        List<SosCallInfo> sosCallInfoList = new ArrayList<>();
        if (!stored.isEmpty()) {
            // Only the row at index 0 is converted; any later stored contacts are not sent.
            sosCallInfoList.add(RemaxGsonUtil.getInstance().fromJson(stored.get(0), SosCallInfo.class));
        }
        Response<?> response = getUteBleConnection().syncSosCallInfo(sosCallInfoList);
        UteLog.i(TAG, "nadal SOS联系人 = " + response.isSuccess());
    }

    @Override
    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // The observer's Boolean is just this Response's isSuccess.
            Response<?> response = mySetFutureWeathertoBle(futureWeatherInfo);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Asks the cloud for the place's weather: its city code when it has one (a city from the
     * list), else its coordinates, with the names for the answer; plain JSON in the form field.
     */
    @Override
    public void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver) {
        JsonObject request = new JsonObject();
        // A null text field is sent as an empty string, so every key is always present in the
        // request.
        request.addProperty("cityid", cityInfo.getCityId() == null ? "" : cityInfo.getCityId());
        request.addProperty("lat", cityInfo.getLatitude());
        request.addProperty("lon", cityInfo.getLongitude());
        request.addProperty("district", cityInfo.getDistrictZh() == null ? "" : cityInfo.getDistrictZh());
        request.addProperty("city", cityInfo.getCityZh() == null ? "" : cityInfo.getCityZh());
        request.addProperty("country_code", cityInfo.getCountryCode() == null ? "" : cityInfo.getCountryCode());
        // The answer's wording follows the phone's language.
        request.addProperty("lang", RemaxLanguageUtils.getInstance().getPhoneLanguage());
        compositeDisposable.add(getNetServiceApi().requestWeatherFromServer(formData(request.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void sendCameraPermission(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // When nothing is connected the answer is false without any watch call, so the
            // observer cannot tell this apart from a failed send.
            if (!isConnect()) {
                return Observable.just(false);
            }
            boolean granted = SPDao.getInstance().getCameraPermissionStatus();
            boolean sent;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The RK path uses the utesdk connection, which returns a boolean directly; the
                // nadal path returns a Response whose success is taken.
                sent = getUteBleConnectionUteSdk().setCameraPermission(granted);
            } else {
                sent = getUteBleConnection().setCameraPermission(granted).isSuccess();
            }
            return Observable.just(sent);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Stored only when both values are measured (the sync's rule). */
    @Override
    public void saveTestData(BloodPressureInfo info) {
        // A zero in either value means it was not measured; a null reading is dropped as well.
        if (info == null || info.getSystolicPressure() == 0 || info.getDiastolicPressure() == 0) {
            return;
        }
        BloodPressureInfoDao dao = new BloodPressureInfoDao();
        dao.setCalendar(info.getCalendar());
        dao.setTime(info.getTime());
        dao.setBPV_H(info.getSystolicPressure());
        dao.setBPV_L(info.getDiastolicPressure());
        dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getCalendarTime()));
        getDaoHelper().saveBloodPressureInfo(dao);
    }

    /**
     * Each value goes to its own table when valid, as in the sync: stress and fatigue 1..254,
     * mood 0..254 (255 is "not measured").
     */
    @Override
    public void saveTestData(MoodPressureFatigueInfo info) {
        if (info == null) {
            return;
        }
        // One calendarTime string, built from the start date, is shared by all three rows written
        // below.
        String calendarTime = RemaxCalendarUtil.setCalendarTime(info.getStartDate());
        // The three checks are independent, for example pressure 40, mood 0 and fatigue 255 store
        // a pressure row and a mood row but no fatigue row.
        if (info.getPressureValue() > 0 && info.getPressureValue() < 255) {
            PressureInfoDao dao = new PressureInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setPressureValue(info.getPressureValue());
            dao.setPressureDes(info.getPressureDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            // The save methods take lists, so each single row is wrapped in a one-element list.
            getDaoHelper().savePressureInfo(Collections.singletonList(dao));
        }
        if (info.getMoodValue() >= 0 && info.getMoodValue() < 255) {
            MoodInfoDao dao = new MoodInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setMoodValue(info.getMoodValue());
            dao.setMoodDes(info.getMoodDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            getDaoHelper().saveMoodInfo(Collections.singletonList(dao));
        }
        if (info.getFatigueValue() > 0 && info.getFatigueValue() < 255) {
            FatigueInfoDao dao = new FatigueInfoDao();
            dao.setCalendar(info.getCalendar());
            dao.setFatigueValue(info.getFatigueValue());
            dao.setFatigueDes(info.getFatigueDes());
            dao.setTime(info.getTime());
            dao.setCalendarTime(calendarTime);
            getDaoHelper().saveFatigueInfo(Collections.singletonList(dao));
        }
    }

    @Override
    public void saveTestData(OxygenInfo info) {
        // A reading of 0 or below counts as not measured and is not stored.
        if (info == null || info.getOxygen() <= 0) {
            return;
        }
        OxygenInfoDao dao = new OxygenInfoDao();
        dao.setCalendar(info.getCalendar());
        dao.setOxygenValue(info.getOxygen());
        dao.setTime(info.getTime());
        dao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(info.getCalendarTime()));
        getDaoHelper().saveOxygenInfo(Collections.singletonList(dao));
    }

    /** As at login: the phone's details with the session token, signed and encrypted. */
    @Override
    public void uploadPhoneDeviceInfo(PhoneDeviceParentInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver) {
        // The token is read when this method runs, so the upload carries the token of the current
        // session.
        PhoneDeviceInfo request = RemaxGsonUtil.getInstance().fromJson(info, PhoneDeviceInfo.class);
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        // The request's toString output is what MD5Sig signs and encrypts, and that result becomes
        // the form field.
        String content = MD5Sig.encryptionContent(request.toString());
        compositeDisposable.add(getNetServiceApi().uploadPhoneDeviceInfo(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** The watch in use with this phone and app, signed and encrypted; no login needed. */
    @Override
    public void uploadAddActivation(AddActivationInfo info, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> disposableObserver) {
        String content = MD5Sig.encryptionContent(info.toString());
        UteLog.i(TAG, "uploadAddActivation " + new Gson().toJson(info));
        compositeDisposable.add(getNetServiceApi().uploadAddActivation(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
