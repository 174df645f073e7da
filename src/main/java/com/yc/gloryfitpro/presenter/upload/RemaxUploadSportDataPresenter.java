/*
 * Uploads locally stored steps, sleep, heart-rate, oxygen, mood/pressure/fatigue and multi-sport
 * records to the server from one background HandlerThread, then starts the download presenter ten
 * seconds later. Each upload method first settles a cutoff date, taken from a stored preference or
 * else from a server query awaited through the latch util. It then drops records that filterDate
 * rejects and groups consecutive same-day records into one entry per day. Steps, sleep, oxygen and
 * mood are posted directly. Heart-rate and sport days are written to JSON files, put to OSS with
 * temporary STS keys, and summarized to the server once every put succeeds. A reply flag of 1
 * stores the returned last date and the sent text, which the next run uses as its cutoff and to
 * skip identical requests.
 */
package com.yc.gloryfitpro.presenter.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.RemaxUploadModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.request.upload.HeartRateOssData;
import com.yc.gloryfitpro.net.entity.request.upload.SportOssData;
import com.yc.gloryfitpro.net.entity.request.upload.SportUploadOssRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadHeartRateRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadMoodRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOssRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOxygenRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSleepRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSportRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadStepsRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxCountDownLatchUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.utesdk.ble.open.DeviceMode;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传数据到服务器
 */
public class RemaxUploadSportDataPresenter {

    private static final String TAG = "UploadSportDataPresenter--";
    /**
     * Created lazily by getInstance and shared after that. The constructor is public, so further
     * instances can still be made, and each one starts its own handler thread.
     */
    private static RemaxUploadSportDataPresenter instance;
    /**
     * Handed to every model call together with its observer, so all request subscriptions are
     * collected in this one container.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Each of these six cutoff fields starts at the value returned by getCalendar(-365). Each
     * keeps the last value set here across runs, so a server query that returns no usable date
     * leaves the previous run's cutoff in place rather than the default.
     */
    private String lastStepDate = RemaxCalendarUtil.getCalendar(-365);
    private String lastSleepDate = RemaxCalendarUtil.getCalendar(-365);
    private String lastHeartRateDate = RemaxCalendarUtil.getCalendar(-365);
    private String lastOxygenDate = RemaxCalendarUtil.getCalendar(-365);
    private String lastMoodDate = RemaxCalendarUtil.getCalendar(-365);
    private String lastSportDate = RemaxCalendarUtil.getCalendar(-365);
    /**
     * Bound to the HandlerThread's looper in initHandler. The six private upload methods are
     * called only from its handleMessage, so the latch waits inside them block that thread and not
     * the main thread.
     */
    private Handler childHandler;
    /**
     * This bucket is used both for the OSS puts and as the prefix of the file references sent in
     * realUploadHeartRateData and realUploadSportData, so the uploaded objects and the references
     * the server receives name the same bucket.
     */
    private String bucketName = "ram-ute-app";
    /**
     * Message codes read in handleMessage. startUploadData posts UPLOAD_MSG, and handling
     * UPLOAD_MSG posts DOWNLOAD_MSG with a delay.
     */
    public final int UPLOAD_MSG = 2;
    public final int DOWNLOAD_MSG = 3;
    /**
     * Number of successful OSS puts in the current heart-rate run. startUploadHeartRateData resets
     * it, and the put callbacks increment it under the presenter's lock.
     */
    private int uploadHeartRateCount = 0;
    /**
     * Holds one entry per day file written by saveJsonFile. The put loop and
     * realUploadHeartRateData read it later, from other threads, so both rely on it still holding
     * this run's entries.
     */
    private List<UploadOssRequest> uploadOssRequestList = new ArrayList<>();
    /**
     * Day-level heart-rate payloads. Their Gson text is both the value compared against the stored
     * snapshot and the value saved after a successful submit.
     */
    private List<HeartRateOssData> heartRateOssDataList = new ArrayList<>();
    /**
     * JSON snapshot of heartRateOssDataList, taken before any upload starts.
     * realUploadHeartRateData saves it on a flag-1 reply.
     */
    private String heartRateOssDataListStr;
    /**
     * Sport counterpart of uploadHeartRateCount. It is reset in startUploadSportData and advanced
     * under the same lock by the sport put callbacks.
     */
    private int uploadSportCount = 0;
    private List<SportOssData> sportOssDataList = new ArrayList<>();
    /**
     * One entry per sport day file, carrying that day's totals and later its object key.
     * realUploadSportData builds its request from this list.
     */
    private List<SportUploadOssRequest> sportUploadOssRequestList = new ArrayList<>();
    private String sportOssDataListStr;
    private String sportUploadOssRequestListStr;
    /**
     * Supplies the local history queries and every network call used here.
     */
    private RemaxUploadModelImpl uploadModel;
    /**
     * Creates the model and starts a dedicated background thread. Each instance therefore owns its
     * own HandlerThread and looper.
     */
    public RemaxUploadSportDataPresenter() {
        uploadModel = new RemaxUploadModelImpl();
        initHandler();
    }

    /**
     * The first call creates the presenter; later calls return that same object.
     */
    public static RemaxUploadSportDataPresenter getInstance() {
        if (null == instance) {
            instance = new RemaxUploadSportDataPresenter();
        }
        return instance;
    }

    /**
     * Starts a HandlerThread and binds childHandler to its looper. Queued messages are then
     * handled one at a time, in posting order, away from the main thread.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();// 启动线程
        childHandler = new Handler(handlerThread.getLooper()) {

            // Runs the six uploads in this fixed order on the handler thread. The 10-second delay
            // for DOWNLOAD_MSG is counted from when uploadSportData returns. Observer replies that
            // arrive later are not awaited here.
            public void handleMessage(Message msg) {
                if (msg.what == UPLOAD_MSG) {
                    uploadStepsData();//上传计步数据
                    uploadSleepData();//上传睡眠数据
                    uploadHeartRateData();//上传心率数据
                    uploadOxygenData();//上传血氧数据
                    uploadMoodData();//上传情绪数据
                    uploadSportData();//上传多运动数据
                    childHandler.sendEmptyMessageDelayed(DOWNLOAD_MSG, 10 * 1000);
                } else if (msg.what == DOWNLOAD_MSG) {
                    RemaxDownloadSportDataPresenter.getInstance().startDownloadData();//开始下载数据
                }
            }
        };
    }

    /**
     * Posts UPLOAD_MSG only when SPDao reports a login. Two calls in a row queue two full passes,
     * which the single handler thread runs one after the other.
     */
    public void startUploadData() {
        if (!SPDao.getInstance().isLogin()) {
            UteLog.e(TAG, "未登录，不上传");
            return;
        }
        childHandler.sendEmptyMessage(UPLOAD_MSG);
    }

