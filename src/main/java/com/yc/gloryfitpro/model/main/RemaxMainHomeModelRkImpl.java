/*
 * Runs the phone-side half of a watch sync: it reads health records from the connected device,
 * turns the SDK beans into DAO rows saved through getDaoHelper(), and pushes settings kept in
 * SPDao back to the device. doAsyncTaskRk (full sync after connecting) and doRefreshAsyncTaskRk
 * (pull-to-refresh) call the private steps one after another on the caller's background thread.
 * They report progress values 2 and 4 through the emitter and stop at the first isDisconnect check
 * that returns true. EventBus events are posted after battery, watch-face and workout data are
 * stored, so listeners read rows that are already saved. getTodayStepRk and getTodaySportStepRk
 * read the stored rows back for the home screen through RxJava.
 */
package com.yc.gloryfitpro.model.main;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.bean.EventBus.EventBusBatteryInfo;
import com.yc.gloryfitpro.bean.EventBus.EventBusWatchFace;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.NowWeather;
import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.bean.TodayTargetInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.sleep.RemaxSleepUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.nadalsdk.bean.FutureWeatherConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.utesdk.bean.AlarmClockInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.bean.CyweeSleepSectionInfo;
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
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.SleepInfo;
import com.yc.utesdk.bean.SleepStateInfo;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsHeartRateInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;
import com.yc.utesdk.bean.StepRunHourInfo;
import com.yc.utesdk.bean.StepWalkHourInfo;
import com.yc.utesdk.bean.TemperatureInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.bean.WeatherDayInfo;
import com.yc.utesdk.bean.WeatherInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.utils.open.CalendarUtils;
import com.yc.utesdk.utils.open.SPUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base for the home-screen model of devices reached through getUteBleConnectionRk(); the
 * weather and target methods also use getUteBleConnection() and getUteBleConnectionUteSdk(). Every
 * device call here is made synchronously and its Response is inspected inline, so these methods
 * must run off the main thread.
 */
public abstract class RemaxMainHomeModelRkImpl extends BaseModel implements RemaxMainHomeModel {

    private final static String TAG = "MainHomeModelRkImpl";

