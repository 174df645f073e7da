package com.yc.gloryfitpro.model.upload;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.request.upload.HealthDataQueryRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadHeartRateRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadMoodRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOxygenRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSleepRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSportRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadStepsRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload presenter's data: the history kept in the database, oldest first (the presenter
 * groups consecutive records of a day), and the cloud calls of the upload. Requests are signed and
 * encrypted with MD5Sig.encryptionContent like the account calls. Replies are delivered on the io
 * thread, not the main thread: the presenter waits for some of them on its own background thread
 * and does no UI work with them.
 */
public class RemaxUploadModelImpl extends BaseModel {

    /** The workouts' track points and samples are read as the sport screens read them. */
    private final RemaxSportModelImpl sportModel = new RemaxSportModelImpl();

    /*---------------------------------- 数据库 ----------------------------------*/

    public List<StepNormalDayDao> getStepHistoryData() {
        return getDaoHelper().queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC);
    }

    public List<SleepInfoDao> getSleepHistoryData() {
        return getDaoHelper().queryAllSleepInfoDao(DaoHelper.ORDER_ASC);
    }

    public List<HeartRateInfoDao> getHeartRateHistoryData() {
        return getDaoHelper().queryAllRateInfoDao(DaoHelper.ORDER_ASC);
    }

    public List<OxygenInfoDao> getOxygenHistoryData() {
        return getDaoHelper().queryAllOxygenInfoDao(DaoHelper.ORDER_ASC);
    }

    /** Mood readings, in the presenter's common reading form (the value as pressureValue). */
    public List<PressureInfoDao> getMoodHistoryData() {
        return moodAsReadings(getDaoHelper().queryAllMoodInfoDao(DaoHelper.ORDER_ASC));
    }

    public List<PressureInfoDao> getMoodHistoryData(String calendar) {
        return moodAsReadings(getDaoHelper().queryMoodInfoByCal(calendar, DaoHelper.ORDER_ASC));
    }

    public List<PressureInfoDao> getPressureHistoryData() {
        return getDaoHelper().queryAllPressureInfoDao(DaoHelper.ORDER_ASC);
    }

    public List<PressureInfoDao> getPressureHistoryData(String calendar) {
        return getDaoHelper().queryPressureInfoByCal(calendar, DaoHelper.ORDER_ASC);
    }

    /** Fatigue readings, in the presenter's common reading form (the value as pressureValue). */
    public List<PressureInfoDao> getFatigueHistoryData() {
        return fatigueAsReadings(getDaoHelper().queryAllFatigueInfoDao(DaoHelper.ORDER_ASC));
    }

    public List<PressureInfoDao> getFatigueHistoryData(String calendar) {
        return fatigueAsReadings(getDaoHelper().queryFatigueInfoByCal(calendar, DaoHelper.ORDER_ASC));
    }

    public List<SportDataDao> getSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao(DaoHelper.ORDER_ASC);
    }

    /** The track points of the workout that started at startDate (never null). */
    public List<GPSDataDao> getSportHistoryGpsData(String startDate) {
        return sportModel.getSportHistoryGpsData(startDate);
    }

    /** The detail samples of the workout that started at startDate (never null). */
    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String startDate) {
        return sportModel.getSportHistoryRecordDetailData(startDate);
    }

    /** Mood records in the presenters' common reading form (the value as pressureValue); the download model uses it too. */
    static List<PressureInfoDao> moodAsReadings(List<MoodInfoDao> list) {
        List<PressureInfoDao> readings = new ArrayList<>();
        for (MoodInfoDao mood : list) {
            readings.add(reading(mood.getCalendar(), mood.getCalendarTime(), mood.getTime(), mood.getMoodValue()));
        }
        return readings;
    }

    static List<PressureInfoDao> fatigueAsReadings(List<FatigueInfoDao> list) {
        List<PressureInfoDao> readings = new ArrayList<>();
        for (FatigueInfoDao fatigue : list) {
            readings.add(reading(fatigue.getCalendar(), fatigue.getCalendarTime(), fatigue.getTime(), fatigue.getFatigueValue()));
        }
        return readings;
    }

    private static PressureInfoDao reading(String calendar, String calendarTime, int time, int value) {
        PressureInfoDao reading = new PressureInfoDao();
        reading.setCalendar(calendar);
        reading.setCalendarTime(calendarTime);
        reading.setTime(time);
        reading.setPressureValue(value);
        return reading;
    }

    /*---------------------------------- 云端 ----------------------------------*/

    public void getStepLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().getStepLastUpdateCalendar(formData(lastDateContent())), compositeDisposable, observer);
    }

    public void uploadStep(UploadStepsRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadStep(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void uploadSleep(UploadSleepRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadSleep(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void getHeartRateLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().getHeartRateLastUpdateCalendar(formData(lastDateContent())), compositeDisposable, observer);
    }

    public void getStsKey(GetStsKeyRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> observer) {
        send(getNetServiceApi().getStsKey(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void uploadHeartRate(UploadHeartRateRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadHeartRate(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void getOxygenLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().getOxygenLastUpdateCalendar(formData(lastDateContent())), compositeDisposable, observer);
    }

    public void uploadOxygen(UploadOxygenRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadOxygen(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void getMoodPressureFatigueLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().getMoodPressureFatigueLastUpdateCalendar(formData(lastDateContent())), compositeDisposable, observer);
    }

    public void uploadMoodPressureFatigue(UploadMoodRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadMoodPressureFatigue(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    public void getSportLastUpdateCalendar(CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().getSportLastUpdateCalendar(formData(lastDateContent())), compositeDisposable, observer);
    }

    public void uploadSport(UploadSportRequest request, CompositeDisposable compositeDisposable, DisposableObserver<BaseSportDataUploadResult> observer) {
        send(getNetServiceApi().uploadSport(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    /** The signed question "last day held" for the logged-in account and the watch last used. */
    private static String lastDateContent() {
        HealthDataQueryRequest request = accountQuery();
        String mac = SPDao.getInstance().getLastConnectBleMac();
        request.setMac(mac == null ? "" : mac.replaceAll(":", ""));
        return MD5Sig.encryptionContent(request.toString());
    }

    /** The question naming the logged-in account (appid, openid, token); the download model asks with it too. */
    static HealthDataQueryRequest accountQuery() {
        HealthDataQueryRequest request = new HealthDataQueryRequest();
        request.setAppid(RemaxLoginUtil.getAppID());
        request.setOpenid(SPDao.getInstance().getOpenID());
        request.setAccess_token(SPDao.getInstance().getAccessToken());
        return request;
    }

    /** Subscribes on the io thread; the reply stays there (see the class comment). */
    static <T> void send(Observable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> observer) {
        compositeDisposable.add(call.subscribeOn(Schedulers.io()).subscribeWith(observer));
    }
}