    /**
     * Builds one DatasBean per day from hourly step records that pass the cutoff filter. Each bean
     * holds the hour entries and the day totals. The request is posted unless its text equals the
     * one stored after the last successful upload.
     */
    private void uploadStepsData() {
        UteLog.e(TAG, "上传数据 计步");
        List<StepNormalDayDao> stepNormalDayDaoList = uploadModel.getStepHistoryData();
        List<UploadStepsRequest.DatasBean> dataList = new ArrayList<>();
        List<UploadStepsRequest.DatasBean.StepArrayBean> stepArrayBeanList = new ArrayList<>();
        if (stepNormalDayDaoList != null && stepNormalDayDaoList.size() > 0) {
            // A cutoff stored by an earlier successful upload takes priority. The server is asked
            // only when none is stored.
            String lastDateSp = SPDao.getInstance().getUploadStepCalendar();
            UteLog.i(TAG, "lastDateSp 计步=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                // The server's date replaces lastStepDate only when the flag is 1 and the date is
                // non-empty. In every other case the field keeps its current value.
                uploadModel.getStepLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        UteLog.i(TAG, "上次日期 计步=" + new Gson().toJson(result));
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastStepDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        // This count-down runs on every onNext, whatever the flag, so the waiting
                        // handler thread is released once any reply arrives.
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                // Waits on the shared latch util so that the filtering loop below sees the cutoff
                // the callback may have set.
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastStepDate = lastDateSp;
            }
            UteLog.i(TAG, "lastDate = " + lastStepDate);
            int size = stepNormalDayDaoList.size();
            int dailySteps = 0;
            int dailyDistance = 0;
            int dailyCalories = 0;
            // Grouping compares each record's calendar with the next record's, so same-day records
            // must be adjacent in the list. For calendars A, A, B: index 1 sees B next and closes
            // day A with two hours. Index 2 is last, sees an empty next value and closes day B.
            for (int i = 0; i < size; i++) {
                StepNormalDayDao stepNormalDayDao = stepNormalDayDaoList.get(i);
                String calendar = stepNormalDayDao.getCalendar();
                // A skipped record adds nothing to the totals. Its neighbour still reads its
                // calendar through i + 1 when deciding whether the day has ended.
                if (RemaxCalendarUtil.filterDate(calendar, lastStepDate) == false) {
                    continue;
                }
                String calendarTime = stepNormalDayDao.getCalendarTime();
                int step = stepNormalDayDao.getStep();
                int distance = stepNormalDayDao.getDistance();
                float calories = stepNormalDayDao.getCalories();
                String nextCalendar = "";
                // The last record is compared against an empty string, which forces its day to
                // close.
                if (i < size - 1) {
                    StepNormalDayDao nextStepNormalDayDao = stepNormalDayDaoList.get(i + 1);
                    nextCalendar = nextStepNormalDayDao.getCalendar();
                }
                UploadStepsRequest.DatasBean.StepArrayBean stepArrayBean = new UploadStepsRequest.DatasBean.StepArrayBean();
                stepArrayBean.setTime(RemaxCalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                stepArrayBean.setHourSteps(step);
                stepArrayBean.setHourDistances(distance);
                // Each hour entry gets its calories truncated to an int.
                stepArrayBean.setHourCalories((int) calories);
                stepArrayBeanList.add(stepArrayBean);
                dailySteps = dailySteps + step;
                dailyDistance = dailyDistance + distance;
                // The running total is truncated after every addition. Hours of 2.5 and 2.5 give
                // (int)(0+2.5)=2, then (int)(2+2.5)=4 rather than 5.
                dailyCalories = (int) (dailyCalories + calories);
                // A day closes when the next record carries a different calendar. Its totals and
                // hour list go into one DatasBean, and all accumulators restart at zero for the
                // next day.
                if (!calendar.equals(nextCalendar)) {
                    UploadStepsRequest.DatasBean dataBean = new UploadStepsRequest.DatasBean();
                    dataBean.setDatetime(RemaxCalendarUtil.convertDateForm(calendar));
                    dataBean.setStepcount(dailySteps + "");
                    dataBean.setDistances(dailyDistance + "");
                    dataBean.setCalories(dailyCalories + "");
                    dataBean.setStepArray(stepArrayBeanList);
                    // Every day is sent with the current target read from SPDao, not with a target
                    // recorded on that day.
                    dataBean.setStepexpected(SPDao.getInstance().getTodayStepsTarget());
                    dataList.add(dataBean);
                    stepArrayBeanList = new ArrayList<>();
                    dailySteps = 0;
                    dailyDistance = 0;
                    dailyCalories = 0;
                }
            }
        }
        // The request is built even when history was empty or every record was filtered out; in
        // that case it carries an empty datas list.
        UploadStepsRequest uploadStepData = new UploadStepsRequest();
        uploadStepData.setAppid(RemaxLoginUtil.getAppID());
        uploadStepData.setOpenid(SPDao.getInstance().getOpenID());
        uploadStepData.setAccess_token(SPDao.getInstance().getAccessToken());
        // Colons are stripped from the last connected MAC. The same colon-free form is used in
        // every request and OSS object key in this class.
        uploadStepData.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadStepData.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadStepData.setOs("android");
        uploadStepData.setDatas(dataList);
        // Duplicates are detected by comparing toString text. A request matching the text stored
        // after the last flag-1 reply is not sent again.
        String lastUploadData = SPDao.getInstance().getUploadStepData();
        if (!TextUtils.isEmpty(lastUploadData)) {
            if (lastUploadData.equals(uploadStepData.toString())) {
                return;
            }
        }
        uploadModel.uploadStep(uploadStepData, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult result) {
                UteLog.i(TAG, "上传数据结果 计步=" + new Gson().toJson(result));
                // Only a flag of 1 advances the stored cutoff and the dedup text. Any other reply
                // leaves both unchanged, so the next run rebuilds from the old cutoff.
                if (result.getFlag() == 1) {
                    String lastDate = result.getRet().getLastdate();
                    SPDao.getInstance().setUploadStepCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                    SPDao.getInstance().setUploadStepData(uploadStepData.toString());
                }
            }
        });
    }

    /**
     * Groups sleep segments into one DatasBean per day that passes the cutoff filter. Each bean
     * holds every segment plus per-type totals, the day's start and end times, and an algorithm
     * marker. The request is posted unless its text matches the last stored one.
     */
    private void uploadSleepData() {
        UteLog.e(TAG, "上传数据 睡眠");
        List<SleepInfoDao> sleepHistoryData = uploadModel.getSleepHistoryData();
        List<UploadSleepRequest.DatasBean> dataList = new ArrayList<>();
        List<UploadSleepRequest.DatasBean.SleepArrayBean> sleepArrayBeanList = new ArrayList<>();
        if (sleepHistoryData != null && sleepHistoryData.size() > 0) {
            String lastDateSp = SPDao.getInstance().getUploadSleepCalendar();
            UteLog.i(TAG, "lastDateSp 睡眠=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                uploadModel.getStepLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        UteLog.i(TAG, "上次日期 睡眠=" + new Gson().toJson(result));
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastSleepDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                // As in the step upload, this wait lets the callback settle lastSleepDate before
                // the loop filters by it.
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastSleepDate = lastDateSp;
            }
            UteLog.i(TAG, "lastSleepDate = " + lastSleepDate);
            int size = sleepHistoryData.size();
            int s_deep = 0;
            int s_light = 0;
            int s_active_time = 0;
            int s_REM = 0;
            // The value -1 marks that the current day has no start time yet; the first kept record
            // of each day sets it.
            int s_start_time = -1;
            for (int i = 0; i < size; i++) {
                SleepInfoDao sleepInfoDao = sleepHistoryData.get(i);
                String calendar = sleepInfoDao.getCalendar();
                if (RemaxCalendarUtil.filterDate(calendar, lastSleepDate) == false) {
                    continue;
                }
                String calendarTime = sleepInfoDao.getCalendarTime();
                int startTime = sleepInfoDao.getStartTime();
                int endTime = sleepInfoDao.getEndTime();
                int sleepType = sleepInfoDao.getSleepType();
                boolean snooze = sleepInfoDao.getIsSnooze();
                int sleepTime = sleepInfoDao.getSleepTime();
                int time = sleepInfoDao.getTime();
                String nextCalendar = "";
                if (i < size - 1) {
                    SleepInfoDao nextSleepInfoDao = sleepHistoryData.get(i + 1);
                    nextCalendar = nextSleepInfoDao.getCalendar();
                }
                UploadSleepRequest.DatasBean.SleepArrayBean sleepArrayBean = new UploadSleepRequest.DatasBean.SleepArrayBean();
                // Start and end are stored in seconds and multiplied by 1000L to get milliseconds.
                // The long literal keeps the product from overflowing int, which would happen for
                // any value above 2,147,483 seconds.
                sleepArrayBean.setStartTime(RemaxCalendarUtil.formatDateTime(startTime * 1000L, 14));
                sleepArrayBean.setEndTime(RemaxCalendarUtil.formatDateTime(endTime * 1000L, 14));
                sleepArrayBean.setStartTimestamp(startTime);
                sleepArrayBean.setEndTimestamp(endTime);
                sleepArrayBean.setSnooze(snooze);
                sleepArrayBean.setSleepType(sleepType);
                sleepArrayBean.setCalendarTime(calendarTime);
                sleepArrayBeanList.add(sleepArrayBean);
                // Types 1 to 4 feed the deep, light, awake and REM totals. A segment of any other
                // type is still listed in the sleep array but adds to no total.
                if (sleepType == 1) {
                    s_deep = s_deep + sleepTime;
                } else if (sleepType == 2) {
                    s_light = s_light + sleepTime;
                } else if (sleepType == 3) {
                    s_active_time = s_active_time + sleepTime;
                } else if (sleepType == 4) {
                    s_REM = s_REM + sleepTime;
                }
                // s_start_time takes the time of the first kept record of the day. The end time
                // sent is the time of the record that closes the day.
                if (s_start_time == -1) {
                    s_start_time = time;
                }
                if (!calendar.equals(nextCalendar)) {
                    // Worked example: deep 120, light 200, REM 60 and awake 30 give an s_sum of
                    // 380 off the RK platform, and 410 on it.
                    int s_sum = s_deep + s_light + s_REM;
                    // RK平台的总时长包含清醒时间
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        s_sum = s_sum + s_active_time;
                    }
                    int s_algo = 0;
                    // s_algo is 1 on every non-RK device. On RK it is 1 only when
                    // DeviceMode.isHasFunction_8(32) is true; otherwise it stays 0.
                    if (DeviceMode.isHasFunction_8(32) || !DevicePlatform.getInstance().isRKPlatform()) {
                        s_algo = 1;
                    }
                    UploadSleepRequest.DatasBean dataBean = new UploadSleepRequest.DatasBean();
                    dataBean.setDatetime(RemaxCalendarUtil.convertDateForm(calendar));
                    dataBean.setS_type(1);
                    dataBean.setS_algo(s_algo);
                    dataBean.setS_sum(s_sum);
                    dataBean.setS_start_time(s_start_time);
                    dataBean.setS_end_time(time);
                    dataBean.setS_active_time(s_active_time);
                    dataBean.setS_deep(s_deep);
                    dataBean.setS_light(s_light);
                    dataBean.setREM(s_REM);
                    dataBean.setSleepArray(sleepArrayBeanList);
                    dataList.add(dataBean);
                    sleepArrayBeanList = new ArrayList<>();
                    s_deep = 0;
                    s_light = 0;
                    s_active_time = 0;
                    s_REM = 0;
                    s_start_time = -1;

                }
            }
        }
        // Built even with no days, then deduplicated by toString text exactly as in
        // uploadStepsData.
        UploadSleepRequest uploadSleepData = new UploadSleepRequest();
        uploadSleepData.setAppid(RemaxLoginUtil.getAppID());
        uploadSleepData.setOpenid(SPDao.getInstance().getOpenID());
        uploadSleepData.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadSleepData.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadSleepData.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadSleepData.setOs("android");
        uploadSleepData.setDatas(dataList);
        String lastUploadData = SPDao.getInstance().getUploadSleepData();
        if (!TextUtils.isEmpty(lastUploadData)) {
            if (lastUploadData.equals(uploadSleepData.toString())) {
                return;
            }
        }
        uploadModel.uploadSleep(uploadSleepData, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult result) {
                UteLog.i(TAG, "上传数据结果 睡眠=" + new Gson().toJson(result));
                // A flag of 1 stores the returned date as the next sleep cutoff and keeps this
                // request's text for the duplicate check.
                if (result.getFlag() == 1) {
                    String lastDate = result.getRet().getLastdate();
                    SPDao.getInstance().setUploadSleepCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                    SPDao.getInstance().setUploadSleepData(uploadSleepData.toString());
                }
            }
        });
    }

    /**
     * Builds one HeartRateOssData per day of readings that pass the cutoff and writes each day to
     * a JSON file. If the day-list JSON differs from the last stored snapshot, it starts the key
     * fetch, OSS puts and final submit chain.
     */
    private void uploadHeartRateData() {
        UteLog.e(TAG, "上传数据 心率");
        List<HeartRateInfoDao> heartRateHistoryData = uploadModel.getHeartRateHistoryData();
        // The shared lists and the snapshot are reset at the start of every run. saveJsonFile
        // appends to uploadOssRequestList, and the OSS callbacks read that list later.
        uploadOssRequestList = new ArrayList<>();
        heartRateOssDataList = new ArrayList<>();
        heartRateOssDataListStr = "";
        // Unlike the step, sleep and oxygen methods, nothing is built or sent when local history
        // is empty.
        if (heartRateHistoryData != null && heartRateHistoryData.size() > 0) {
            String lastDateSp = SPDao.getInstance().getUploadHeartRateCalendar();
            if (TextUtils.isEmpty(lastDateSp)) {
                uploadModel.getHeartRateLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastHeartRateDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastHeartRateDate = lastDateSp;
            }
            UteLog.i(TAG, "lastHeartRateDate =" + lastHeartRateDate);
            // One HeartRateOssData collects every kept reading of a day; a new one is started
            // after each day is saved.
            HeartRateOssData heartRateOssData = new HeartRateOssData();
            List<HeartRateOssData.ValueBean> valueBeanList = new ArrayList<>();
            int size = heartRateHistoryData.size();
            for (int i = 0; i < size; i++) {
                HeartRateInfoDao heartRateInfoDao = heartRateHistoryData.get(i);
                String calendar = heartRateInfoDao.getCalendar();
                if (RemaxCalendarUtil.filterDate(calendar, lastHeartRateDate) == false) {
                    continue;
                }
                String nextCalendar = "";
                if (i < size - 1) {
                    HeartRateInfoDao heartRateInfo = heartRateHistoryData.get(i + 1);
                    nextCalendar = heartRateInfo.getCalendar();
                }
                HeartRateOssData.ValueBean valueBean = new HeartRateOssData.ValueBean();
                int rate = heartRateInfoDao.getRate();
                int time = heartRateInfoDao.getTime();
                valueBean.setHeartCount(rate);
                valueBean.setHeartTime(RemaxCalendarUtil.minToTime(time));
                valueBean.setHeartDate(RemaxCalendarUtil.convertDateForm(calendar));
                valueBean.setDynamicHeartRate(heartRateInfoDao.getDynamicHeartRate());
                valueBean.setRestingHeartRate(heartRateInfoDao.getRestingHeartRate());
                valueBean.setHeartRateAvg(heartRateInfoDao.getHeartRateAvg());
                valueBean.setHeartRateMax(heartRateInfoDao.getHeartRateMax());
                valueBean.setHeartRateMin(heartRateInfoDao.getHeartRateMin());
                valueBeanList.add(valueBean);

                // Closing a day adds its payload to the list and also writes it to a file named
                // after the calendar value. The same day in a later run therefore overwrites the
                // earlier file.
                if (!calendar.equals(nextCalendar)) {
                    heartRateOssData.setValue(valueBeanList);
                    heartRateOssDataList.add(heartRateOssData);
                    saveJsonFile(heartRateOssData.toString(), calendar);

                    valueBeanList = new ArrayList<>();
                    heartRateOssData = new HeartRateOssData();
                }
            }

            String lastUploadData = SPDao.getInstance().getUploadHeartRateData();
            // The snapshot is taken before the comparison and kept in heartRateOssDataListStr,
            // which realUploadHeartRateData saves on success.
            heartRateOssDataListStr = new Gson().toJson(heartRateOssDataList);
            if (!TextUtils.isEmpty(lastUploadData)) {
                // The skip is considered only when a previous snapshot exists and at least one day
                // was built. Otherwise the upload chain starts regardless.
                if (heartRateOssDataList != null && heartRateOssDataList.size() > 0) {
                    boolean same = heartRateOssDataListStr.equals(lastUploadData);
                    UteLog.i(TAG, "same=" + same);
                    if (same) {
                        UteLog.i(TAG, "数据一致，不上传 心率");
                        return;
                    }
                }
            }
            //上传心率文件到服务器
            //1.调用接口，获取到阿里云OSS存储的key
            startUploadHeartRateData();
        }
    }

    /**
     * Resets the success counter before asking for keys, so counts from an earlier run cannot
     * complete this one early. With an empty uploadOssRequestList the put loop makes no puts, and
     * realUploadHeartRateData is not reached.
     */
    private void startUploadHeartRateData() {
        uploadHeartRateCount = 0;
        getStsKey();
    }


    /**
     * Decrypts the server's ret string with RemaxRSAUtils and reads three keys from the resulting
     * JSON. If the text is empty, has five characters or fewer, or lacks any of the three keys,
     * the bean comes back with no fields set. That last case holds because each getString runs
     * before any setter.
     */
    private GetStsKeyResult.RetBean parseStsKey(String retValue) {
        GetStsKeyResult.RetBean retBean = new GetStsKeyResult.RetBean();
        try {
            String decodeRet = RemaxRSAUtils.decryptByPublicKeyForSplit(retValue);
            UteLog.i("GetSTSKey--decodeRet length=" + (decodeRet == null ? 0 : decodeRet.length()));
            if (!TextUtils.isEmpty(decodeRet) && decodeRet.length() > 5) {
                JSONObject jsonObject = new JSONObject(decodeRet);
                String accessKeyId = jsonObject.getString("accessKeyId");
                String accessKeySecret = jsonObject.getString("accessKeySecret");
                String securityToken = jsonObject.getString("securityToken");
                retBean.setAccessKeyId(accessKeyId);
                retBean.setAccessKeySecret(accessKeySecret);
                retBean.setSecurityToken(securityToken);
                return retBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retBean;
    }

    /**
     * Writes one day's JSON under the app's external files directory, named after the calendar
     * value, after deleting any earlier file of that name. It then queues an UploadOssRequest for
     * the file. The request is queued after the try block, so it is added even when writing threw
     * an IOException.
     */
    private void saveJsonFile(String json, String calendar) {
        //心率的json文件
        String fileSavePath = MyApplication.getContext().getExternalFilesDir("upload/hr/json/") + "/" + calendar + ".json";
        File file = new File(fileSavePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            //开启输出流来写文件
            FileOutputStream fops = new FileOutputStream(file);
            try {
                // getBytes encodes with the platform default charset.
                fops.write(json.getBytes());
            } finally {
                fops.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        UploadOssRequest uploadOssRequest = new UploadOssRequest();
        uploadOssRequest.setUploadFilePath(fileSavePath);
        uploadOssRequest.setFileCalendar(calendar);
        uploadOssRequestList.add(uploadOssRequest);
    }

    //上传心率文件到OSS
    private void getStsKey() {
        // Requests temporary OSS credentials with nature 1. On flag 1 the decrypted keys drive the
        // per-file puts. Any other flag is wrapped with its message into an ApiException and
        // handed to this observer's own onError.
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(RemaxLoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("1");
        uploadModel.getStsKey(getStsKeyRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GetStsKeyResult result) {
                UteLog.d("getStskey 返回 = " + new Gson().toJson(result));
                if (result.getFlag() == 1) {
                    GetStsKeyResult.RetBean retBean = parseStsKey(result.getRet());
                    //2.调用OSS接口，上传bpm文件
                    uploadHeartRateFileToOss(retBean);
                } else {
                    ApiException apiException = new ApiException(result.getFlag(), result.getMsg());
                    onError(apiException);
                }
            }
        });
    }
    /**
     * Builds each object key from the app name, /bpm24/, the openID, a slash, the colon-free MAC
     * followed directly by the calendar value, and .json. The key is saved on the request because
     * realUploadHeartRateData later sends bucket/key as the file reference.
     */
    private void uploadHeartRateFileToOss(GetStsKeyResult.RetBean retBean) {
        String filePrefix = RemaxStringUtil.getInstance().getStringResources(R.string.app_name); //文件夹前缀
        String openID = SPDao.getInstance().getOpenID();
        String lastConnectBleMac = SPDao.getInstance().getLastConnectBleMac().replaceAll(":", "");
        // Each file is put independently, so the callbacks can complete in any order.
        for (int i = 0; i < uploadOssRequestList.size(); ++i) {
            UploadOssRequest uploadOssRequest = uploadOssRequestList.get(i);
            // objectName：即object在OSS保存时的key。
            String objectName = filePrefix + "/bpm24/" + openID + "/" + lastConnectBleMac + uploadOssRequest.getFileCalendar() + ".json";
            uploadOssRequest.setObjectKey(objectName);
            uploadHeartRateFileToOss(uploadOssRequest, retBean);
        }
    }

    /**
     * Creates a new OSSClient for this single file from the STS key triple. The client uses
     * 15-second connection and socket timeouts, up to 5 concurrent requests and 2 retries.
     */
    private void uploadHeartRateFileToOss(UploadOssRequest uploadOssRequest, GetStsKeyResult.RetBean retBean) {
        UteLog.i(TAG, "request=" + new Gson().toJson(uploadOssRequest));
        // objectName：即object在OSS保存时的key。
        String objectName = uploadOssRequest.getObjectKey();
        // The endpoint can be overridden through the system property gloryfitpro.oss.endpoint;
        // otherwise the built-in default is used.
        String endpoint = System.getProperty("gloryfitpro.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
        /* STS临时授权的密钥 */
        String accessKeyId = retBean.getAccessKeyId();
        String accessKeySecret = retBean.getAccessKeySecret();
        String securityToken = retBean.getSecurityToken();
        // If parseStsKey returned an empty bean, the provider receives null key, secret and token.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试2次。
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);

        // 1.创建PutObjectRequest对象。
        // 参数1：bucketName为上传文件到OSS时需要指定的存储空间。
        // 参数2：objectName为上传文件到OSS时需要指定的文件名称。
        // 参数3：本地文件路径。
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectName, uploadOssRequest.getUploadFilePath());
        // 2.异步上传
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                boolean allDone;
                // Callbacks arrive on OSS SDK threads, so the increment and the comparison happen
                // under the presenter's lock. Exactly one callback sees the count equal the list
                // size. With three files, successes count 1, 2 and 3, and only the third calls
                // realUploadHeartRateData, on that callback's thread.
                synchronized (RemaxUploadSportDataPresenter.this) {
                    allDone = ++uploadHeartRateCount == uploadOssRequestList.size();
                }
                if (allDone) {
                    //3.全部文件上传完成后，提交到服务器
                    realUploadHeartRateData();
                }
            }

            // A failed put does not advance the counter, so the final submission happens only when
            // every file has been put successfully.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            }
        });
    }

    /**
     * Sends one entry per day, with the date and bucket/objectKey, built from the same list the
     * puts used. On flag 1 it stores the returned cutoff and, when non-empty, the day-list
     * snapshot taken before the puts began.
     */
    private void realUploadHeartRateData() {
        List<UploadHeartRateRequest.DatasBean> dataList = new ArrayList<>();
        for (int i = 0; i < uploadOssRequestList.size(); ++i) {
            UploadOssRequest uploadOssRequest = uploadOssRequestList.get(i);
            UploadHeartRateRequest.DatasBean datasBean = new UploadHeartRateRequest.DatasBean();
            datasBean.setDatetime(RemaxCalendarUtil.convertDateForm(uploadOssRequest.getFileCalendar()));
            datasBean.setBpmArray(bucketName + "/" + uploadOssRequest.getObjectKey());
            dataList.add(datasBean);
        }
        UploadHeartRateRequest uploadHeartRateRequest = new UploadHeartRateRequest();
        uploadHeartRateRequest.setAppid(RemaxLoginUtil.getAppID());
        uploadHeartRateRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadHeartRateRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadHeartRateRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadHeartRateRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadHeartRateRequest.setOs("android");
        uploadHeartRateRequest.setDatas(dataList);
        uploadModel.uploadHeartRate(uploadHeartRateRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult result) {
                UteLog.i(TAG, "上传数据结果 心率=" + new Gson().toJson(result));
                //保存上传结果
                if (result.getFlag() == 1) {
                    String lastDate = result.getRet().getLastdate();
                    SPDao.getInstance().setUploadHeartRateCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                    if (!TextUtils.isEmpty(heartRateOssDataListStr)) {
                        SPDao.getInstance().setUploadHeartRateData(heartRateOssDataListStr);
                    }
                }
            }
        });
    }

    /**
     * Groups timed oxygen values into one DatasBean per day that passes the cutoff filter. It
     * posts the request unless its toString text matches the one stored after the last successful
     * upload.
     */
    private void uploadOxygenData() {
        UteLog.e(TAG, "上传数据 血氧");
        List<OxygenInfoDao> oxygenHistoryData = uploadModel.getOxygenHistoryData();
        List<UploadOxygenRequest.DatasBean> dataList = new ArrayList<>();
        List<UploadOxygenRequest.DatasBean.DataArrayBean> dataArrayBeanList = new ArrayList<>();
        if (oxygenHistoryData != null && oxygenHistoryData.size() > 0) {
            String lastDateSp = SPDao.getInstance().getUploadOxygenCalendar();
            if (TextUtils.isEmpty(lastDateSp)) {
                uploadModel.getOxygenLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        UteLog.i(TAG, "上次日期 血氧=" + new Gson().toJson(result));
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastOxygenDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                // The wait lets the callback settle lastOxygenDate before the loop below filters
                // by it.
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastOxygenDate = lastDateSp;
            }
            UteLog.i(TAG, "lastOxygenDate = " + lastOxygenDate);
            int oxygenHistoryDataSize = oxygenHistoryData.size();
            for (int i = 0; i < oxygenHistoryDataSize; i++) {
                OxygenInfoDao oxygenInfoDao = oxygenHistoryData.get(i);
                String calendar = oxygenInfoDao.getCalendar();
                if (RemaxCalendarUtil.filterDate(calendar, lastOxygenDate) == false) {
                    continue;
                }
                String calendarTime = oxygenInfoDao.getCalendarTime();
                int oxygenValue = oxygenInfoDao.getOxygenValue();
                String nextCalendar = "";
                if (i < oxygenHistoryDataSize - 1) {
                    OxygenInfoDao nextOxygenInfoDao = oxygenHistoryData.get(i + 1);
                    nextCalendar = nextOxygenInfoDao.getCalendar();
                }
                UploadOxygenRequest.DatasBean.DataArrayBean dataArrayBean = new UploadOxygenRequest.DatasBean.DataArrayBean();
                dataArrayBean.setTime(RemaxCalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                dataArrayBean.setValue(oxygenValue);
                dataArrayBeanList.add(dataArrayBean);
                // Uses the same adjacent-calendar grouping as uploadStepsData. Each day holds only
                // its timed values; no day totals are computed.
                if (!calendar.equals(nextCalendar)) {
                    UploadOxygenRequest.DatasBean datasBean = new UploadOxygenRequest.DatasBean();
                    datasBean.setDatetime(RemaxCalendarUtil.convertDateForm(calendar));
                    datasBean.setDataArray(dataArrayBeanList);
                    dataList.add(datasBean);
                    UteLog.i(TAG, "一天汇总 血氧 =" + new Gson().toJson(datasBean));
                    dataArrayBeanList = new ArrayList<>();
                }
            }
        }
        // As with steps, the request is built, and may be sent, even when no record passed the
        // filter.
        UploadOxygenRequest uploadOxygenRequest = new UploadOxygenRequest();
        uploadOxygenRequest.setAppid(RemaxLoginUtil.getAppID());
        uploadOxygenRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadOxygenRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadOxygenRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadOxygenRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadOxygenRequest.setOs("android");
        uploadOxygenRequest.setDatas(dataList);
        String lastUploadData = SPDao.getInstance().getUploadOxygenData();
        if (!TextUtils.isEmpty(lastUploadData)) {
            if (lastUploadData.equals(uploadOxygenRequest.toString())) {
                return;
            }
        }
        uploadModel.uploadOxygen(uploadOxygenRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult result) {
                UteLog.i(TAG, "上传数据结果 血氧=" + new Gson().toJson(result));
                // A flag of 1 stores the returned date as the next oxygen cutoff and keeps this
                // request's text for the duplicate check.
                if (result.getFlag() == 1) {
                    String lastDate = result.getRet().getLastdate();
                    SPDao.getInstance().setUploadOxygenCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                    SPDao.getInstance().setUploadOxygenData(uploadOxygenRequest.toString());
                }
            }
        });
    }

    /**
     * Builds one DatasBean per date found in the mood, pressure and fatigue history that passes
     * the cutoff filter. It merges that date's three row kinds into a single array tagged by type,
     * and posts the request unless its text matches the last stored one.
     */
    private void uploadMoodData() {
        //情绪、压力、疲劳数据，每天一组
        UteLog.e(TAG, "上传数据 情绪压力疲劳");
        // This date list drives the whole method. The rows of each type are queried again per date
        // below.
        List<String> calendarList = getMoodPressureFatigueCalendarList();
        List<UploadMoodRequest.DatasBean> dataList = new ArrayList<>();
        List<UploadMoodRequest.DatasBean.DataArrayBean> dataArrayBeanList = new ArrayList<>();
        // The request, the duplicate check and the send all sit inside this check, so nothing is
        // sent when no date is found.
        if (calendarList != null && !calendarList.isEmpty()) {
            String lastDateSp = SPDao.getInstance().getUploadMoodCalendar();
            UteLog.i(TAG, "lastDateSp 情绪压力=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                uploadModel.getMoodPressureFatigueLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        UteLog.i(TAG, "上次日期 情绪压力=" + new Gson().toJson(result));
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastMoodDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastMoodDate = lastDateSp;
            }
            UteLog.i(TAG, "lastMoodDate = " + lastMoodDate);
            // Dates need not be sorted or adjacent here, because each kept date produces exactly
            // one DatasBean.
            for (String calendar : calendarList) {
                if (!RemaxCalendarUtil.filterDate(calendar, lastMoodDate)) {
                    UteLog.i(TAG, "日期不符，不上传 " + calendar + " " + lastMoodDate);
                    continue;
                }
                // Rows are fetched per date and per type. All three types read their value through
                // getPressureValue.
                List<PressureInfoDao> moodHistoryData = uploadModel.getMoodHistoryData(calendar);
                List<PressureInfoDao> pressureHistoryData = uploadModel.getPressureHistoryData(calendar);
                List<PressureInfoDao> fatigueHistoryData = uploadModel.getFatigueHistoryData(calendar);
                // Within a day, the array lists pressure rows (type 2), then mood rows (type 1),
                // then fatigue rows (type 4). A date whose three lists all come back empty is
                // still sent, with an empty array.
                if (pressureHistoryData != null && !pressureHistoryData.isEmpty()) {
                    for (PressureInfoDao pressureInfoDao : pressureHistoryData) {
                        String calendarTime = pressureInfoDao.getCalendarTime();
                        int pressureValue = pressureInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(RemaxCalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                        dataArrayBean.setPressure(pressureValue);
                        dataArrayBean.setType(2);
                        dataArrayBeanList.add(dataArrayBean);
                    }
                }
                if (moodHistoryData != null && !moodHistoryData.isEmpty()) {
                    for (PressureInfoDao moodInfoDao : moodHistoryData) {
                        String calendarTime = moodInfoDao.getCalendarTime();
                        int pressureValue = moodInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(RemaxCalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                        dataArrayBean.setMood(pressureValue);
                        dataArrayBean.setType(1);
                        dataArrayBeanList.add(dataArrayBean);
                    }
                }
                if (fatigueHistoryData != null && !fatigueHistoryData.isEmpty()) {
                    for (PressureInfoDao fatigueInfoDao : fatigueHistoryData) {
                        String calendarTime = fatigueInfoDao.getCalendarTime();
                        int pressureValue = fatigueInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(RemaxCalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                        dataArrayBean.setFatigue(pressureValue);
                        dataArrayBean.setType(4);
                        dataArrayBeanList.add(dataArrayBean);
                    }
                }
                UploadMoodRequest.DatasBean datasBean = new UploadMoodRequest.DatasBean();
                datasBean.setDatetime(RemaxCalendarUtil.convertDateForm(calendar));
                datasBean.setDataArray(dataArrayBeanList);
                dataList.add(datasBean);
                dataArrayBeanList = new ArrayList<>();
            }

            UploadMoodRequest uploadMoodRequest = new UploadMoodRequest();
            uploadMoodRequest.setAppid(RemaxLoginUtil.getAppID());
            uploadMoodRequest.setOpenid(SPDao.getInstance().getOpenID());
            uploadMoodRequest.setAccess_token(SPDao.getInstance().getAccessToken());
            uploadMoodRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
            uploadMoodRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
            uploadMoodRequest.setOs("android");
            uploadMoodRequest.setDatas(dataList);

            // Duplicates are detected by toString text, as in the other direct uploads.
            String lastUploadData = SPDao.getInstance().getUploadMoodData();
            if (!TextUtils.isEmpty(lastUploadData)) {
                if (lastUploadData.equals(uploadMoodRequest.toString())) {
                    return;
                }
            }
            uploadModel.uploadMoodPressureFatigue(uploadMoodRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                @Override
                public void onNext(BaseSportDataUploadResult result) {
                    UteLog.i(TAG, "上传数据结果 情绪压力=" + new Gson().toJson(result));
                    // A flag of 1 stores the returned date as the next mood cutoff and keeps this
                    // request's text for the duplicate check.
                    if (result.getFlag() == 1) {
                        String lastDate = result.getRet().getLastdate();
                        SPDao.getInstance().setUploadMoodCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                        SPDao.getInstance().setUploadMoodData(uploadMoodRequest.toString());
                    }
                }
            });
        }
    }

    /**
     * Merges the dates of all mood, pressure and fatigue rows into one list without duplicates, in
     * first-seen order. Mood dates come first, then new pressure dates, then new fatigue dates.
     * For example, mood A, B, pressure B, C and fatigue A give A, B, C. Because contains scans the
     * list, the cost grows with the number of rows times the number of distinct dates.
     */
    private List<String> getMoodPressureFatigueCalendarList() {
        List<PressureInfoDao> moodHistoryData = uploadModel.getMoodHistoryData();
        List<PressureInfoDao> pressureHistoryData = uploadModel.getPressureHistoryData();
        List<PressureInfoDao> fatigueHistoryData = uploadModel.getFatigueHistoryData();
        List<String> calendarList = new ArrayList<>();
        if (moodHistoryData != null && !moodHistoryData.isEmpty()) {
            for (PressureInfoDao moodInfoDao : moodHistoryData) {
                String calendar = moodInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        if (pressureHistoryData != null && !pressureHistoryData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : pressureHistoryData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        if (fatigueHistoryData != null && !fatigueHistoryData.isEmpty()) {
            for (PressureInfoDao fatigueInfoDao : fatigueHistoryData) {
                String calendar = fatigueInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        UteLog.i(TAG, "calendarList=" + new Gson().toJson(calendarList));
        return calendarList;
    }

    /**
     * Builds one SportOssData per day of sessions that pass the cutoff, with GPS and detail rows
     * attached to each session. It writes every day to a JSON file with its step, distance and
     * calorie totals. Unless the day-list JSON matches the last stored snapshot, it starts the key
     * fetch, OSS puts and final submit chain.
     */
    private void uploadSportData() {
        //多运动记录，每天一个文件
        UteLog.e(TAG, "上传数据 多运动");
        List<SportDataDao> sportHistoryData = uploadModel.getSportHistoryData();
        // The shared lists and snapshots are reset each run, because saveSportJsonFile appends to
        // sportUploadOssRequestList and the put callbacks read it later.
        sportOssDataList = new ArrayList<>();
        sportUploadOssRequestList = new ArrayList<>();
        sportOssDataListStr = "";
        sportUploadOssRequestListStr = "";
        List<SportOssData.ValueBean> valueBeanList = new ArrayList<>();

        // When history is empty, the method still reaches the upload step below, with empty lists.
        if (sportHistoryData != null && sportHistoryData.size() > 0) {
            String lastDateSp = SPDao.getInstance().getUploadMultipleSportsCalendar();
            UteLog.i(TAG, "lastDateSp 多运动=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                uploadModel.getSportLastUpdateCalendar(mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult result) {
                        UteLog.i(TAG, "上次日期 多运动=" + new Gson().toJson(result));
                        if (result.getFlag() == 1) {
                            String lastDate = result.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastDate)) {
                                lastSportDate = RemaxCalendarUtil.conversionDateFormat(lastDate);
                            }
                        }
                        RemaxCountDownLatchUtil.getInstance().myCountDown();
                    }
                });
                RemaxCountDownLatchUtil.getInstance().myWait();
            } else {
                lastSportDate = lastDateSp;
            }
            UteLog.i(TAG, "lastSportDate = " + lastSportDate);
            int sportHistoryDataSize = sportHistoryData.size();
            SportOssData sportOssData = new SportOssData();
            UteLog.i(TAG, "所有多运动数据 size=" + sportHistoryDataSize);
            int dailySteps = 0;
            float dailyDistance = 0;
            int dailyCalories = 0;
            for (int i = 0; i < sportHistoryDataSize; i++) {
                SportDataDao sportDataDao = sportHistoryData.get(i);
                String calendar = sportDataDao.getCalendar();
                int sportsType = sportDataDao.getSportsType();
                int count = sportDataDao.getCount();
                int stepSpeed = sportDataDao.getFrequency();//步数速度
                int sportTime = sportDataDao.getDuration();//运动时间
                int stepNum = sportDataDao.getStep();
                float distance = sportDataDao.getDistance();
                float calories = sportDataDao.getCalories();
                // The filter runs after the record's fields are read. A skipped record adds
                // nothing to the day's list or totals.
                if (RemaxCalendarUtil.filterDate(calendar, lastSportDate) == false) {
                    continue;
                }
                String nextCalendar = "";
                if (i < sportHistoryDataSize - 1) {
                    SportDataDao nextSportDataDao = sportHistoryData.get(i + 1);
                    nextCalendar = nextSportDataDao.getCalendar();
                }
                SportOssData.ValueBean valueBean = new SportOssData.ValueBean();
                valueBean.setStartTime(RemaxCalendarUtil.convertDateForm10(sportDataDao.getStartDate()));
                valueBean.setEndTime(RemaxCalendarUtil.convertDateForm10(sportDataDao.getEndDate()));
                valueBean.setSportType(sportsType);
                valueBean.setTotalTime(sportTime);
                valueBean.setSportsTime(sportTime);
                valueBean.setDistance(distance);
                valueBean.setCalories(calories);
                // Rowing-machine sessions report count as their steps. The day total below still
                // adds getStep for every session.
                if (RemaxSportUtil.isRowingMachineSport(sportsType)) {//划船机
                    valueBean.setSteps(count);
                } else {
                    valueBean.setSteps(stepNum);
                }
                valueBean.setCount(count);
                valueBean.setHrmMin(sportDataDao.getMinHeart());
                valueBean.setHrmMax(sportDataDao.getMaxHeart());
                valueBean.setHrmAve(sportDataDao.getHeart());
                valueBean.setSpeed((int) sportDataDao.getVerSpeed());//速度
                valueBean.setAvgStride(sportDataDao.getStride());//平均步幅
                valueBean.setStepFrequency(stepSpeed);//步频
                valueBean.setAvgPace((int) sportDataDao.getPace());//平均配速
                valueBean.setLongestStreak(sportDataDao.getLongestStreak());
                valueBean.setTrippedInteger(sportDataDao.getTripped());
                valueBean.setSwimType(sportDataDao.getSwimType());//泳姿
                // count and getFrequency are reused as the swim pull times and pull rate. The same
                // two values also fill steps or stepFrequency above.
                valueBean.setSwimPullTimes(count);//划水次数
                valueBean.setSwimPullRate(stepSpeed);//划水频率
                valueBean.setTripTimes(sportDataDao.getTripTimes());//游泳趟数
                valueBean.setSwimPoolLength(sportDataDao.getSwimPoolLength());//游泳池长度
                valueBean.setSwimAverageSwolf(sportDataDao.getSwimAverageSwolf());//游泳SWOLF分数
                valueBean.setTotalRiseHeight(sportDataDao.getTotalRiseHeight());//总上升高度
                valueBean.setTotalDropHeight(sportDataDao.getTotalDropHeight());//总下降高度
                valueBean.setAltitude(sportDataDao.getAltitude());//海拔
                valueBean.setHighestAltitude(sportDataDao.getHighestAltitude());//最高海拔
                valueBean.setLowestAltitude(sportDataDao.getLowestAltitude());//最低海拔
                valueBean.setFloorsUp(sportDataDao.getFloorsUp());
                valueBean.setFloorsDown(sportDataDao.getFloorsDown());
                valueBean.setPullTime(sportDataDao.getPullTime());
                valueBean.setFreeTime(sportDataDao.getFreeTime());

                // GPS points and detail rows are looked up by the session's start date. Their time
                // fields are rewritten in place with convertDateForm10, on the objects the model
                // returned, before being attached to the session.
                List<GPSDataDao> sportHistoryGpsData = uploadModel.getSportHistoryGpsData(sportDataDao.getStartDate());
                List<GPSDataDao> gpsDataDaoList = new ArrayList<>();
                for (int j = 0; j < sportHistoryGpsData.size(); j++) {
                    GPSDataDao gpsDataDao = sportHistoryGpsData.get(j);
                    gpsDataDao.setStartTime(RemaxCalendarUtil.convertDateForm10(gpsDataDao.getStartTime()));
                    gpsDataDaoList.add(gpsDataDao);
                }
                valueBean.setJsonGpsParams(gpsDataDaoList);

                List<RecordDetailDataDao> sportHistoryRecordDetailData = uploadModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());
                List<RecordDetailDataDao> recordDetailDaoList = new ArrayList<>();
                for (int j = 0; j < sportHistoryRecordDetailData.size(); j++) {
                    RecordDetailDataDao recordDetailDataDao = sportHistoryRecordDetailData.get(j);
                    recordDetailDataDao.setTime(RemaxCalendarUtil.convertDateForm10(recordDetailDataDao.getTime()));
                    recordDetailDaoList.add(recordDetailDataDao);
                }
                valueBean.setJsonRecordDetail(recordDetailDaoList);

                valueBeanList.add(valueBean);

                // These day totals go to saveSportJsonFile and from there into the summary
                // request. Distance is accumulated as a float and keeps its fraction.
                dailySteps = dailySteps + stepNum;
                // Calories are truncated to int on every addition. Records of 1.7 and
                // 1.7 give (int)(0+1.7)=1, then (int)(1+1.7)=2.
                dailyDistance = dailyDistance + distance;
                dailyCalories = (int) (dailyCalories + calories);
                // Uses the same adjacent-calendar grouping as the other methods. Closing a day
                // saves its file, queues one SportUploadOssRequest with the totals, and resets the
                // accumulators.
                if (!calendar.equals(nextCalendar)) {
                    sportOssData.setValue(valueBeanList);
                    sportOssDataList.add(sportOssData);
                    saveSportJsonFile(sportOssData.toString(), calendar, dailySteps, dailyDistance, dailyCalories);
                    valueBeanList = new ArrayList<>();
                    sportOssData = new SportOssData();
                    dailySteps = 0;
                    dailyDistance = 0;
                    dailyCalories = 0;
                }
            }
        }

        String lastUploadData = SPDao.getInstance().getUploadMultipleSportsData();
        sportOssDataListStr = new Gson().toJson(sportOssDataList);
        // Both lists are serialized before the check. The skip check compares the day-list text,
        // which the success callback stores.
        sportUploadOssRequestListStr = new Gson().toJson(sportUploadOssRequestList);
        if (!TextUtils.isEmpty(lastUploadData)) {
            // As with heart rate, the skip is considered only when a previous snapshot exists and
            // at least one day was built.
            if (sportOssDataList != null && sportOssDataList.size() > 0) {
                boolean same = sportOssDataListStr.equals(lastUploadData);
                UteLog.i(TAG, "多运动 same=" + same);
                if (same) {
                    UteLog.i(TAG, "数据一致，不上传 多运动");
                    return;
                }
            }
        }
        // Reached unless the skip returned. With no days built, getStsKeySport is still called,
        // but no file is put and realUploadSportData is not reached.
        startUploadSportData();
    }

    /**
     * Handles files as saveJsonFile does, under upload/sport/json/. The queued request also
     * carries the day's steps, distance and calories, and it is added even when writing threw.
     */
    private void saveSportJsonFile(String json, String calendar, int dailySteps, float dailyDistance, float dailyCalories) {
        //多运动的json文件
        String fileSavePath = MyApplication.getContext().getExternalFilesDir("upload/sport/json/") + "/" + calendar + ".json";
        File file = new File(fileSavePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            //开启输出流来写文件
            FileOutputStream fops = new FileOutputStream(file);
            try {
                fops.write(json.getBytes());
            } finally {
                fops.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        SportUploadOssRequest sportUploadOssRequest = new SportUploadOssRequest();
        sportUploadOssRequest.setUploadFilePath(fileSavePath);
        sportUploadOssRequest.setFileCalendar(calendar);
        sportUploadOssRequest.setSteps(dailySteps);
        sportUploadOssRequest.setDistance(dailyDistance);
        // dailyCalories is an int widened into the float parameter, so a total of 12 is stored as
        // 12.0f.
        sportUploadOssRequest.setCalories(dailyCalories);
        sportUploadOssRequestList.add(sportUploadOssRequest);
    }

    /**
     * Resets the sport success counter before asking for keys, so an earlier run's count cannot
     * satisfy this run's completion check.
     */
    private void startUploadSportData() {
        uploadSportCount = 0;
        getStsKeySport();
    }

    //上传多运动文件到服务器
    private void getStsKeySport() {
        // Sends the same key request as getStsKey; only the follow-up differs, putting the sport
        // files instead of the heart-rate files.
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(RemaxLoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("1");
        uploadModel.getStsKey(getStsKeyRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(GetStsKeyResult result) {
                UteLog.d("多运动 getPublicStsKey 返回 = " + new Gson().toJson(result));
                if (result.getFlag() == 1) {
                    GetStsKeyResult.RetBean retBean = parseStsKey(result.getRet());
                    //2.调用OSS接口，上传多运动文件
                    uploadSportFileToOss(retBean);
                } else {
                    ApiException apiException = new ApiException(result.getFlag(), result.getMsg());
                    onError(apiException);
                }
            }
        });
    }
    /**
     * Object keys follow the heart-rate pattern with /sport/ in place of /bpm24/. Each key is
     * stored on its request so realUploadSportData can send bucket/key.
     */
    private void uploadSportFileToOss(GetStsKeyResult.RetBean retBean) {
        String filePrefix = RemaxStringUtil.getInstance().getStringResources(R.string.app_name); //文件夹前缀
        String openID = SPDao.getInstance().getOpenID();
        String lastConnectBleMac = SPDao.getInstance().getLastConnectBleMac().replaceAll(":", "");
        for (int i = 0; i < sportUploadOssRequestList.size(); ++i) {
            SportUploadOssRequest sportUploadOssRequest = sportUploadOssRequestList.get(i);
            // objectName：即object在OSS保存时的key。
            String objectName = filePrefix + "/sport/" + openID + "/" + lastConnectBleMac + sportUploadOssRequest.getFileCalendar() + ".json";
            sportUploadOssRequest.setObjectKey(objectName);
            uploadSportFileToOss(sportUploadOssRequest, retBean);
        }
    }
    /**
     * Mirrors the heart-rate put: it creates a new OSSClient per file with the same timeouts,
     * concurrency and retry settings, and the puts share one success counter.
     */
    private void uploadSportFileToOss(SportUploadOssRequest uploadOssRequest, GetStsKeyResult.RetBean retBean) {
        UteLog.i(TAG, "多运动 request=" + new Gson().toJson(uploadOssRequest));
        // objectName：即object在OSS保存时的key。
        String objectName = uploadOssRequest.getObjectKey();
        String endpoint = System.getProperty("gloryfitpro.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
        /* STS临时授权的密钥 */
        String accessKeyId = retBean.getAccessKeyId();
        String accessKeySecret = retBean.getAccessKeySecret();
        String securityToken = retBean.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // Socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试2次。
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);
        // 1.创建PutObjectRequest对象。
        // 参数1：bucketName为上传文件到OSS时需要指定的存储空间。
        // 参数2：objectName为上传文件到OSS时需要指定的文件名称。
        // 参数3：本地文件路径。
        PutObjectRequest put = new PutObjectRequest(bucketName, objectName, uploadOssRequest.getUploadFilePath());

        // 2.异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                boolean allDone;
                // Uses the same locked count-and-compare as the heart-rate put. Only the callback
                // that brings uploadSportCount up to the list size calls realUploadSportData, on
                // that callback's thread.
                synchronized (RemaxUploadSportDataPresenter.this) {
                    allDone = ++uploadSportCount == sportUploadOssRequestList.size();
                }
                if (allDone) {
                    //3.全部文件上传完成后，提交到服务器
                    realUploadSportData();
                }
            }

            // A failed put does not advance uploadSportCount, so the summary is sent only when
            // every sport file has been put successfully.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
            }
        });
    }

    /**
     * Sends one entry per day with "<bucket>/<object key>" and that day's totals. The cutoff date
     * and day-list snapshot are stored only on flag 1.
     */
    private void realUploadSportData() {
        List<UploadSportRequest.DatasBean> dataList = new ArrayList<>();
        for (int i = 0; i < sportUploadOssRequestList.size(); ++i) {
            SportUploadOssRequest sportUploadOssRequest = sportUploadOssRequestList.get(i);
            UploadSportRequest.DatasBean datasBean = new UploadSportRequest.DatasBean();
            datasBean.setDatetime(RemaxCalendarUtil.convertDateForm(sportUploadOssRequest.getFileCalendar()));
            datasBean.setDataFile(bucketName + "/" + sportUploadOssRequest.getObjectKey());
            datasBean.setDatetime(RemaxCalendarUtil.convertDateForm(sportUploadOssRequest.getFileCalendar()));
            datasBean.setSteps(String.valueOf(sportUploadOssRequest.getSteps()));
            datasBean.setDistances(String.valueOf(sportUploadOssRequest.getDistance()));
            datasBean.setCalories(String.valueOf(sportUploadOssRequest.getCalories()));
            dataList.add(datasBean);
        }
        UploadSportRequest uploadHeartRateRequest = new UploadSportRequest();
        uploadHeartRateRequest.setAppid(RemaxLoginUtil.getAppID());
        uploadHeartRateRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadHeartRateRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadHeartRateRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadHeartRateRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadHeartRateRequest.setOs("android");
        uploadHeartRateRequest.setDatas(dataList);
        // The reply is handled on the observer's thread. It reads sportOssDataListStr, the
        // snapshot that uploadSportData took before the puts started.
        uploadModel.uploadSport(uploadHeartRateRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult result) {
                UteLog.i(TAG, "上传数据结果 多运动=" + new Gson().toJson(result));
                //保存上传结果
                if (result.getFlag() == 1) {
                    String lastDate = result.getRet().getLastdate();
                    SPDao.getInstance().setUploadMultipleSportsCalendar(RemaxCalendarUtil.conversionDateFormat(lastDate));
                    if (!TextUtils.isEmpty(sportOssDataListStr)) {
                        SPDao.getInstance().setUploadMultipleSportsData(sportOssDataListStr);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when called on the thread that owns the main looper. The upload methods
     * here run on the HandlerThread and the OSS callback threads, where it returns false.
     */
    public boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