    /**
     * Observable.defer postpones the database read until subscription, so the query runs on the io
     * scheduler rather than on the caller's thread, and the result is delivered on the Android
     * main thread. Adding the subscription to the caller's CompositeDisposable lets the caller
     * cancel it together with its other work. The list is wrapped in a Response with the fixed
     * code 100000, and an empty list is delivered as is.
     */
    @Override
    public void getTodayStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<StepNormalDayDao>>> disposableObserver) {
        compositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<List<StepNormalDayDao>>>>) () -> {
            List<StepNormalDayDao> stepNormalDayDaoList = getDaoHelper().queryNormalDayStepInfoByCal(RemaxCalendarUtil.getCalendar(), 2);
            UteLog.e(TAG,"getTodayStepRk - list = " + new Gson().toJson(stepNormalDayDaoList));
            return Observable.just(new Response<>(100000, stepNormalDayDaoList));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    /**
     * Same defer/io/main-thread pattern as getTodayStepRk, but it reads today's workout rows
     * restricted to the sport types RemaxSportUtil lists as step-counting, so the home step total
     * can include steps counted during workouts.
     */
    @Override
    public void getTodaySportStepRk(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<SportDataDao>>> disposableObserver) {
        compositeDisposable.add(Observable.defer((Callable<ObservableSource<Response<List<SportDataDao>>>>) () -> {
            List<Integer> listType = RemaxSportUtil.getSupportStepType();
            List<SportDataDao> list = getDaoHelper().querySportInfoDao(listType, RemaxCalendarUtil.getCalendar());
            UteLog.e(TAG,"首页步数 - 得到的运动数据 = " + new Gson().toJson(list));
            return Observable.just(new Response<>(100000, list));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));
    }

    /**
     * Replaces one day's stored step rows with the rows built from the given bean. The delete runs
     * unconditionally and before parsing, so a bean whose hours all have zero steps, or whose
     * calendar is empty, leaves that day with no stored rows at all. It runs synchronously on
     * whatever thread calls it.
     */
    @Override
    public void updateStepOneDayAllInfo(StepOneDayAllInfo stepOneDayAllInfo) {
        //删除对应的数据库数据
        getDaoHelper().deleteNormalDayStepInfo(stepOneDayAllInfo.getCalendar());
        List<StepNormalDayDao> stepInfoDaoList = new ArrayList<>();
        analysisStepInfo(stepInfoDaoList, stepOneDayAllInfo);
        if (stepInfoDaoList.size() > 0) {
            getDaoHelper().saveNormalDayStepInfo(stepInfoDaoList);
        }
    }

    /**
     * Full sync run once a connection is established. Progress 2 is emitted before any device work
     * and 4 after the battery is stored. Each isDisconnect(emitter) check that returns true ends
     * the method at once, which skips all later steps and the final onComplete. Device facts such
     * as firmware, watch-face parameters, battery and the mood sensor type come first, then user
     * settings, then health data, then app parameters, weather, sport lists, algorithm activation
     * and daily targets.
     */
    protected void doAsyncTaskRk(ObservableEmitter<Integer> emitter){
        emitter.onNext(2);
        queryShortcut();
        // Every early return below follows the same rule: nothing after the failed check runs,
        // including onComplete.
        if (isDisconnect(emitter)) return;
        myRequestDevicePairBt3Rk();
        UteLog.e(TAG,"连接上设备同步数据 开始同步时间 11 " );
        setTimeClockRk();

        if (isDisconnect(emitter)) return;

        getBatteryInfoRk();
        if (isDisconnect(emitter)) return;

        // Runs before queryMoodAlgorithmActiveState later in this method; both do nothing unless
        // RkSupportUtils reports mood/pressure support.
        queryMoodSensorType();

        emitter.onNext(4);
        // Posted after getBatteryInfoRk has saved the battery row, so a listener that reacts to it
        // finds the new value.
        EventBus.getDefault().post(new EventBusBatteryInfo(1));
        if (isDisconnect(emitter)) return;
        setDeviceUnitHourFormat();
        if (isDisconnect(emitter)) return;
        syncDeviceParameters();
        if (isDisconnect(emitter)) return;
        syncDeviceMonitorSetting(); //心率，压力血氧
        if (isDisconnect(emitter)) return;

        queryMoodAlgorithmActiveState();
        if (isDisconnect(emitter)) return;

        // getStepData deletes every stored step row before saving the device's rows, and only when
        // the device returned rows to save.
        getStepData();
        if (isDisconnect(emitter)) return;
        syncWorkoutData();
        // Posted after syncWorkoutData has saved workout, GPS and detail rows, so listeners can
        // reload them at once.
        EventBus.getDefault().post(new EventBusWorkout(1));
        if (isDisconnect(emitter)) return;
        getSleepData();
        if (isDisconnect(emitter)) return;
        getHeartRate();
        if (isDisconnect(emitter)) return;
        getOxygenData();
        if (isDisconnect(emitter)) return;
        getMoodPressureFatigueData();
        if (isDisconnect(emitter)) return;
        getTemperatureData();
        if (isDisconnect(emitter)) return;
        getBloodPressureData();
        if (isDisconnect(emitter)) return;
        // Sends SMS reply texts, do-not-disturb, SOS contact, contacts, find-phone and language as
        // one block; there are no disconnect checks between those sub-steps.
        setAPPParamsToDeviceRk();
        if (isDisconnect(emitter)) return;
        // The forecast comes from the copy kept in SPDao; mySetFutureWeathertoBle itself returns
        // without sending when disconnected or when the day list is empty.
        mySetFutureWeathertoBle(SPDao.getInstance().getFutureWeatherInfo());
        if (isDisconnect(emitter)) return;

        doWorkoutManage();
        // Posted after doWorkoutManage has written the supported and selected sport lists into
        // SPDao.
        EventBus.getDefault().post(new EventBusWorkout(2));

        // These two calls follow doWorkoutManage with no disconnect check before them.
        queryElbpAlgorithmActiveState();
        setTodayTargetStep();
        if (isDisconnect(emitter)) return;
        setTodayTargetCalorie();
        if (isDisconnect(emitter)) return;
        setTodayTargetDistance();
        if (isDisconnect(emitter)) return;
        // Reached only when every disconnect check above passed.
        emitter.onComplete();

    }

    /**
     * Shorter sync for a manual pull-to-refresh: time, battery, unit/hour format, health data and
     * weather. Shortcut query, Bt3 pairing, mood sensor type, device parameters, monitor settings,
     * algorithm activation, app parameters, sport lists and daily targets are not repeated here.
     * Progress and completion follow the same rules as doAsyncTaskRk.
     */
    protected void doRefreshAsyncTaskRk(ObservableEmitter<Integer> emitter){
        emitter.onNext(2);
        UteLog.e(TAG,"手动下拉刷新 " );
        setTimeClockRk();
        if (isDisconnect(emitter)) return;
        // Unlike the full sync, there is no disconnect check between the time sync and the battery
        // query here.
        getBatteryInfoRk();
        emitter.onNext(4);
        EventBus.getDefault().post(new EventBusBatteryInfo(1));
        if (isDisconnect(emitter)) return;
        setDeviceUnitHourFormat();
        if (isDisconnect(emitter)) return;

        getStepData();
        if (isDisconnect(emitter)) return;
        syncWorkoutData();
        EventBus.getDefault().post(new EventBusWorkout(1));

        if (isDisconnect(emitter)) return;
        getSleepData();
        if (isDisconnect(emitter)) return;
        getHeartRate();
        if (isDisconnect(emitter)) return;
        getOxygenData();
        if (isDisconnect(emitter)) return;
        getMoodPressureFatigueData();
        if (isDisconnect(emitter)) return;
        getTemperatureData();
        if (isDisconnect(emitter)) return;
        getBloodPressureData();
        if (isDisconnect(emitter)) return;
        // Weather is the last step; onComplete follows it without another disconnect check.
        mySetFutureWeathertoBle(SPDao.getInstance().getFutureWeatherInfo());
        emitter.onComplete();
    }

    /**
     * Only for devices that support Bt calls. The result of openDeviceBt3 is only logged. The
     * broadcast depends solely on queryDeviceBt3State succeeding, so pairing can still be
     * requested when the open call failed. The broadcast action string must match the receiver
     * registered for it elsewhere in the app.
     */
    private void myRequestDevicePairBt3Rk() {
        if (!RkSupportUtils.isSupBtCall()) {
            return;
        }

        Response<?> response0 = getUteBleConnectionRk().openDeviceBt3(true);
        UteLog.e("openDeviceBt3  response0 = " + new Gson().toJson(response0));

        Response<?> response = getUteBleConnectionRk().queryDeviceBt3State();
        UteLog.e("queryDeviceBt3State  response = " + new Gson().toJson(response));
        if (response.isSuccess()) {
            Intent intent = new Intent("start_pairing_bt3_action_gloryfitpro");
            MyApplication.getContext().sendBroadcast(intent);
        }
    }

    /**
     * Besides syncing the clock, this stores device identity and watch-face parameters. The
     * firmware response data is converted to DeviceInfoDao through RemaxGsonUtil and saved
     * whatever it contains. The watch-face query differs by platform, yet the saved
     * WatchFaceParamsDao is filled from SPUtil rather than from either response, so the row
     * reflects whatever SPUtil holds once the query returns. Integer.parseInt on the stored
     * maximum dial size throws NumberFormatException for a non-numeric string, which ends this
     * method and the sync that called it.
     */
    private void setTimeClockRk() {
        Response<?> response = getUteBleConnectionRk().syncDeviceTime();
        UteLog.i(TAG,"RK设置时间 = " + response.isSuccess());
        response = getUteBleConnectionRk().queryFirmwareVersion();
        DeviceInfoDao deviceInfoDao = RemaxGsonUtil.getInstance().fromJson(response.getData(), DeviceInfoDao.class);
        UteLog.e(TAG,"getDeviceInfo  DeviceInfoDao = " + new Gson().toJson(deviceInfoDao));
        getDaoHelper().saveDeviceInfoDao(deviceInfoDao);

        // Only logged; a failed watch-face query does not stop the DAO below from being built from
        // SPUtil.
        boolean isSendSuc;
        //获取表盘的分辨率
        if (DevicePlatform.getInstance().isJXRkPlatform()) {
            response = getUteBleConnectionRk().getWatchFaceParams();
            isSendSuc = response.isSuccess();
        } else {
            response = getUteBleConnectionRk().readDeviceWatchFaceConfiguration();
            isSendSuc = response.isSuccess();
        }
        UteLog.i(TAG,"RK查询表盘的分辨率，类型等参数 = " + isSendSuc);

        WatchFaceParamsDao watchFaceParamsDao = new WatchFaceParamsDao();
        watchFaceParamsDao.setWidth(SPUtil.getInstance().getResolutionWidth());
        watchFaceParamsDao.setHeight(SPUtil.getInstance().getResolutionHeight());
        int watchFaceShapeType = SPUtil.getInstance().getWatchFaceShapeType();
        // 形状类型 2 按 0 保存
        if (watchFaceShapeType == 2) {
            watchFaceShapeType = 0;
        }
        watchFaceParamsDao.setScreenType(watchFaceShapeType);
        String dialMaxDataSize = SPUtil.getInstance().getDialMaxDataSize();
        watchFaceParamsDao.setMaxFileSize(Integer.parseInt(dialMaxDataSize));
        watchFaceParamsDao.setCompatibleLevel(SPUtil.getInstance().getDialScreenCompatibleLevel());
        watchFaceParamsDao.setWatchFaceCount(SPUtil.getInstance().getMaxOnlineWatchFaceCount());
        watchFaceParamsDao.setScreenCorner(SPUtil.getInstance().getDialScreenCornerAngle());

        UteLog.i(TAG,"RK查询表盘的分辨率，watchFaceParamsDao = " + new Gson().toJson(watchFaceParamsDao));

        getDaoHelper().saveWatchFaceParamsDao(watchFaceParamsDao);
        // Posted after the save so watch-face listeners read the new parameters.
        EventBus.getDefault().post(new EventBusWatchFace(1));



        // Only when DeviceMode.isHasFunction_5(2048) is true; the reply is only logged here.
        if (DeviceMode.isHasFunction_5(2048)) {
            response = getUteBleConnectionRk().queryDeviceRemindDisplay();
            UteLog.i(TAG,"RK queryDeviceRemindDisplay = " + response.isSuccess());
        }
    }



    /**
     * Converts the battery response data through RemaxGsonUtil and saves the result without
     * checking isSuccess, so whatever the conversion yields from a failed query is what gets
     * stored.
     */
    private void getBatteryInfoRk() {
        Response<?> response = getUteBleConnectionRk().queryDeviceBattery();
        BatteryInfoDao batteryInfoDao = RemaxGsonUtil.getInstance().fromJson(response.getData(), BatteryInfoDao.class);
        UteLog.e(TAG,"getBatteryInfo  DeviceInfoDao = " + new Gson().toJson(batteryInfoDao));
        getDaoHelper().saveBatteryInfoDao(batteryInfoDao);
    }

    /**
     * Looks up the mood/pressure/fatigue sensor only while SPDao has none stored, so after a value
     * is saved later syncs skip the query. A successful reply with data is stored as returned.
     * Error code 408 stores a default with all three interface switches set to 1. Any other
     * failure stores nothing, so the next sync asks again.
     */
    private void queryMoodSensorType() {
        if (RkSupportUtils.isSupMoodPressureFun()) {
            if (!SPDao.getInstance().isHasMoodSensor()) {
                Response<?> response = getUteBleConnectionRk().queryMoodSensorType();
                UteLog.e(TAG,"queryMoodSensorType  判断设备是否支持情绪压力疲劳 = " + new Gson().toJson(response));
                if (response.isSuccess()) {
                    if (null != response.getData()) {
                        MoodSensorInterfaceInfo moodSensorInterfaceInfo = (MoodSensorInterfaceInfo) response.getData();
                        SPDao.getInstance().setMoodSensor(moodSensorInterfaceInfo);
                    }
                }
                if (response.getErrorCode() == 408) {
                    MoodSensorInterfaceInfo moodSensorInterfaceInfo = new MoodSensorInterfaceInfo();
                    moodSensorInterfaceInfo.setMoodInterfaceSwitch(1);
                    moodSensorInterfaceInfo.setFatigueInterfaceSwitch(1);
                    moodSensorInterfaceInfo.setPressureInterfaceSwitch(1);
                    SPDao.getInstance().setMoodSensor(moodSensorInterfaceInfo);
                }
            }
        }
    }

    /**
     * Reads the mood/pressure algorithm state and activates the algorithm when needed. The reply
     * data is cast to int; a status of 0x6b takes the else branch and only logs, while any other
     * value calls activeMoodAlgorithm, whose reply is only logged.
     */
    private void queryMoodAlgorithmActiveState() {
        if (!RkSupportUtils.isSupMoodPressureFun()) {
            return;
        }
        Response<?> moodAlgorithmResponse = getUteBleConnectionRk().queryMoodAlgorithmActiveState();
        UteLog.d(TAG, "情绪压力算法状态 = " + moodAlgorithmResponse.getData());
        // A failed query carries no state, so activation waits for the next sync.
        if (!moodAlgorithmResponse.isSuccess()) {
            return;
        }
        int status = (int) moodAlgorithmResponse.getData();
        if(status != 0x6b){
            moodAlgorithmResponse = getUteBleConnectionRk().activeMoodAlgorithm();

            UteLog.d(TAG, "情绪压力算法激活 = " + moodAlgorithmResponse.getData());
        }else {
            UteLog.d(TAG, "情绪压力算法已经激活");
        }
    }

    /**
     * Only for devices with El Bp support. A successful query whose data casts to false triggers
     * activeElbsAlgorithm; true, or a failed query, sends nothing more. The activation reply is
     * only logged.
     */
    private void queryElbpAlgorithmActiveState() {
        if(!RkSupportUtils.isSupElBp()){
            return;
        }
        Response<?> elbsStateResponse = getUteBleConnectionRk().queryElbsAlgorithmActiveState();
        UteLog.d(TAG, "恒爱血压 激活状态返回 " + new Gson().toJson(elbsStateResponse));

        if(elbsStateResponse.isSuccess()){
            if(!(boolean)elbsStateResponse.getData()) {
                Response<?> elbsActiveStateResponse = getUteBleConnectionRk().activeElbsAlgorithm();
                UteLog.d(TAG, "恒爱血压 算法激活 - 返回 " + new Gson().toJson(elbsActiveStateResponse));
            }
        }
    }

    /**
     * Builds the body profile and display parameters from SPDao and sends them in one call; the
     * reply is only logged. Booleans become 1 for true and 0 for false.
     */
    private void syncDeviceParameters() {
        DeviceParametersInfo deviceParametersInfo = new DeviceParametersInfo();
        deviceParametersInfo.setBodyGender(SPDao.getInstance().getPersonageGender()?1:0);
        deviceParametersInfo.setBodyAge(SPDao.getInstance().getPersonageAge());
        deviceParametersInfo.setBodyHeight(SPDao.getInstance().getPersonageHeight());
        deviceParametersInfo.setBodyWeight(SPDao.getInstance().getPersonageWeight());
        // Inverts the stored temperature unit: status 0 is sent as 1, and any other status is sent
        // as 0.
        int temparture = SPDao.getInstance().getTemperatureUnitStatus()==0?1:0;
        deviceParametersInfo.setCelsiusFahrenheitValue(temparture);
        deviceParametersInfo.setRaiseHandBrightScreenSwitch(SPDao.getInstance().getRaiseHandBrightScreenSwitch()?1:0);
        deviceParametersInfo.setOffScreenTime(SPDao.getInstance().getScreenLightTime());
        Response<?> response = getUteBleConnectionRk().syncDeviceParameters(deviceParametersInfo);
        UteLog.e(TAG,"syncDeviceParameters  response = " + new Gson().toJson(response));
    }

    /**
     * Oxygen and pressure schedules are sent only when RkSupportUtils reports the matching setting
     * support, each with its own stored switch and test period. The 24-hour heart-rate switch is
     * always sent. The open and time locals are reused across the three blocks, and each block
     * overwrites them before its own call.
     */
    private void syncDeviceMonitorSetting() {
        boolean open = false;
        int time = 0;
        if (RkSupportUtils.isSupOxygenSetting()) {
            open = SPDao.getInstance().getOxygenAutoSwitch();
            time = SPDao.getInstance().getOxygenTestCircleValue();
            Response<?> response = getUteBleConnectionRk().oxygenAutomaticTest(open,time);
            UteLog.i(TAG,"同步设置血氧开关 = " + new Gson().toJson(response));
        }

        if (RkSupportUtils.isSupPressureSetting()) {
            open = SPDao.getInstance().getPressureAutoSwitch();
            time = SPDao.getInstance().getPressureTestCircleValue();
            Response<?> response = getUteBleConnectionRk().moodPressureFatigueAutoTest(open,time);
            UteLog.i(TAG,"同步设置压力开关 = " + new Gson().toJson(response));
        }

        open = SPDao.getInstance().getRate24HourSwitch();
        Response<?> response = getUteBleConnectionRk().autoTestHeartRate(open);
        UteLog.i(TAG,"同步设置心率开关 = " + new Gson().toJson(response));
    }

    /**
     * The distance unit comes from SPDao.isKmType. For the hour format, a stored value of 0 means
     * the system setting is used instead. Then 1 maps to device value 0 and anything else maps to
     * 1. Example: stored 0 with a system value of 1 sends 0; a stored 2 sends 1.
     */
    private void setDeviceUnitHourFormat() {
        UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
        unitHourFormatInfo.setDeviceUnit(SPDao.getInstance().isKmType() ? 1 : 0); //距离单位（千米或英里）设置0=mi,1=km
        int themeValue = SPDao.getInstance().getTimeFormatDisplaySp();
        int systemTimeHourFormat = themeValue;
        if (themeValue == 0) {
            systemTimeHourFormat = RemaxTimestampUtil.getInstance().getSystemTimeHourFormat();
        }
        int sysHour = systemTimeHourFormat == 1 ? 0 : 1; //设置设备小时制（12小时或24小时）设置0=12小时制,1=24小时制
        unitHourFormatInfo.setDeviceHourFormat(sysHour);
        Response<?> response = getUteBleConnectionRk().setDeviceUnitHourFormat(unitHourFormatInfo);
        UteLog.e(TAG,"setDeviceUnitHourFormat  DeviceInfoDao = " + new Gson().toJson(response));
    }

    /**
     * The stored do-not-disturb row is read without a null check, so the DAO must return a row.
     * All-day mode is sent as switch 1 with a 00:00 to 00:00 window. Otherwise the timing flag and
     * the stored from/to hours and minutes are sent unchanged.
     */
    private void doNotDisturb() {
        DoNotDisturbInfoDao doNotDisturbInfoDao = getDaoHelper().queryDoNotDisturbInfoDao();
        DoNotDisturbInfo doNotDisturbInfo = new DoNotDisturbInfo();
        if (doNotDisturbInfoDao.getAllDayEnable()) {
            doNotDisturbInfo.setDisturbTimeSwitch(1);
            doNotDisturbInfo.setFromTimeHour(0);
            doNotDisturbInfo.setFromTimeMinute(0);
            doNotDisturbInfo.setToTimeHour(0);
            doNotDisturbInfo.setToTimeMinute(0);
        } else {
            doNotDisturbInfo.setDisturbTimeSwitch(doNotDisturbInfoDao.getTimingEnable() ? 1 : 0);
            doNotDisturbInfo.setFromTimeHour(doNotDisturbInfoDao.getFromTimeHour());
            doNotDisturbInfo.setFromTimeMinute(doNotDisturbInfoDao.getFromTimeMinute());
            doNotDisturbInfo.setToTimeHour(doNotDisturbInfoDao.getToTimeHour());
            doNotDisturbInfo.setToTimeMinute(doNotDisturbInfoDao.getToTimeMinute());
        }

        Response<?> response = getUteBleConnectionRk().doNotDisturb(doNotDisturbInfo);
        UteLog.e(TAG,"doNotDisturb  response = " + new Gson().toJson(response));
    }

    /**
     * At most one SOS contact is sent: only the first stored row is copied, with name and phone.
     * An empty table sends an empty list, so the device receives a list even when none is stored.
     */
    private void syncSosCallContacts() {
        List<SosCallInfoDao> sosCallInfoDaoList = getDaoHelper().querySosCallInfoDao();
        List<SosCallInfo> sosCallInfoList = new ArrayList<>();
        List<SosCallInfoDao> list = new ArrayList<>();
        if (!sosCallInfoDaoList.isEmpty()) {
            list.add(sosCallInfoDaoList.get(0));
        }
        for (SosCallInfoDao sosCallInfoDao : list) {
            SosCallInfo sosCallInfo = new SosCallInfo();
            sosCallInfo.setName(sosCallInfoDao.getName());
            sosCallInfo.setPhone(sosCallInfoDao.getPhone());
            sosCallInfoList.add(sosCallInfo);
        }

        Response<?> response = getUteBleConnectionRk().syncSosCallContacts(sosCallInfoList);
        UteLog.e(TAG,"syncSosCallContacts  response = " + new Gson().toJson(response));
    }

    /**
     * Sends every stored contact with name and phone in the DAO's order. The photo list passed
     * alongside is always null. The reply is only logged.
     */
    public void syncContactsInfoToDevice() {
        List<ContactsInfoDao> contactsInfoDaoAllList = getDaoHelper().queryContactsInfoDao();
        List<ContactsInfo> contactsInfoList = new ArrayList<>();
        List<ContactsInfo> contactsPhotoList = null;
        for (ContactsInfoDao contactsInfoDao : contactsInfoDaoAllList) {
            ContactsInfo contactsInfo = new ContactsInfo();
            contactsInfo.setName(contactsInfoDao.getName());
            contactsInfo.setPhone(contactsInfoDao.getPhone());
            contactsInfoList.add(contactsInfo);
        }

        Response<?> response = getUteBleConnectionRk().syncContactsToDevice(contactsInfoList, contactsPhotoList);
        UteLog.e(TAG,"syncContactsToDevice  response = " + new Gson().toJson(response));
    }

    /**
     * Sends the find-phone switch kept in SPDao; the reply is only logged.
     */
    public void openDeviceFindPhone() {
        boolean isOpen = SPDao.getInstance().getFindPhoneSwitch();
        Response<?> response = getUteBleConnectionRk().openDeviceFindPhone(isOpen);
        UteLog.e(TAG,"openDeviceFindPhone  response = " + new Gson().toJson(response));
    }

    /**
     * A successful language query refreshes the cached current language and the supported-language
     * list in SPDao. A failed query keeps whatever was cached before. The language sent is the
     * cached one, and a cached 0 is replaced by RemaxLanguageUtils' type for the phone's system
     * language. Example: if the device reports 0 as its current language, the phone's language is
     * sent.
     */
    public void setDeviceLanguage() {
        //查询设备支持的语言类型
        Response<?> response = getUteBleConnectionRk().queryDeviceCurrentLanguage();
        if (response.isSuccess()) {
            RkDeviceLanguageInfo rkDeviceLanguageInfo = (RkDeviceLanguageInfo) response.getData();
            List<Integer> supportList = rkDeviceLanguageInfo.getDeviceLanguageList();
            int languageType = rkDeviceLanguageInfo.getCurrentLanguageType();
            SPDao.getInstance().setDeviceLanguageSp(languageType);
            SPDao.getInstance().setDeviceSupportLanguageList(supportList);
        }
        UteLog.i("queryDeviceCurrentLanguage response = " + new Gson().toJson(response));
        //发送语言
        int languageType = SPDao.getInstance().getDeviceLanguageSp();
        if (languageType == 0) {
            languageType = RemaxLanguageUtils.getInstance().systemLanguageType();
        }
        response = getUteBleConnectionRk().setDeviceLanguage(languageType);
        UteLog.i("setDeviceLanguage response = " + new Gson().toJson(response));
    }

    /**
     * Sends the alarms returned by queryAlarmDao(1). Devices for which
     * DeviceMode.isHasFunction_8(8192) is true receive labelled alarms that also carry the alarm
     * name, a timestamp taken as each entry is built, shake level 3 and label type 0. Other
     * devices receive only id, on/off, hour, minute and cycle. An empty table sends an empty list.
     */
    public void setDeviceAlarmClock() {
        List<AlarmDao> alarmDaoList = getDaoHelper().queryAlarmDao(1);
        Response<?> response;
        if (DeviceMode.isHasFunction_8(8192)) {
            List<LabelAlarmClockInfo> labelAlarmClockInfos = new ArrayList<>();
            for (int i = 0; i < alarmDaoList.size(); i++) {
                AlarmDao alarmDao = alarmDaoList.get(i);
                LabelAlarmClockInfo labelAlarmClockInfo = new LabelAlarmClockInfo();
                labelAlarmClockInfo.setAlarmId(alarmDao.getIndex());
                labelAlarmClockInfo.setAlarmStatus(alarmDao.getEnable() ? 1 : 0);
                labelAlarmClockInfo.setAlarmHour(alarmDao.getHour());
                labelAlarmClockInfo.setAlarmMinute(alarmDao.getMinute());
                labelAlarmClockInfo.setAlarmCycle(alarmDao.getCycle());
                labelAlarmClockInfo.setAlarmDescription(alarmDao.getName());
                labelAlarmClockInfo.setAlarmTimeStamp(CalendarUtils.getTimeStamp());
                labelAlarmClockInfo.setShakeLevel(3);
                if (DeviceMode.isHasFunction_8(8192)) {
                    labelAlarmClockInfo.setAlarmLabelType(0);
                }
                labelAlarmClockInfos.add(labelAlarmClockInfo);
            }
            UteLog.e("list = " + new Gson().toJson(alarmDaoList));
            UteLog.e("labelAlarmClockInfos = " + new Gson().toJson(labelAlarmClockInfos));
            response = getUteBleConnectionRk().setDeviceLabelAlarmClock(labelAlarmClockInfos);
        } else {
            List<AlarmClockInfo> alarmClockInfos = new ArrayList<>();
            for (int i = 0; i < alarmDaoList.size(); i++) {
                AlarmDao alarmDao = alarmDaoList.get(i);
                AlarmClockInfo alarmClockInfo = new AlarmClockInfo();
                alarmClockInfo.setAlarmId(alarmDao.getIndex());
                alarmClockInfo.setAlarmStatus(alarmDao.getEnable() ? 1 : 0);
                alarmClockInfo.setAlarmHour(alarmDao.getHour());
                alarmClockInfo.setAlarmMinute(alarmDao.getMinute());
                alarmClockInfo.setAlarmCycle(alarmDao.getCycle());
                alarmClockInfos.add(alarmClockInfo);
            }
            UteLog.e("list = " + new Gson().toJson(alarmDaoList));
            UteLog.e("alarmClockInfos = " + new Gson().toJson(alarmClockInfos));
            response = getUteBleConnectionRk().setDeviceAlarmClock(alarmClockInfos);
        }
        UteLog.e("setDeviceAlarmClock response = " + new Gson().toJson(response));
    }

    /**
     * 发送未来天气预报
     *
     * @param futureWeatherInfo
     */
    public Response<?> mySetFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo) {
        Response<?> response = new Response<>(100000);
        if (!isConnect()) return response;
        List<DayWeather> weatherList = futureWeatherInfo.getDayWeatherList();
        if(weatherList.size()==0) return response;

        if (DevicePlatform.getInstance().isRKPlatform()) {
            if (DeviceMode.isHasFunction_1(8192)
                    || DeviceMode.isHasFunction_1(2)
                    || DeviceMode.isHasFunction_6(128)
                    || DeviceMode.isHasFunction_8(256)) {

                NowWeather nowWeather = futureWeatherInfo.getNowWeather();

                List<DayWeather> dayWeatherList = futureWeatherInfo.getDayWeatherList();
                // When DeviceMode.isHasFunction_8(256) is true, the variable-length WeatherInfo is
                // used; otherwise the fixed-slot SevenDayWeatherInfo.
                if (DeviceMode.isHasFunction_8(256)) {
                    WeatherInfo mWeatherInfo = new WeatherInfo();
                    mWeatherInfo.setCityName(nowWeather.getCityName());
                    mWeatherInfo.setTodayWeatherCode(nowWeather.getPhenomenon());
                    mWeatherInfo.setTodayTmpCurrent(nowWeather.getCurrentTemperature());
                    mWeatherInfo.setTodayTmpMax(nowWeather.getHighest());
                    mWeatherInfo.setTodayTmpMin(nowWeather.getLowest());

                    mWeatherInfo.setTodayPm25(nowWeather.getPm25());
                    mWeatherInfo.setTodayAqi(nowWeather.getAqi());


                    List<WeatherDayInfo> dayInfoList = new ArrayList<>();
                    // The loop starts at index 1, so entry 0 is not sent as a day; today's values
                    // come from NowWeather. The day's single humidity and UV values fill both the
                    // daytime and nighttime fields.
                    for(int i = 1;i < dayWeatherList.size();i++){
                        DayWeather dayWeather = dayWeatherList.get(i);
                        WeatherDayInfo weatherDayInfo = new WeatherDayInfo();
                        weatherDayInfo.setWeatherCode(dayWeather.getPhenomenon());
                        weatherDayInfo.setTemperatureMax(dayWeather.getHighestTemperature());
                        weatherDayInfo.setTemperatureMin(dayWeather.getLowestTemperature());
                        weatherDayInfo.setDayHumDaytime(dayWeather.getHum());
                        weatherDayInfo.setDayHumNighttime(dayWeather.getHum());
                        weatherDayInfo.setDayUvDaytime(dayWeather.getUv());
                        weatherDayInfo.setDayUvNighttime(dayWeather.getUv());
                        dayInfoList.add(weatherDayInfo);
                    }
                    mWeatherInfo.setWeatherDayInfoList(dayInfoList);



                    UteLog.e("setDeviceWeather mWeatherInfo  =" + new Gson().toJson(mWeatherInfo));
                    response = getUteBleConnectionRk().setDeviceWeather(mWeatherInfo);
                } else {
                    SevenDayWeatherInfo mSevenDayWeatherInfo = new SevenDayWeatherInfo();
                    mSevenDayWeatherInfo.setCityName(nowWeather.getCityName());
                    mSevenDayWeatherInfo.setTodayTmpCurrent(nowWeather.getCurrentTemperature());
                    mSevenDayWeatherInfo.setTodayPm25(nowWeather.getPm25());
                    mSevenDayWeatherInfo.setTodayAqi(nowWeather.getAqi());
                    // Humidity and UV for today are set only when DeviceMode.isHasFunction_6(2048)
                    // is true; otherwise those fields keep their defaults.
                    if (DeviceMode.isHasFunction_6(2048)) {
                        mSevenDayWeatherInfo.setHum(nowWeather.getHum());
                        mSevenDayWeatherInfo.setUv(nowWeather.getUv());
                    }
                    mSevenDayWeatherInfo.setTodayWeatherCode(nowWeather.getPhenomenon());
                    mSevenDayWeatherInfo.setTodayTmpMax(nowWeather.getHighest());
                    mSevenDayWeatherInfo.setTodayTmpMin(nowWeather.getLowest());
                    // Indexes 1 to 6 fill the second to seventh day slots, and later entries are
                    // ignored. Example: a 5-entry list fills the second to fifth day slots and
                    // leaves the sixth and seventh at their defaults.
                    for (int i = 1; i < dayWeatherList.size(); i++) {
                        DayWeather dayWeather = dayWeatherList.get(i);
                        if (i == 1) {
                            mSevenDayWeatherInfo.setSecondDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setSecondDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setSecondDayTmpMin(dayWeather.getLowestTemperature());
                        } else if (i == 2) {
                            mSevenDayWeatherInfo.setThirdDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setThirdDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setThirdDayTmpMin(dayWeather.getLowestTemperature());
                        } else if (i == 3) {
                            mSevenDayWeatherInfo.setFourthDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setFourthDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setFourthDayTmpMin(dayWeather.getLowestTemperature());
                        } else if (i == 4) {
                            mSevenDayWeatherInfo.setFifthDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setFifthDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setFifthDayTmpMin(dayWeather.getLowestTemperature());
                        } else if (i == 5) {
                            mSevenDayWeatherInfo.setSixthDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setSixthDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setSixthDayTmpMin(dayWeather.getLowestTemperature());
                        } else if (i == 6) {
                            mSevenDayWeatherInfo.setSeventhDayWeatherCode(dayWeather.getPhenomenon());
                            mSevenDayWeatherInfo.setSeventhDayTmpMax(dayWeather.getHighestTemperature());
                            mSevenDayWeatherInfo.setSeventhDayTmpMin(dayWeather.getLowestTemperature());
                        }
                    }


                    UteLog.e("setDeviceWeather mSevenDayWeatherInfo  =" + new Gson().toJson(mSevenDayWeatherInfo));
                    response = getUteBleConnectionRk().setDeviceWeather(mSevenDayWeatherInfo);

                }
            }
        } else {
            // Writes the user's temperature unit into the caller's NowWeather object before it is
            // converted to TodayWeatherConfig, so the caller's object is changed too.
            futureWeatherInfo.getNowWeather().setUnit(SPDao.getInstance().getTemperatureUnitStatus());
            TodayWeatherConfig todayWeatherConfig = RemaxGsonUtil.getInstance().fromJson(futureWeatherInfo.getNowWeather(), TodayWeatherConfig.class);
            getUteBleConnection().setTodayWeather(todayWeatherConfig);
            UteLog.e("setTodayWeather  =" + new Gson().toJson(todayWeatherConfig));

            List<FutureWeatherConfig.DayWeather> dayWeatherList = new ArrayList<>();
            // Unlike the RK branch, every day from index 0 is converted, and hourly data and the
            // publish time are sent too.
            for (DayWeather dayWeather : futureWeatherInfo.getDayWeatherList()) {
                FutureWeatherConfig.DayWeather dayWeatherConfig = RemaxGsonUtil.getInstance().fromJson(dayWeather, FutureWeatherConfig.DayWeather.class);
                dayWeatherList.add(dayWeatherConfig);
            }

            FutureWeatherConfig futureWeatherConfig = new FutureWeatherConfig();
            futureWeatherConfig.setDayWeatherList(dayWeatherList);
            futureWeatherConfig.setHourWeatherList(futureWeatherInfo.getHourWeatherList());
            futureWeatherConfig.setWeatherUpdateTimeStamp(futureWeatherInfo.getNowWeather().getPublishTime());
            response = getUteBleConnection().setFutureWeather(futureWeatherConfig);
            UteLog.e("setFutureWeather  =" + new Gson().toJson(futureWeatherConfig));
        }
        return response;
    }

    private void getStepData() {
        // The stored step rows are replaced only when the device answers with rows to write, so a
        // failed or empty query keeps them.
        Response<?> response = getUteBleConnectionRk().queryAllStep();

        UteLog.e(TAG,"getStepData  StepOneDayAllInfo = " + new Gson().toJson(response));
        List<StepNormalDayDao> stepInfoDaoList = new ArrayList<>();
        // Unchecked cast of the reply data; a failed query is expected to yield null or an empty
        // list here, and either leaves the stored rows alone.
        List<StepOneDayAllInfo> stepInfoDayList = (List<StepOneDayAllInfo>) response.getData();
        if (null != stepInfoDayList && stepInfoDayList.size() > 0) {
            for (int i = 0; i < stepInfoDayList.size(); i++) {
                StepOneDayAllInfo stepOneDayAllInfo = stepInfoDayList.get(i);
                analysisStepInfo(stepInfoDaoList, stepOneDayAllInfo);
            }
            if (stepInfoDaoList.size() > 0) {
                // deleteAllStepinfo clears every stored step row, not only the days in this reply.
                // Afterwards the table holds just the nonzero hours of the days the device
                // returned. Example: a reply covering two days leaves only those two days' rows.
                getDaoHelper().deleteAllStepinfo();
                getDaoHelper().saveNormalDayStepInfo(stepInfoDaoList);
            }
        }
    }

    /**
     * Appends one row per hour record with a positive step count to the caller's list; records
     * with zero or negative steps are dropped. A day with an empty calendar is logged and adds
     * nothing. Run hours are stored with type 1 and walk hours with type 0. Time and offset both
     * take the start time, and calendarTime combines the day with that start. Distance is
     * multiplied by 1000 and truncated: 1.2345 becomes 1234.
     */
    private void analysisStepInfo(List<StepNormalDayDao> normalDayList, StepOneDayAllInfo stepOneDayAllInfo) {
        String calendar = stepOneDayAllInfo.getCalendar();
        if(TextUtils.isEmpty(calendar)) {
            UteLog.e("出现步数日期为空 = " + new Gson().toJson(stepOneDayAllInfo));
            return;
        }
        if (stepOneDayAllInfo.getStepRunHourArrayInfo() != null) {
            List<StepRunHourInfo> stepRunHourInfoList = stepOneDayAllInfo.getStepRunHourArrayInfo();
            for (StepRunHourInfo stepRunHourInfo : stepRunHourInfoList) {
                if (stepRunHourInfo.getRunSteps() <= 0) {
                    continue;
                }
                StepNormalDayDao stepNormalDayDao = new StepNormalDayDao();
                stepNormalDayDao.setCalendar(calendar);
                stepNormalDayDao.setCalendarTime(RemaxCalendarUtil.setCalendarTimeStep(calendar, stepRunHourInfo.getStartRunTime()));
                stepNormalDayDao.setTime(stepRunHourInfo.getStartRunTime());
                stepNormalDayDao.setOffset(stepRunHourInfo.getStartRunTime());
                stepNormalDayDao.setEndTime(stepRunHourInfo.getEndRunTime());
                stepNormalDayDao.setStep(stepRunHourInfo.getRunSteps());
                stepNormalDayDao.setCalories(stepRunHourInfo.getRunCalorie());
                stepNormalDayDao.setDistance((int) (stepRunHourInfo.getRunDistance() * 1000));
                stepNormalDayDao.setType(1);
                normalDayList.add(stepNormalDayDao);
            }
        }
        if (stepOneDayAllInfo.getStepWalkHourArrayInfo() != null) {
            List<StepWalkHourInfo> stepWalkHourInfoList = stepOneDayAllInfo.getStepWalkHourArrayInfo();
            for (StepWalkHourInfo stepWalkHourInfo : stepWalkHourInfoList) {
                if (stepWalkHourInfo.getWalkSteps() <= 0) {
                    continue;
                }
                StepNormalDayDao stepNormalDayDao = new StepNormalDayDao();
                stepNormalDayDao.setCalendar(calendar);
                stepNormalDayDao.setCalendarTime(RemaxCalendarUtil.setCalendarTimeStep(calendar, stepWalkHourInfo.getStartWalkTime()));
                stepNormalDayDao.setTime(stepWalkHourInfo.getStartWalkTime());
                stepNormalDayDao.setOffset(stepWalkHourInfo.getStartWalkTime());
                stepNormalDayDao.setEndTime(stepWalkHourInfo.getEndWalkTime());
                stepNormalDayDao.setStep(stepWalkHourInfo.getWalkSteps());
                stepNormalDayDao.setCalories(stepWalkHourInfo.getWalkCalorie());
                stepNormalDayDao.setDistance((int) (stepWalkHourInfo.getWalkDistance() * 1000));
                stepNormalDayDao.setType(0);
                normalDayList.add(stepNormalDayDao);
            }
        }
    }

    /**
     * Sleep support is checked first, then the device kind picks the Cywee or the plain sleep
     * query. Data is saved only when the reply holds a non-empty list, and nothing is deleted
     * before saving.
     */
    private void getSleepData() {
        if (!RkSupportUtils.isSupSleepFun()) {
            return;
        }

        Response<?> response;
        List<SleepInfo> sleepInfoList;

        if (RkSupportUtils.isSupCywee()) {
            response = getUteBleConnectionRk().queryCyweeSleepList();
            UteLog.e(TAG,"赛维 睡眠数据 = " + new Gson().toJson(response));
            List<CyweeSleepTimeInfo> cyweeSleepTimeInfoList = (List<CyweeSleepTimeInfo>) response.getData();
            if (null != cyweeSleepTimeInfoList && cyweeSleepTimeInfoList.size() > 0) {
                saveCyweeSleepInfo(cyweeSleepTimeInfoList);
            }
        } else {
            response = getUteBleConnectionRk().querySleepList();
            UteLog.e(TAG,"睡眠数据 = " + new Gson().toJson(response));
            sleepInfoList = (List<SleepInfo>) response.getData();
            if (null != sleepInfoList && sleepInfoList.size() > 0) {
                saveSleepInfo(sleepInfoList);
            }
        }
    }

    /**
     * 保存赛维的睡眠信息
     * @param cyweeSleepTimeInfoList
     */
    private void saveCyweeSleepInfo(List<CyweeSleepTimeInfo> cyweeSleepTimeInfoList) {
        for (CyweeSleepTimeInfo sleepInfo : cyweeSleepTimeInfoList) {
            // 一个晚上睡眠的分段
            List<CyweeSleepSectionInfo> sleepSectionInfoList = sleepInfo.getCyweeSleepSectionInfos();
            if (sleepSectionInfoList != null) {
                for (CyweeSleepSectionInfo sectionInfo : sleepSectionInfoList) {
                    // 小于180分钟都是短睡眠
                    boolean hasShortSleep = sectionInfo.getSleepTotalTime() < 180;
                    String code = sleepInfo.getCalendar();

                    List<SleepStateInfo> sleepStateInfoList = sectionInfo.getSleepInfoList();
                    if (null != sleepStateInfoList && sleepStateInfoList.size() > 0) {
                        List<SleepInfoDao> sleepInfoDaoList = new ArrayList<>();
                        for (int i = 0; i < sleepStateInfoList.size(); i++) {
                            SleepStateInfo sleepStateInfo = sleepStateInfoList.get(i);
                            if (i == 0) {
                                sleepInfoDaoList.add(RemaxSleepUtils.convertCyweeToSave(sectionInfo.getStartTime(), true, false, sleepStateInfo, code, hasShortSleep));
                            }
                            sleepInfoDaoList.add(RemaxSleepUtils.convertCyweeToSave(sectionInfo.getStartTime(), false, false, sleepStateInfo, code, hasShortSleep));
                            if (i == sleepStateInfoList.size() - 1) {
                                sleepInfoDaoList.add(RemaxSleepUtils.convertCyweeToSave(sectionInfo.getStartTime(), false, true, sleepStateInfo, code, hasShortSleep));
                            }
                        }
                        getDaoHelper().saveSleepInfo(sleepInfoDaoList);
                    }
                }
            }
        }
    }

    /**
     * 保存睡眠的信息
     * @param sleepInfoList
     */
    private void saveSleepInfo(List<SleepInfo> sleepInfoList) {
        for (SleepInfo sleepInfo : sleepInfoList) {
            String code = sleepInfo.getCalendar();
            List<SleepStateInfo> sleepStateInfoList = sleepInfo.getSleepStateInfoList();
            if (null != sleepStateInfoList && sleepStateInfoList.size() > 0) {
                List<SleepInfoDao> sleepInfoDaoList = new ArrayList<>();
                for (int i = 0; i < sleepStateInfoList.size(); i++) {
                    SleepStateInfo sleepStateInfo = sleepStateInfoList.get(i);
                    if (i == 0) {
                        sleepInfoDaoList.add(RemaxSleepUtils.convertToSave(sleepInfo.getEndSleepTime(), true, false, sleepStateInfo, code));
                    }
                    sleepInfoDaoList.add(RemaxSleepUtils.convertToSave(sleepInfo.getEndSleepTime(), false, false, sleepStateInfo, code));
                    if (i == sleepStateInfoList.size() - 1) {
                        sleepInfoDaoList.add(RemaxSleepUtils.convertToSave(sleepInfo.getEndSleepTime(), false, true, sleepStateInfo, code));
                    }
                }
                getDaoHelper().saveSleepInfo(sleepInfoDaoList);
            }
        }
    }

    /**
     * Saves all heart-rate samples first. Then, when RkSupportUtils reports resting heart-rate
     * support, it saves a second batch that pairs resting values with heart-rate samples.
     */
    private void getHeartRate() {
        Response<?> response;
        List<HeartRateInfoDao> heartRateInfoDaoList;
        List<HeartRateInfoDao> heartRateInfoDaos;
        if(!RkSupportUtils.isSupHeartRateFun()){
            return;
        }
        response = getUteBleConnectionRk().queryHeartRateData();
        UteLog.e(TAG,"心率  HeartRateInfo = " + new Gson().toJson(response));
        heartRateInfoDaoList = new ArrayList<>();
        List<HeartRateInfo> heartRateInfoList = (List<HeartRateInfo>) response.getData();
        if (null != heartRateInfoList && heartRateInfoList.size() > 0) {
            for (HeartRateInfo heartRateInfo : heartRateInfoList) {
                HeartRateInfoDao heartRateInfoDao = new HeartRateInfoDao();
                heartRateInfoDao.setCalendar(heartRateInfo.getCalendar());
                heartRateInfoDao.setRate(heartRateInfo.getHeartRate());
                heartRateInfoDao.setTime(heartRateInfo.getTime());
                heartRateInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(heartRateInfo.getCalendarTime()));
                heartRateInfoDaoList.add(heartRateInfoDao);
            }
            getDaoHelper().saveRateInfo(heartRateInfoDaoList);
        }

        if(!RkSupportUtils.isSupRestHeartRate()) {
            return;
        }

        response = getUteBleConnectionRk().queryRestHeartRateData();
        UteLog.e(TAG,"静息心率  HeartRateInfo = " + new Gson().toJson(response));

        // 静息心率数据
        heartRateInfoDaos = new ArrayList<>();
        List<HeartRateRestInfo> restHeartRateInfoList = (List<HeartRateRestInfo>) response.getData();
        // The resting batch needs the first reply to have been a non-null list. For each resting
        // entry with a non-empty calendar, only the first heart-rate sample with the same calendar
        // is copied, with the resting value added. Example: two samples dated "A" and one resting
        // entry dated "A" add one row, copied from the first "A" sample. When nothing matches,
        // saveRateInfo still receives an empty list.
        if (heartRateInfoList != null && null != restHeartRateInfoList && restHeartRateInfoList.size() > 0) {
            for (HeartRateRestInfo restHeartRateInfo : restHeartRateInfoList) {
                if (!TextUtils.isEmpty(restHeartRateInfo.getCalendar())) {
                    for (HeartRateInfo heartRateInfo : heartRateInfoList) {
                        if (restHeartRateInfo.getCalendar().equals(heartRateInfo.getCalendar())) {
                            HeartRateInfoDao heartRateInfoDao = new HeartRateInfoDao();
                            heartRateInfoDao.setCalendar(heartRateInfo.getCalendar());
                            heartRateInfoDao.setRate(heartRateInfo.getHeartRate());
                            heartRateInfoDao.setTime(heartRateInfo.getTime());
                            heartRateInfoDao.setRestingHeartRateV3(restHeartRateInfo.getHeartRateRest());
                            heartRateInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(heartRateInfo.getCalendarTime()));
                            heartRateInfoDaos.add(heartRateInfoDao);
                            break;
                        }
                    }
                }
            }
            getDaoHelper().saveRateInfo(heartRateInfoDaos);
        }
    }

    /**
     * Copies every oxygen sample without filtering and saves them in one batch; nothing is saved
     * when the reply list is null or empty.
     */
    private void getOxygenData() {
        Response<?> response;
        List<OxygenInfoDao> oxygenInfoDaoList;
        if(!RkSupportUtils.isSupOxygenFun()){
            return;
        }
        response = getUteBleConnectionRk().queryOxygenList();
        UteLog.e(TAG,"血氧  OxygenInfo = " + new Gson().toJson(response));
        oxygenInfoDaoList = new ArrayList<>();
        List<OxygenInfo> oxygenInfoList = (List<OxygenInfo>) response.getData();
        if (null != oxygenInfoList && oxygenInfoList.size() > 0) {
            for (OxygenInfo oxygenInfo : oxygenInfoList) {
                OxygenInfoDao oxygenInfoDao = new OxygenInfoDao();
                oxygenInfoDao.setCalendar(oxygenInfo.getCalendar());
                oxygenInfoDao.setOxygenValue(oxygenInfo.getOxygen());
                oxygenInfoDao.setTime(oxygenInfo.getTime());
                oxygenInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(oxygenInfo.getCalendarTime()));
                oxygenInfoDaoList.add(oxygenInfoDao);
            }
            getDaoHelper().saveOxygenInfo(oxygenInfoDaoList);
        }
    }

    /**
     * One device record can produce up to three rows, one each for pressure, mood and fatigue,
     * each under its own range check. Each kind is saved only when it has rows. Example: a record
     * with pressure 0, mood 0 and fatigue 255 yields only a mood row.
     */
    private void getMoodPressureFatigueData() {
        Response<?> response;
        List<PressureInfoDao> pressureInfoDaoList;
        List<MoodInfoDao> moodInfoDaoList;
        List<FatigueInfoDao> fatigueInfoDaoList;
        if(!RkSupportUtils.isSupMoodPressureFun()){
            return;
        }
        response = getUteBleConnectionRk().queryMoodPressureFatigueList();
        UteLog.e(TAG,"情绪压力  MoodPressureFatigueInfo = " + new Gson().toJson(response));
        pressureInfoDaoList = new ArrayList<>();
        moodInfoDaoList = new ArrayList<>();
        fatigueInfoDaoList = new ArrayList<>();
        List<MoodPressureFatigueInfo> moodPressureFatigueInfoList = (List<MoodPressureFatigueInfo>) response.getData();
        if (null != moodPressureFatigueInfoList && moodPressureFatigueInfoList.size() > 0) {
            for (MoodPressureFatigueInfo moodPressureFatigueInfo : moodPressureFatigueInfoList) {
                // Pressure must lie in 1..254; 0 and 255 are dropped.
                if (moodPressureFatigueInfo.getPressureValue() > 0 && moodPressureFatigueInfo.getPressureValue() < 255) {
                    PressureInfoDao pressureInfoDao = new PressureInfoDao();
                    pressureInfoDao.setCalendar(moodPressureFatigueInfo.getCalendar());
                    pressureInfoDao.setPressureValue(moodPressureFatigueInfo.getPressureValue());
                    pressureInfoDao.setPressureDes(moodPressureFatigueInfo.getPressureDes());
                    pressureInfoDao.setTime(moodPressureFatigueInfo.getTime());
                    pressureInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(moodPressureFatigueInfo.getStartDate()));
                    pressureInfoDaoList.add(pressureInfoDao);
                }

                // Mood accepts 0, unlike pressure and fatigue, so its range is 0..254.
                if (moodPressureFatigueInfo.getMoodValue() >= 0 && moodPressureFatigueInfo.getMoodValue() < 255) {
                    MoodInfoDao moodInfoDao = new MoodInfoDao();
                    moodInfoDao.setCalendar(moodPressureFatigueInfo.getCalendar());
                    moodInfoDao.setMoodValue(moodPressureFatigueInfo.getMoodValue());
                    moodInfoDao.setMoodDes(moodPressureFatigueInfo.getMoodDes());
                    moodInfoDao.setTime(moodPressureFatigueInfo.getTime());
                    moodInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(moodPressureFatigueInfo.getStartDate()));
                    moodInfoDaoList.add(moodInfoDao);
                }

                // Fatigue must lie in 1..254, like pressure.
                if (moodPressureFatigueInfo.getFatigueValue() > 0 && moodPressureFatigueInfo.getFatigueValue() < 255) {
                    FatigueInfoDao fatigueInfoDao = new FatigueInfoDao();
                    fatigueInfoDao.setCalendar(moodPressureFatigueInfo.getCalendar());
                    fatigueInfoDao.setFatigueValue(moodPressureFatigueInfo.getFatigueValue());
                    fatigueInfoDao.setFatigueDes(moodPressureFatigueInfo.getFatigueDes());
                    fatigueInfoDao.setTime(moodPressureFatigueInfo.getTime());
                    fatigueInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(moodPressureFatigueInfo.getStartDate()));
                    fatigueInfoDaoList.add(fatigueInfoDao);
                }
            }
            if (pressureInfoDaoList.size() > 0) {
                getDaoHelper().savePressureInfo(pressureInfoDaoList);
            }
            if (moodInfoDaoList.size() > 0) {
                getDaoHelper().saveMoodInfo(moodInfoDaoList);
            }
            if (fatigueInfoDaoList.size() > 0) {
                getDaoHelper().saveFatigueInfo(fatigueInfoDaoList);
            }

        }
    }

    /**
     * Keeps only records whose body temperature is strictly between 1 and 100. The list is saved
     * whenever the reply was non-empty, even if the filter removed every record.
     */
    private void getTemperatureData() {
        Response<?> response;
        List<TemperatureInfoDao> temperatureInfoDaoList;
        if(!RkSupportUtils.isSupTemperatureFun()){
            return;
        }

        response = getUteBleConnectionRk().queryTemperatureList();
        UteLog.e(TAG,"体温  = " + new Gson().toJson(response));
        temperatureInfoDaoList = new ArrayList<>();
        List<TemperatureInfo> temperatureInfoList = (List<TemperatureInfo>) response.getData();
        if (null != temperatureInfoList && temperatureInfoList.size() > 0) {
            for (TemperatureInfo temperatureInfo : temperatureInfoList) {
                if (temperatureInfo.getBodyTemperature() > 1 && temperatureInfo.getBodyTemperature() < 100) {
                    TemperatureInfoDao temperatureInfoDao = new TemperatureInfoDao();
                    temperatureInfoDao.setCalendar(temperatureInfo.getCalendar());
                    // Integer division turns seconds into whole minutes: 3725 seconds give time
                    // 62, while secondTime keeps 3725.
                    temperatureInfoDao.setTime(temperatureInfo.getSecondTime() / 60);
                    temperatureInfoDao.setSecondTime(temperatureInfo.getSecondTime());
                    temperatureInfoDao.setBodySurfaceTemperature(temperatureInfo.getBodySurfaceTemperature());
                    temperatureInfoDao.setBodyTemperature(temperatureInfo.getBodyTemperature());
                    temperatureInfoDao.setAmbientTemperature(temperatureInfo.getAmbientTemperature());
                    temperatureInfoDao.setType(temperatureInfo.getType());
                    temperatureInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(temperatureInfo.getCalendarTime()));
                    temperatureInfoDaoList.add(temperatureInfoDao);
                }
            }
            getDaoHelper().saveTemperatureInfo(temperatureInfoDaoList);
        }
    }

    /**
     * Keeps only readings where both systolic and diastolic values are nonzero; systolic goes to
     * BPV_H and diastolic to BPV_L. As with temperature, the batch is saved even if the filter
     * emptied it.
     */
    private void getBloodPressureData() {
        Response<?> response;
        List<BloodPressureInfoDao> bloodPressureInfoDaoList;
        if(!RkSupportUtils.isSupBpFun()){
            return;
        }

        response = getUteBleConnectionRk().queryBloodPressureList();
        UteLog.e(TAG,"血压  = " + new Gson().toJson(response));
        bloodPressureInfoDaoList = new ArrayList<>();
        List<BloodPressureInfo> bloodPressureInfoList = (List<BloodPressureInfo>) response.getData();
        if (null != bloodPressureInfoList && bloodPressureInfoList.size() > 0) {
            for (BloodPressureInfo bloodPressureInfo : bloodPressureInfoList) {
                if (bloodPressureInfo.getDiastolicPressure() != 0 && bloodPressureInfo.getSystolicPressure() != 0) {
                    BloodPressureInfoDao bloodPressureInfoDao = new BloodPressureInfoDao();
                    bloodPressureInfoDao.setCalendar(bloodPressureInfo.getCalendar());
                    bloodPressureInfoDao.setTime(bloodPressureInfo.getTime());
                    bloodPressureInfoDao.setBPV_H(bloodPressureInfo.getSystolicPressure());
                    bloodPressureInfoDao.setBPV_L(bloodPressureInfo.getDiastolicPressure());
                    bloodPressureInfoDao.setCalendarTime(RemaxCalendarUtil.setCalendarTime(bloodPressureInfo.getCalendarTime()));
                    bloodPressureInfoDaoList.add(bloodPressureInfoDao);
                }
            }
            getDaoHelper().saveBloodPressureInfo(bloodPressureInfoDaoList);
        }
    }

    /**
     * Pushes app-side settings to the device in a fixed order: the quick-reply switch, then the
     * reply texts, then do-not-disturb, SOS contact, contacts, find-phone and language. Every
     * reply is only logged, so one failed step does not stop the next.
     */
    private void setAPPParamsToDeviceRk() {

        boolean open = SPDao.getInstance().getSmsReplySwitch();
        Response<?> openQuickReplySms = getUteBleConnectionRk().openQuickReplySms(open);
        UteLog.i("openQuickReplySms response = " + new Gson().toJson(openQuickReplySms));


        // The device receives the stored reply rows first, followed by every fixed reply string
        // from resources. The fixed strings are appended to the list the DAO query returned.
        List<SmsReplyInfoDao> smsReplyInfoDaoList = getDaoHelper().querySmsReplyInfoDao();
        String[] stringArray = RemaxStringUtil.getInstance().getStringArray(R.array.reply_sms_fixed_content_array);
        for (String s : stringArray) {
            SmsReplyInfoDao smsReplyInfoDao = new SmsReplyInfoDao();
            smsReplyInfoDao.setContent(s);
            smsReplyInfoDaoList.add(smsReplyInfoDao);
        }


        List<ReplySmsInfo> replySmsInfoList = new ArrayList<>();
        for (SmsReplyInfoDao smsReplyInfoDao : smsReplyInfoDaoList) {
            ReplySmsInfo replySmsInfo = new ReplySmsInfo(smsReplyInfoDao.getContent());
            replySmsInfoList.add(replySmsInfo);
        }
        Response<?> syncQuickReplySmsContent = getUteBleConnectionRk().syncQuickReplySmsContent(replySmsInfoList);
        UteLog.i("syncQuickReplySmsContent response = " + new Gson().toJson(syncQuickReplySmsContent));

        doNotDisturb();
        syncSosCallContacts();
        syncContactsInfoToDevice();
        openDeviceFindPhone();
        setDeviceLanguage();
    }

    /**
     * Imports workouts from the device, skipping those already stored. A record is treated as
     * already stored when sportDataExist matches it against the stored rows of
     * queryAllSportInfoDao(2). Matched swim records come back refreshed through
     * workoutDataDaoList, and other matches are dropped. Each new record becomes a SportDataDao
     * with unsupported fields zeroed, plus GPS and per-sample detail rows from its heart-rate
     * samples. All three lists are saved together, and only when the reply had records.
     */
    private void syncWorkoutData() {
        Response<?> response;
        List<SportDataDao> workoutDataDaoList;

        response = getUteBleConnectionRk().syncMultipleSportsData();
        UteLog.i(TAG,"RK 同步多运动数据  = " + new Gson().toJson(response.getData()));
        List<SportsDataInfo> sportDataInfoList = (List<SportsDataInfo>) response.getData();
        if (null != sportDataInfoList && sportDataInfoList.size() > 0) {
            List<SportDataDao> sportDataDaoList = getDaoHelper().queryAllSportInfoDao(2);
            workoutDataDaoList = new ArrayList<>();
            List<GPSDataDao> gpsDataDaoList = new ArrayList<>();
            List<RecordDetailDataDao> recordDetailDataDaoList = new ArrayList<>();
            for (SportsDataInfo sportsDataInfo : sportDataInfoList) {
                if (sportDataExist(sportsDataInfo.getSportsMode(), sportsDataInfo, sportDataDaoList, workoutDataDaoList)){
                    continue;
                }
                SportDataDao sportDataDao = new SportDataDao();
                sportDataDao.setCalendar(sportsDataInfo.getCalendar());
                sportDataDao.setStartDate(sportsDataInfo.getStartDate());
                sportDataDao.setEndDate(sportsDataInfo.getEndDate());
                sportDataDao.setSportsType(sportsDataInfo.getSportsMode());
                sportDataDao.setStep(sportsDataInfo.getStepCount());
                sportDataDao.setDistance(sportsDataInfo.getDistance());
                sportDataDao.setCalories(sportsDataInfo.getCalories());
                sportDataDao.setHeart(sportsDataInfo.getVerHeartRate());
                sportDataDao.setMaxHeart(sportsDataInfo.getMaxHeartRate());
                sportDataDao.setMinHeart(sportsDataInfo.getMinHeartRate());
                sportDataDao.setCount(sportsDataInfo.getSportsCount());
                sportDataDao.setDuration(sportsDataInfo.getDurationTime());
                sportDataDao.setPace(RemaxSportUtil.getSecondPace(sportsDataInfo.getVerPace()));
                sportDataDao.setVerSpeed(0f);
                sportDataDao.setFrequency(0);
                // Stroke frequency is taken from the device only for swim sports; every other
                // sport keeps the 0 set just above.
                if (RemaxSportUtil.isSwimSport(sportsDataInfo.getSportsMode())) {
                    sportDataDao.setFrequency(sportsDataInfo.getSwimAverageStrokeFrequency());
                }
                sportDataDao.setStride(0);
                sportDataDao.setLongestStreak(0);
                sportDataDao.setTripped(0);
                sportDataDao.setJumpRopeFrequency(0);
                sportDataDao.setSwimType(RemaxSportUtil.convertSwimType(sportsDataInfo.getSwimType()));
                sportDataDao.setSwimPoolLength(0);
                sportDataDao.setTripTimes(sportsDataInfo.getSwimLaps());
                sportDataDao.setSwimAverageSwolf(sportsDataInfo.getSwimAverageSwolf());
                sportDataDao.setAltitude(0);
                sportDataDao.setHighestAltitude(0);
                sportDataDao.setLowestAltitude(0);
                sportDataDao.setTotalRiseHeight(0);
                sportDataDao.setTotalDropHeight(0);
                sportDataDao.setFloorsUp(0);
                sportDataDao.setFloorsDown(0);
                List<SportsHeartRateInfo> sportsHeartRateInfoList = sportsDataInfo.getHeartRateInfoList();
                if (null != sportsHeartRateInfoList && !sportsHeartRateInfoList.isEmpty()) {
                    for (int i = 0; i < sportsHeartRateInfoList.size(); i++) {
                        SportsHeartRateInfo sportsHeartRateInfo = sportsHeartRateInfoList.get(i);
                        String dateTime = sportsHeartRateInfo.getDateTime();
                        int heartRate = sportsHeartRateInfo.getHeartRate();
                        float realTimePace = sportsHeartRateInfo.getRealTimePace();
                        float realTimeSpeed = sportsHeartRateInfo.getRealTimeSpeed();

                        double latitude = sportsHeartRateInfo.getLatitude();
                        double longitude = sportsHeartRateInfo.getLongitude();
                        // A GPS row is written only when latitude or longitude is nonzero, so
                        // samples without a fix add no GPS rows.
                        if (latitude != 0 || longitude != 0) {
                            GPSDataDao gpsDataDao = new GPSDataDao();
                            // The start date is a String, so + i appends the sample index as text:
                            // start "123" with index 4 gives id "1234". Long.valueOf then needs
                            // the start date to be digits only, otherwise NumberFormatException
                            // ends the import.
                            gpsDataDao.setId(sportsDataInfo.getStartDate() + i);
                            gpsDataDao.setParentId(Long.valueOf(sportsDataInfo.getStartDate()));
                            gpsDataDao.setStartTime(dateTime);
                            gpsDataDao.setGpsLatitude(latitude);
                            gpsDataDao.setGpsLongitude(longitude);
                            gpsDataDaoList.add(gpsDataDao);
                        }

                        // Detail rows need a sample time; samples with a null dateTime add none,
                        // even when they carry a heart rate.
                        if (null != dateTime) {
                            RecordDetailDataDao recordDetailDataDao = new RecordDetailDataDao();
                            recordDetailDataDao.setId(sportsDataInfo.getStartDate() + i);
                            recordDetailDataDao.setParentId(Long.valueOf(sportsDataInfo.getStartDate()));
                            recordDetailDataDao.setTime(dateTime);
                            recordDetailDataDao.setHeartRate(heartRate);
                            recordDetailDataDao.setPace(RemaxSportUtil.getSecondPace(realTimePace));
                            recordDetailDataDao.setSpeed(RemaxSportUtil.getDecimetreSpeed(realTimeSpeed));
                            recordDetailDataDaoList.add(recordDetailDataDao);
                        }

                    }
                }
                workoutDataDaoList.add(sportDataDao);
            }
            UteLog.i(TAG,"workoutDataList=" + new Gson().toJson(workoutDataDaoList));
            getDaoHelper().saveSportData(workoutDataDaoList);
            getDaoHelper().saveGpsData(gpsDataDaoList);
            getDaoHelper().saveRecordDetail(recordDetailDataDaoList);
        }
    }

    /**
     * Returns true for the first stored row with the same sport type whose start lies within
     * 60*1000, in dateToStamp units, either side of the incoming start. Example: stored 1000000
     * and incoming 1045000 match; incoming 1070000 does not. For a swim match, the stored DAO is
     * updated in place with count, stroke frequency, swim type, laps and SWOLF and added to
     * workoutDataDaoList so the caller saves it again. A null or empty stored list returns false.
     */
    private boolean sportDataExist(int mode,SportsDataInfo sportsDataInfo,List<SportDataDao> sportDataDaoList,List<SportDataDao> workoutDataDaoList){
        boolean result = false;
        if(null != sportDataDaoList && sportDataDaoList.size() >0){
            int size = sportDataDaoList.size();
            for(int i=0 + 0;i<size;i++){
                SportDataDao sportDataDao = sportDataDaoList.get(i);
                int sportsType = sportDataDao.getSportsType();
                String startDate = sportDataDao.getStartDate();
                String dataStartDate = sportsDataInfo.getStartDate();
                long timestamp = RemaxCalendarUtil.dateToStamp(startDate);
                long datetimestamp = RemaxCalendarUtil.dateToStamp(dataStartDate);
                long diff = 60*1000;
                if(sportsType == mode && datetimestamp >= (timestamp - diff) && datetimestamp <= (timestamp + diff)){
                    UteLog.i(TAG,"运动数据已存在  type= " + sportsType + ",Date=" + dataStartDate + "," + startDate + ",timeStamp=" + datetimestamp + "," + timestamp);
                    if(RemaxSportUtil.isSwimSport(sportsType)){
                        sportDataDao.setCount(sportsDataInfo.getSportsCount());
                        sportDataDao.setFrequency(sportsDataInfo.getSwimAverageStrokeFrequency());
                        sportDataDao.setSwimType(RemaxSportUtil.convertSwimType(sportsDataInfo.getSwimType()));
                        sportDataDao.setTripTimes(sportsDataInfo.getSwimLaps());
                        sportDataDao.setSwimAverageSwolf(sportsDataInfo.getSwimAverageSwolf());
                        workoutDataDaoList.add(sportDataDao);
                    }
                    result = true;
                    break;
                }
            }

        }
        return result;
    }


    /**
     * Records which sport modes the device offers and which it shows. The list is sorted in
     * SportsModeInfo's natural order, and every mode is appended to the "all" string as "mode-".
     * Only modes with display status 1 also go into the "selected" string. Example: modes 1 shown,
     * 5 hidden and 7 shown give "1-5-7-" and "1-7-". A failed or empty reply leaves SPDao
     * unchanged.
     */
    private void doWorkoutManage() {
        //运动模式：
        Response<?> response;
        List<SportsModeInfo> sportsModeInfoList;

        response = getUteBleConnectionRk().querySportsModeList();
        UteLog.i(TAG,"queryWorkOutManageInfo " + new Gson().toJson(response));
        if (response.isSuccess()) {
            sportsModeInfoList = (List<SportsModeInfo>) response.getData();
            if (sportsModeInfoList != null && !sportsModeInfoList.isEmpty()) {
                Collections.sort(sportsModeInfoList);

                StringBuffer selectFunction = new StringBuffer();
                StringBuffer allFunction = new StringBuffer();
                for (int i = 0; i < sportsModeInfoList.size(); i++) {
                    SportsModeInfo sportsModeInfo = sportsModeInfoList.get(i);
                    int displayStatus = sportsModeInfo.getDisplayStatus();  //显示状态（0隐藏，1，显示）
                    int position = sportsModeInfo.getPosition(); //所在位置
                    int sportsMode = sportsModeInfo.getSportsMode(); //运动模式类型
                    allFunction.append(sportsMode + "-");
                    if (displayStatus == 1) {
                        selectFunction.append(sportsMode + "-");
                    }
                }
                SPDao.getInstance().setSupSport(allFunction.toString());
                SPDao.getInstance().setSelectedSport(selectFunction.toString());
                UteLog.i(TAG,"selectFunction " + selectFunction);
                UteLog.i(TAG,"allFunction " + allFunction);
            }
        }
    }

    private void queryShortcut() {
        if (DeviceMode.isHasFunction_4(65536)) {
            Response<?> response = getUteBleConnectionRk().queryDeviceShortcutSwitch();
            response = getUteBleConnectionRk().queryDeviceShortcutSwitchStatus();
        }
    }

    /**
     * Sends the step goal from SPDao with type 4, always enabled, through getUteBleConnectionRk();
     * the reply is not read.
     */
    private void setTodayTargetStep() {
        TodayTargetInfo todayTargetInfo = new TodayTargetInfo();
        todayTargetInfo.setType(4);
        todayTargetInfo.setOpen(true);
        todayTargetInfo.setTargetValue(SPDao.getInstance().getTodayStepsTarget());
        getUteBleConnectionRk().setTodayTarget(todayTargetInfo);
    }

    /**
     * The calorie goal uses type 3 and goes through getUteBleConnectionUteSdk() with the bean's
     * fields passed separately; the bean only gathers the values.
     */
    private void setTodayTargetCalorie() {
        TodayTargetInfo todayTargetInfo = new TodayTargetInfo();
        todayTargetInfo.setType(3);
        todayTargetInfo.setOpen(true);
        todayTargetInfo.setTargetValue(SPDao.getInstance().getTodayCaloriesTarget());
        getUteBleConnectionUteSdk().setTodayTarget(todayTargetInfo.getType(), todayTargetInfo.getOpen(), todayTargetInfo.getTargetValue());
    }

    /**
     * The distance goal uses type 5 through the same UteSdk call, always enabled, with the reply
     * ignored.
     */
    private void setTodayTargetDistance() {
        TodayTargetInfo todayTargetInfo = new TodayTargetInfo();
        todayTargetInfo.setType(5);
        todayTargetInfo.setOpen(true);
        todayTargetInfo.setTargetValue(SPDao.getInstance().getTodayDistanceTarget());
        getUteBleConnectionUteSdk().setTodayTarget(todayTargetInfo.getType(), todayTargetInfo.getOpen(), todayTargetInfo.getTargetValue());
    }

    private void getDeviceInfoRk() {}
}
