/*
 * Feeds the download side of the cloud sync. Each cloud method sends a signed question through
 * RemaxUploadModelImpl.send, which subscribes on the io thread and leaves the observer there. The
 * question is the logged-in account's query, except for getStsKey, which sends the caller's
 * request. Each database method either reads a whole table oldest first or saves a list handed in
 * by the caller. Mood and fatigue travel in PressureInfoDao form, with the value in pressureValue:
 * the upload model's helpers convert them on reading, and they are copied field by field into
 * their own tables on saving. The class keeps no state of its own; the network service and
 * DaoHelper come from BaseModel.
 */
package com.yc.gloryfitpro.model.upload;

import com.google.gson.JsonObject;
import com.yc.gloryfitpro.dao.DaoHelper;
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
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import static com.yc.gloryfitpro.model.upload.RemaxUploadModelImpl.send;

/**
 * The download presenter's data: the account's history from the cloud and the database the
 * downloaded records go to. Replies are delivered on the io thread, not the main thread: the
 * presenter saves to the database and waits for OSS downloads inside them.
 */
public class RemaxDownLoadModelImpl extends BaseModel {

    /*---------------------------------- 云端 ----------------------------------*/

    public void downloadStepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> observer) {
        // Step and sleep replies arrive as a bare Gson JsonObject, so the caller reads their
        // fields by name; the other kinds have typed result classes. Every download asks with the
        // same account query, which queryContent builds anew at each call.
        send(getNetServiceApi().downloadStepData(formData(queryContent())), compositeDisposable, observer);
    }

    public void downloadSleepData(CompositeDisposable compositeDisposable, DisposableObserver<JsonObject> observer) {
        send(getNetServiceApi().downloadSleepData(formData(queryContent())), compositeDisposable, observer);
    }

    public void downloadHeartRateData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadHeartRateResult> observer) {
        send(getNetServiceApi().downloadHeartRateData(formData(queryContent())), compositeDisposable, observer);
    }

    public void downloadOxygenData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadOxygenResult> observer) {
        send(getNetServiceApi().downloadOxygenData(formData(queryContent())), compositeDisposable, observer);
    }

    public void downloadMoodData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadMoodResult> observer) {
        send(getNetServiceApi().downloadMoodData(formData(queryContent())), compositeDisposable, observer);
    }

    public void downloadSportData(CompositeDisposable compositeDisposable, DisposableObserver<DownloadSportResult> observer) {
        send(getNetServiceApi().downloadSportData(formData(queryContent())), compositeDisposable, observer);
    }

    public void getStsKey(GetStsKeyRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetStsKeyResult> observer) {
        // Unlike the downloads, this signs the caller's own request, whose string form is what
        // MD5Sig signs and encrypts. The reply carries OSS credentials, and by the API's note
        // nature 2 asks for the download kind.
        send(getNetServiceApi().getStsKey(formData(MD5Sig.encryptionContent(request.toString()))), compositeDisposable, observer);
    }

    /** The signed question for the logged-in account's history (of every watch it used). */
    private static String queryContent() {
        // The query is built fresh on each call, so the appid, openid and token read from storage
        // are the current ones after a new login. No mac is set, unlike the upload model's
        // last-date question.
        return MD5Sig.encryptionContent(RemaxUploadModelImpl.accountQuery().toString());
    }

    /*---------------------------------- 数据库 ----------------------------------*/

    public List<StepNormalDayDao> getNormalDayStepHistoryData() {
        // ORDER_ASC returns the rows oldest first, the same order the upload side reads them in.
        return getDaoHelper().queryAllNormalDayStepInfo(DaoHelper.ORDER_ASC);
    }

    public void saveNormalDayStepInfo(List<StepNormalDayDao> list) {
        getDaoHelper().saveNormalDayStepInfo(list);
    }

    public List<SleepInfoDao> getSleepHistoryData() {
        return getDaoHelper().queryAllSleepInfoDao(DaoHelper.ORDER_ASC);
    }

    public void saveSleepInfo(List<SleepInfoDao> list) {
        getDaoHelper().saveSleepInfo(list);
    }

    public List<HeartRateInfoDao> getHeartRateHistoryData() {
        return getDaoHelper().queryAllRateInfoDao(DaoHelper.ORDER_ASC);
    }

    public void saveHeartRateInfo(List<HeartRateInfoDao> list) {
        getDaoHelper().saveRateInfo(list);
    }

    public List<OxygenInfoDao> getOxygenHistoryData() {
        return getDaoHelper().queryAllOxygenInfoDao(DaoHelper.ORDER_ASC);
    }

    public void saveOxygenInfo(List<OxygenInfoDao> list) {
        getDaoHelper().saveOxygenInfo(list);
    }

    /** Stored mood readings, in the presenter's common reading form (the value as pressureValue). */
    public List<PressureInfoDao> getMoodHistoryData() {
        // Each mood row becomes a new PressureInfoDao built by moodAsReadings, which belongs to no
        // pressure table row. saveMoodInfo is the matching way back into the mood table.
        return RemaxUploadModelImpl.moodAsReadings(getDaoHelper().queryAllMoodInfoDao(DaoHelper.ORDER_ASC));
    }

    public List<PressureInfoDao> getPressureHistoryData() {
        return getDaoHelper().queryAllPressureInfoDao(DaoHelper.ORDER_ASC);
    }

    /** Stored fatigue readings, in the presenter's common reading form (the value as pressureValue). */
    public List<PressureInfoDao> getFatigueHistoryData() {
        return RemaxUploadModelImpl.fatigueAsReadings(getDaoHelper().queryAllFatigueInfoDao(DaoHelper.ORDER_ASC));
    }

    public void savePressureInfo(List<PressureInfoDao> list) {
        getDaoHelper().savePressureInfo(list);
    }

    /** Downloaded mood readings (value in pressureValue) into the mood table. */
    public void saveMoodInfo(List<PressureInfoDao> list) {
        // An empty list returns before any MoodInfoDao is built, so DaoHelper.saveMoodInfo is
        // never called with nothing to store; a null list would throw here.
        if (list.isEmpty()) {
            return;
        }
        List<MoodInfoDao> moods = new ArrayList<>();
        for (PressureInfoDao reading : list) {
            MoodInfoDao mood = new MoodInfoDao();
            mood.setCalendar(reading.getCalendar());
            mood.setCalendarTime(reading.getCalendarTime());
            mood.setTime(reading.getTime());
            // The value moves back from pressureValue into moodValue, the reverse of
            // moodAsReadings. For example, a reading with pressureValue 60 becomes a mood row with
            // the same calendar, calendarTime and time and moodValue 60.
            mood.setMoodValue(reading.getPressureValue());
            moods.add(mood);
        }
        getDaoHelper().saveMoodInfo(moods);
    }

    /** Downloaded fatigue readings (value in pressureValue) into the fatigue table. */
    public void saveFatigueInfo(List<PressureInfoDao> list) {
        if (list.isEmpty()) {
            return;
        }
        List<FatigueInfoDao> fatigues = new ArrayList<>();
        for (PressureInfoDao reading : list) {
            FatigueInfoDao fatigue = new FatigueInfoDao();
            fatigue.setCalendar(reading.getCalendar());
            fatigue.setCalendarTime(reading.getCalendarTime());
            fatigue.setTime(reading.getTime());
            // This mirrors saveMoodInfo: pressureValue goes into fatigueValue, and calendar,
            // calendarTime and time are copied unchanged, the reverse of fatigueAsReadings.
            fatigue.setFatigueValue(reading.getPressureValue());
            fatigues.add(fatigue);
        }
        getDaoHelper().saveFatigueInfo(fatigues);
    }

    public List<SportDataDao> getSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao(DaoHelper.ORDER_ASC);
    }

    public void saveSportData(List<SportDataDao> list) {
        getDaoHelper().saveSportData(list);
    }

    /**
     * Track points and detail samples of downloaded workouts are saved apart from the workouts
     * themselves, through saveSportData, saveGpsData and saveRecordDetail. This model sets no
     * order between the three calls.
     */
    public void saveGpsData(List<GPSDataDao> list) {
        getDaoHelper().saveGpsData(list);
    }

    public void saveRecordDetail(List<RecordDetailDataDao> list) {
        getDaoHelper().saveRecordDetail(list);
    }
}
