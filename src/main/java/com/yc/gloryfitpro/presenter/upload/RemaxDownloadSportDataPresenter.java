/*
 * Pulls a logged-in user's history from the server once and writes it into the local tables:
 * steps, sleep, heart rate, blood oxygen, mood/pressure/fatigue and workouts. startDownloadData
 * checks the login and once-only flags, then posts a single message to a background HandlerThread,
 * whose handler starts all six downloads in a fixed order. Step, sleep, oxygen and mood responses
 * carry their samples inline. Heart-rate and workout responses carry only object keys, so their
 * callbacks park the list in a field, request temporary storage credentials, and then fetch each
 * object from the OSS bucket with a blocking wait. Before saving, every path reads the days (or,
 * for workouts, the full start times) already stored and skips records that match them.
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
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.sport.GPSData;
import com.yc.gloryfitpro.entity.sport.RecordDetailData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.RemaxDownLoadModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadHeartRateResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadMoodResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadOxygenResult;
import com.yc.gloryfitpro.net.entity.result.upload.DownloadSportResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one model instance, one background handler and one CompositeDisposable for all requests.
 * Two fields, hrDatasBeans and sportDatasBeans, carry server lists from a first response to the
 * credential callback that follows it.
 */
public class RemaxDownloadSportDataPresenter {

    private static final String TAG="DownloadSportDataPresenter--";
    public static final int DOWNLOAD_TYPE_STEP=1;//步数
    public static final int DOWNLOAD_TYPE_SLEEP=2;//睡眠
    public static final int DOWNLOAD_TYPE_HEART_RATE=3;//心率
    public static final int DOWNLOAD_TYPE_OXYGEN=4;//血氧
    public static final int DOWNLOAD_TYPE_MOOD=5;//情绪压力疲劳
    public static final int DOWNLOAD_TYPE_SPORT=6;//运动记录

    /**
     * Lazily created shared instance; the constructor is also public, so code that calls it
     * directly gets a separate presenter with its own model and its own handler thread.
     */
    private static RemaxDownloadSportDataPresenter instance;
    /**
     * Model that issues every network request and every local read and save used below.
     */
    private RemaxDownLoadModelImpl downLoadModelImpl;
    /**
     * Bound to the looper of the HandlerThread started in initHandler, so the work posted to it
     * never runs on the main thread.
     */
    private Handler childHandler;
    /**
     * The only message code the handler reacts to; any other what value is ignored.
     */
    public final int UPLOAD_MSG = 0x02;

    /**
     * Creates the instance on first call and returns the same object afterwards. The null check
     * and the assignment are not synchronized.
     */
    public static RemaxDownloadSportDataPresenter getInstance()
    {
        if(instance==null)
        {
            instance = new RemaxDownloadSportDataPresenter();
        }
        return instance;
    }

    /**
     * Builds the model before starting the handler thread, because the handler's work calls into
     * downLoadModelImpl as soon as a message arrives.
     */
    public RemaxDownloadSportDataPresenter()
    {
        downLoadModelImpl=new RemaxDownLoadModelImpl();
        initHandler();
    }

    /**
     * Starts a dedicated HandlerThread and wraps its looper in a Handler. The thread has to be
     * started before getLooper is called, which is why start comes first. Nothing in this class
     * quits the thread, so it lives as long as the process.
     */
    private void initHandler() {
        HandlerThread handlerThread=new HandlerThread("HandlerThread");
        handlerThread.start();
        childHandler=new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A single UPLOAD_MSG triggers all six downloads. Because startDownloadData sends
                // it at most once per stored flag, the handler normally runs this block once.
                if(msg.what==UPLOAD_MSG)
                {
                    // The log records the thread id and whether it is the main thread, as a check
                    // that the work really left the UI thread.
                    UteLog.i(TAG,"开始下载 ="+Thread.currentThread().getId()+","+isOnMainThread());
                    // The six downloads are started in this order on the handler thread. Each one
                    // hands its response to its own observer, and no call here waits for an
                    // earlier download's data before starting the next.
                    downloadStepData();
                    downloadSleepData();
                    downloadHeartRateData();
                    downloadOxygenData();
                    downloadMoodData();
                    downloadSportData();
                }
            }
        };
    }

    /**
     * Entry point. It returns early when the user is not logged in or when the once-only flag is
     * already set. Otherwise it sets the flag and posts the work message.
     */
    public void startDownloadData()
    {
        if(!SPDao.getInstance().isLogin())
        {
            UteLog.i(TAG,"未登录，不下载");
            return;
        }
        // The stored flag makes the whole download run at most once until something else clears
        // it.
        if(SPDao.getInstance().getDownloadedData())
        {
            UteLog.i(TAG,"已下载过，不下载");
            return;
        }
        // The flag is written before the message is posted and before any request runs, so a
        // second call returns at the check above even if these downloads later fail.
        SPDao.getInstance().setDownloadedData(true);
        // Hands control to the handler thread; this method itself returns at once.
        childHandler.sendEmptyMessage(UPLOAD_MSG);
    }

    //下载计步数据
    private void downloadStepData()
    {
        // Step history comes back as a raw JsonObject. It is converted to org.json and walked by
        // hand: flag, then ret, then datas, then one array per key, with one day record per entry.
        downLoadModelImpl.downloadStepData(mCompositeDisposable, new RemaxBaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    List<StepNormalDayDao> listToSave=new ArrayList<>();
                    // Gson serialises the Gson tree to text so org.json can parse it again; all
                    // later reads use org.json getters, which throw JSONException on a missing
                    // key.
                    JSONObject jsonObject1=new JSONObject(new Gson().toJson(jsonObject));
                    // Only a positive flag is treated as success; zero or negative responses are
                    // dropped without saving or logging.
                    int flag=jsonObject1.getInt("flag");
                    if(flag>0)
                    {
                        //存储前需要查询已存在的数据 过滤掉已经存在的数据
                        List<String> calendarList=getStepCalendar();

                        // ret and datas are each a JSON string that has to be parsed again, not a
                        // nested object, which is why each is read with getString and re-parsed.
                        String retString=jsonObject1.getString("ret");
                        JSONObject jobDatas=new JSONObject(retString);
                        String datasString=jobDatas.getString("datas");
                        JSONObject jobDatasContent=new JSONObject(datasString);
                        // Each key under datas maps to an array of day records; the key text
                        // itself is not used.
                        Iterator<String> keys= jobDatasContent.keys();
                        while(keys.hasNext())
                        {
                            String key=String.valueOf(keys.next());
                            JSONArray jsonArrayDates=jobDatasContent.getJSONArray(key);
                            int size=jsonArrayDates.length();
                            for(int i=0;i<size;i++)
                            {
                                String s=jsonArrayDates.get(i).toString();
                                JSONObject job=new JSONObject(s);
                                // These three reads discard their values, but getString throws
                                // when a key is absent, so a day record without steps, distance or
                                // calories aborts the rest of this response through the catch
                                // below.
                                job.getString("steps");
                                job.getString("distance");
                                job.getString("calories");
                                String date=job.getString("date");//yyyy-MM-dd
                                String hourStep=job.getString("dataArray");//json格式字符串  可空
                                // dataArray may be empty or not a JSON array; such a day has no
                                // hourly entries and is skipped.
                                if(hourStep.length()<1||hourStep.charAt(0)!='[')
                                {//空数据
                                    continue;
                                }
                                //解析每一个小时数据
                                String calendar=RemaxCalendarUtil.convertDateFormUniversal(date,"yyyy-MM-dd","yyyyMMdd");
                                // A day already present locally is skipped entirely; new days are
                                // never merged into existing ones.
                                if(calendarList.contains(calendar))
                                {//已存在的日期 不保存
                                    UteLog.i(TAG,"数据已存在 不保存 计步 "+date);
                                }else {
                                    // Each hourly entry becomes one StepNormalDayDao row carrying
                                    // its own timestamps and offset.
                                    JSONArray jsonArrayHours = new JSONArray(hourStep);
                                    for (int j = 0; j < jsonArrayHours.length(); j++) {
                                        String s1 = jsonArrayHours.get(j).toString();
                                        JSONObject job1 = new JSONObject(s1);
                                        int hourSteps = job1.getInt("hourSteps");
                                        int hourDistances = job1.getInt("hourDistances");
                                        int hourCalories = job1.getInt("hourCalories");
                                        String time = job1.getString("time");

                                        StepNormalDayDao stepDao = new StepNormalDayDao();
                                        // The same yyyy-MM-dd-HH-mm time is rendered three ways:
                                        // as display text, as the yyyyMMdd day key, and as
                                        // yyyyMMddHHmm for the timestamp.
                                        String calendarTime = RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyy-MM-dd HH:mm");
                                        String calendar1 = RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                        // dateToStamp is divided by 1000, so its result is taken
                                        // as milliseconds and timeStart holds seconds; the int
                                        // cast keeps seconds within int range.
                                        int timeStart=(int)(RemaxCalendarUtil.dateToStamp(RemaxCalendarUtil.convertDateFormUniversal(time,"yyyy-MM-dd-HH-mm","yyyyMMddHHmm"))/1000);
                                        // Minutes since the start of the day, computed from the
                                        // entry's stamp minus the stamp of its yyyyMMdd day. For
                                        // an entry at 09:30 the difference is 34200 seconds, so
                                        // offsetMin is 570.
                                        int offsetMin=(timeStart-(int)(RemaxCalendarUtil.dateToStamp(calendar1)/1000))/60;

                                        stepDao.setCalendarTime(calendarTime);//yyyy-MM-dd HH:mm
                                        stepDao.setCalendar(calendar1);
                                        stepDao.setTime(offsetMin);
                                        stepDao.setStartTime(timeStart);
                                        // endTime is set 60 seconds after startTime.
                                        stepDao.setEndTime(timeStart+60);
                                        stepDao.setCalories(hourCalories);
                                        stepDao.setStep(hourSteps);
                                        stepDao.setDistance(hourDistances);
                                        // The same minute offset is written to both time and
                                        // offset.
                                        stepDao.setOffset(offsetMin);

                                        listToSave.add(stepDao);
                                    }
                                }
                            }
                            //保存
                            downLoadModelImpl.saveNormalDayStepInfo(listToSave);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error stops parsing of the rest of the response; rows saved before
                    // the error stay saved.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Lists the step days already stored. A day is added only when the next row's day differs, so
     * a run of rows for one day yields a single entry, taken from the last row of the run. With a
     * list ordered by day, the result holds each day once.
     */
    private List<String> getStepCalendar()
    {
        List<StepNormalDayDao> list=downLoadModelImpl.getNormalDayStepHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null)
        {
            if(list.size()>0)
            {
                int size=list.size();
                for(int i=0;i<size;i++)
                {
                    StepNormalDayDao stepDao=list.get(i);
                    String calendar=stepDao.getCalendar();
                    String calendarNext="";
                    if(i<size-1)
                    {
                        StepNormalDayDao stepDao1 = list.get(i + 1);
                        calendarNext = stepDao1.getCalendar();
                    }
                    // For the last row calendarNext stays an empty string, so its day is always
                    // added unless the row's own calendar is empty.
                    if(!calendar.equals(calendarNext))
                    {//不同
                        existCalendarList.add(calendar);
                    }
                }
            }
        }
        return  existCalendarList;
    }
    //下载睡眠数据
    private void downloadSleepData()
    {
        // Sleep history follows the same flag, ret, datas, key and array walk as the step
        // download, but each day's sleep field is an array of sleep segments.
        downLoadModelImpl.downloadSleepData(mCompositeDisposable, new RemaxBaseDisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    JSONObject jsonObject1=new JSONObject(new Gson().toJson(jsonObject));
                    int flag=jsonObject1.getInt("flag");
                    if(flag>0)
                    {
                        // The list is built across all keys and saved once at the end, and only if
                        // it is not empty.
                        List<SleepInfoDao> listToSave=new ArrayList<>();
                        // Days already stored locally, read once and logged so skipped days can be
                        // matched in the log.
                        List<String> calendarList=getSleepCalendar();
                        UteLog.i(TAG,"calendarList 睡眠 ="+new Gson().toJson(calendarList));
                        String retString=jsonObject1.getString("ret");
                        JSONObject jobDatas=new JSONObject(retString);
                        String datasString=jobDatas.getString("datas");
                        JSONObject jobDatasContent=new JSONObject(datasString);
                        Iterator<String> keys= jobDatasContent.keys();
                        while(keys.hasNext())
                        {
                            String key=String.valueOf(keys.next());
                            JSONArray jsonArrayDates=jobDatasContent.getJSONArray(key);
                            int size=jsonArrayDates.length();
                            for(int i=0;i<size;i++)
                            {
                                String s=jsonArrayDates.get(i).toString();
                                JSONObject job=new JSONObject(s);

                                // sleep may be empty or not an array; s_sum and s_algo are read
                                // only so that getString enforces their presence.
                                String sleepAll=job.getString("sleep");//json格式字符串  可空
                                job.getString("s_sum");//睡眠总时长
                                String date=job.getString("date");//yyyy-MM-dd
                                //yyyyMMdd
                                String date1=RemaxCalendarUtil.convertDateFormUniversal(date,"yyyy-MM-dd","yyyyMMdd");
                                job.getString("s_algo");//算法

                                // A day with no segments is skipped before the duplicate check.
                                if(sleepAll.length()<1||sleepAll.charAt(0)!='[')
                                {//空数据
                                    continue;
                                }
                                // A day already present locally is skipped as a whole.
                                if(calendarList.contains(date1))
                                {//已存在的日期 不保存
                                    UteLog.i(TAG,"数据已存在 不保存 睡眠 "+date);
                                    continue;
                                }
                                JSONArray jsonArrayHours = new JSONArray(sleepAll);
                                for (int j = 0; j < jsonArrayHours.length(); j++) {
                                    String s1 = jsonArrayHours.get(j).toString();
                                    JSONObject job1 = new JSONObject(s1);
                                    String calendarTime=job1.getString("calendarTime");
                                    // The row's yyyyMMdd day comes from the segment's own
                                    // calendarTime string, not from the outer record's date.
                                    String calendar=RemaxCalendarUtil.convertDateFormUniversal(calendarTime,"yyyy-MM-dd HH:ss","yyyyMMdd");
                                    int startTimestamp=job1.getInt("startTimestamp");
                                    int endTimestamp=job1.getInt("endTimestamp");
                                    int sleepType=job1.getInt("sleepType");
                                    // Start and end are in seconds, so the difference divided by
                                    // 60 gives whole minutes; for example 5400 seconds is 90
                                    // minutes. Integer division drops leftover seconds.
                                    int sleepTime=(endTimestamp-startTimestamp)/60;
                                    boolean isSnooze=job1.getBoolean("isSnooze");
                                    // Multiplying by 1000L turns the seconds into milliseconds in
                                    // long arithmetic before Date is built.
                                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                                    // format is called only because it sets the formatter's
                                    // internal Calendar to this instant; the returned text is
                                    // discarded.
                                    sdf.format(new Date(startTimestamp*1000L));
                                    // Minutes since midnight in the device's default time zone; a
                                    // segment starting at 23:15 gives 23*60+15 = 1395.
                                    int offsetMin=sdf.getCalendar().get(Calendar.HOUR_OF_DAY)*60+sdf.getCalendar().get(Calendar.MINUTE);
                                    SleepInfoDao sleepInfoDao=new SleepInfoDao();
                                    sleepInfoDao.setCalendarTime(calendarTime);//yyyy-MM-dd HH:mm
                                    sleepInfoDao.setCalendar(calendar);
                                    sleepInfoDao.setTime(offsetMin);
                                    sleepInfoDao.setStartTime(startTimestamp);
                                    sleepInfoDao.setEndTime(endTimestamp);
                                    sleepInfoDao.setSleepType(sleepType);
                                    sleepInfoDao.setSleepTime(sleepTime);
                                    sleepInfoDao.setIsSnooze(isSnooze);

                                    listToSave.add(sleepInfoDao);
                                }
                            }
                        }
                        //保存
                        if(listToSave.size()>0)
                        {
                            // One save for every new sleep segment in the response.
                            downLoadModelImpl.saveSleepInfo(listToSave);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same adjacent-run rule as getStepCalendar: a day is added only when the following row's day
     * differs.
     */
    private List<String> getSleepCalendar()
    {
        List<SleepInfoDao> list=downLoadModelImpl.getSleepHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null)
        {
            if(list.size()>0)
            {
                int size=list.size();
                for(int i=0;i<size;i++)
                {
                    SleepInfoDao sleepInfoDao=list.get(i);
                    String calendar=sleepInfoDao.getCalendar();
                    String calendarNext="";
                    if(i<size-1)
                    {
                        SleepInfoDao sleepInfoDao1 = list.get(i + 1);
                        calendarNext = sleepInfoDao1.getCalendar();
                    }
                    // As in the step variant, the last row is compared with an empty string and so
                    // is always added.
                    if(!calendar.equals(calendarNext))
                    {//不同
                        existCalendarList.add(calendar);
                    }
                }
            }
        }
        return  existCalendarList;
    }

    //下载心率数据
    private  List<DownloadHeartRateResult.RetBean.DatasBean> hrDatasBeans;
    /**
     * The first request returns only references to stored heart-rate files. On success its list is
     * kept in hrDatasBeans, and getStsKey is called afterwards, because that callback reads the
     * field.
     */
    private void downloadHeartRateData()
    {
        downLoadModelImpl.downloadHeartRateData(mCompositeDisposable, new RemaxBaseDisposableObserver<DownloadHeartRateResult>() {

            @Override
            public void onNext(DownloadHeartRateResult data) {
                //解析出objectKey
                if(data.getFlag()==1)
                {
                    // A flag other than 1 leaves hrDatasBeans unchanged and does not request
                    // credentials.
                    DownloadHeartRateResult.RetBean retBean = data.getRet();
                    hrDatasBeans = retBean.getDatas();
                    // Has to come after the assignment above, since the credential callback reads
                    // hrDatasBeans.
                    getStsKey();
                }

            }

        });
    }
    //获取StsKey下载心率
    private void getStsKey()
    {
        // The credential request carries the app id and the stored open id and access token.
        // Nature "2" is the value both download paths send.
        GetStsKeyRequest getStsKeyRequest=new GetStsKeyRequest();
        getStsKeyRequest.setAppid(RemaxLoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("2");

        // On flag 1 the encrypted ret is turned into key, secret and token, and every heart-rate
        // file not already stored locally is fetched from OSS, one after another.
        downLoadModelImpl.getStsKey(getStsKeyRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG,"getStskey 返回 flag = "+getStsKeyResult.getFlag());
                if(getStsKeyResult.getFlag()==1)
                {

                    // A null or empty file list means nothing is fetched, although the credentials
                    // were still requested.
                    if(hrDatasBeans!=null&&hrDatasBeans.size()>0)
                    {
                        //存储前需要查询已存在的数据 过滤掉已经存在的数据
                        List<String> calendarList=getHeartRateCalendar();
                        // Each element's bpmArray holds the object path of one file, and that file
                        // holds a day of heart-rate samples.
                        int size=hrDatasBeans.size();
                        for(int i=0;i<size;i++)
                        {
                            DownloadHeartRateResult.RetBean.DatasBean datasBean=new DownloadHeartRateResult.RetBean.DatasBean();
                            String objectKey=hrDatasBeans.get(i).getBpmArray();
                            // Removes every occurrence of the bucket name followed by a slash, so
                            // a full bucket/path value becomes the key expected by
                            // GetObjectRequest.
                            objectKey=objectKey.replace(bucketName+"/","");
                            UteLog.d(TAG,"HR objectKey 返回 = "+objectKey);
                            //截取日期
                            String date=objectKey.substring(objectKey.length()-13,objectKey.length()-5);
                            UteLog.i(TAG,"心率 日期="+date);
                            // Days already present locally are not downloaded at all, which saves
                            // the OSS request.
                            if(calendarList.contains(date))
                            {
                                UteLog.i(TAG,"数据已存在 不保存 心率 "+date);
                            }else {
                                // parseStsKey decrypts the same ret again for every file. The
                                // download blocks until the object has been fetched and handled.
                                downloadHeartRateDataFromOss(objectKey, parseStsKey(getStsKeyResult.getRet()));
                            }
                        }
                    }

                }else {
                    // A failed credential response is routed to onError, which here does nothing,
                    // so the heart-rate import simply stops.
                    onError(new ApiException(getStsKeyResult.getFlag(),getStsKeyResult.getMsg()));
                }
            }

            // Overridden with an empty body, so network errors and the ApiException above are
            // swallowed.
            @Override
            public void onError(Throwable e) {

            }

        });
    }
    /**
     * Bucket shared by the heart-rate and workout fetches: used to strip the prefix from server
     * keys and as the bucket in every GetObjectRequest.
     */
    private String bucketName="ram-ute-app";
    //从OSS 下载心率
    private String downloadHeartRateDataFromOss(String objectKey, GetStsKeyResult.RetBean stsbean)
    {
        // The temporary key, secret and token come from parseStsKey; if decryption failed these
        // are null and the OSS request fails in onFailure.
        String accessKeyId=stsbean.getAccessKeyId();
        String accessKeySecret=stsbean.getAccessKeySecret();
        String securityToken=stsbean.getSecurityToken();
        // A new OSSClient is built for every object, with these short-lived credentials.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,securityToken);
        // 15-second connect and read timeouts, at most 5 parallel requests inside the client, and
        // at most 2 retries after a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // The endpoint can be overridden through a system property; otherwise the default in the
        // call is used.
        String endpoint=System.getProperty("gloryfitpro.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
        // 新建OSSClient实例对象
        OSSClient ossClient = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);

        // The request names the shared bucket and the stripped key.
        GetObjectRequest get = new GetObjectRequest(bucketName,objectKey);
        // The callback reads the whole object as UTF-8 text and passes it to saveHeartRateData on
        // the thread the SDK uses for callbacks.
        OSSAsyncTask task = ossClient.asyncGetObject(get,new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result)
            {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    // Lines are joined without separators, which is enough for a JSON body.
                    InputStreamReader inputStreamReader=new InputStreamReader(inputStream,"UTF-8");
                    BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
                    String line;
                    // readLine drops line breaks; the joined text is parsed as a single JSON
                    // object.
                    while((line=bufferedReader.readLine())!=null)
                    {
                        stringBuffer.append(line);
                    }
                    bufferedReader.close();
                    String ossRateData = stringBuffer.toString();
                    UteLog.i(TAG,"ossRateData="+ossRateData);

                    // A JSON error in the body becomes a RuntimeException in saveHeartRateData and
                    // is not caught by these IOException handlers.
                    saveHeartRateData(ossRateData);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally even when reading fails; closing the
                    // BufferedReader above may already have closed it.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                UteLog.i(TAG,"OSS onFailure serviceException ="+serviceException);
                // Only client-side errors print a stack trace; a service error is only logged
                // above and the file is skipped.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
        // Blocks the calling thread until the asynchronous get finishes, so files in the caller's
        // loop are fetched one at a time and each save has run before the next request starts.
        task.waitUntilFinished(); // 等待直到任务完成
        boolean isTaskFinish = task.isCompleted();

        // Always returns an empty string, whatever the outcome.
        return "";
    }

    /**
     * Expects a JSON object whose value field is a string holding an array of samples. Each sample
     * becomes one HeartRateInfoDao, and all are saved together when at least one was read.
     */
    private void saveHeartRateData(String ossRateData)
    {
        List<HeartRateInfoDao> listToSave=new ArrayList<>();
        try {
            // A body that is not a JSON object, or has no value, throws JSONException, which is
            // rethrown unchecked below.
            JSONObject jsonObject=new JSONObject(ossRateData);
            String valueData=jsonObject.getString("value");
            UteLog.i(TAG,"value="+valueData);
            // value is stored as a string and has to be parsed a second time as an array.
            JSONArray jsonArrayHours = new JSONArray(valueData);
            for (int j = 0; j < jsonArrayHours.length(); j++)
            {
                String s1 = jsonArrayHours.get(j).toString();
                JSONObject job1 = new JSONObject(s1);
                String heartTime=job1.getString("heartTime");
                String heartDate=job1.getString("heartDate");
                int heartCount=job1.getInt("heartCount");
                // heartTime, heartDate and heartCount are required. The five statistics are
                // optional and default to 0 when absent.
                int restingHeartRate=0;
                if(job1.has("restingHeartRate"))
                {
                    restingHeartRate=job1.getInt("restingHeartRate");
                }

                int dynamicHeartRate=0;
                if(job1.has("dynamicHeartRate"))
                {
                    dynamicHeartRate=job1.getInt("dynamicHeartRate");
                }

                int heartRateMax=0;
                if(job1.has("heartRateMax"))
                {
                    heartRateMax=job1.getInt("heartRateMax");
                }

                int heartRateMin=0;
                if(job1.has("heartRateMin"))
                {
                    heartRateMin=job1.getInt("heartRateMin");
                }

                int heartRateAvg=0;
                if(job1.has("heartRateAvg"))
                {
                    heartRateAvg=job1.getInt("heartRateAvg");
                }

                // heartDate (yyyy-MM-dd) and heartTime (HH:mm) are joined into the yyyy-MM-dd
                // HH:mm display form.
                String  calendarTime=heartDate+" "+heartTime;
                // Day key in yyyyMMdd, matching what getHeartRateCalendar compares against.
                String calendar= RemaxCalendarUtil.convertDateForm2(heartDate);//yyyy-MM-dd -> yyyyMMdd
                // The joined text is reformatted to yyyyMMddHHmmss and turned into a stamp that is
                // divided by 1000 below, so it is taken as milliseconds.
                long timeStart=RemaxCalendarUtil.dateToStamp(RemaxCalendarUtil.convertDateFormUniversal(calendarTime,"yyyy-MM-dd HH:mm","yyyyMMddHHmmss"));
                // Minutes since midnight from the HH:mm part, e.g. 07:45 gives 465.
                int timeInMin= RemaxCalendarUtil.timeToMin(heartTime);//HH:mm

                HeartRateInfoDao hrDao=new HeartRateInfoDao();
                hrDao.setCalendarTime(calendarTime);
                hrDao.setCalendar(calendar);
                hrDao.setTime(timeInMin);
                hrDao.setStartTime((int)(timeStart/1000));
                hrDao.setRate(heartCount);

                hrDao.setHeartRateMax(heartRateMax);
                hrDao.setHeartRateMin(heartRateMin);
                hrDao.setRestingHeartRate(restingHeartRate);
                hrDao.setDynamicHeartRate(dynamicHeartRate);
                hrDao.setHeartRateAvg(heartRateAvg);

                listToSave.add(hrDao);
            }
            //保存
            if(listToSave.size()>0)
            {
                // One save per downloaded file, so each day's samples are written in a single
                // call.
                downLoadModelImpl.saveHeartRateInfo(listToSave);
            }

        } catch (JSONException e) {
            // Wraps the parse error unchecked, so it propagates out of the OSS success callback
            // instead of being logged.
            throw new RuntimeException(e);
        }
    }
    /**
     * Same adjacent-run rule as the step and sleep variants, applied to stored heart-rate rows.
     */
    private List<String> getHeartRateCalendar()
    {
        List<HeartRateInfoDao> list=downLoadModelImpl.getHeartRateHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null)
        {
            if(list.size()>0)
            {
                int size=list.size();
                for(int i=0;i<size;i++)
                {
                    HeartRateInfoDao dao=list.get(i);
                    String calendar=dao.getCalendar();
                    String calendarNext="";
                    if(i<size-1)
                    {
                        HeartRateInfoDao dao1 = list.get(i + 1);
                        calendarNext = dao1.getCalendar();
                    }
                    if(!calendar.equals(calendarNext))
                    {//不同
                        existCalendarList.add(calendar);
                    }
                }
            }
        }
        return  existCalendarList;
    }
    //下载血氧数据
    private void downloadOxygenData()
    {
        // Oxygen data arrives as typed beans: one bean per day with its samples. Each new day is
        // saved separately.
        downLoadModelImpl.downloadOxygenData(mCompositeDisposable, new RemaxBaseDisposableObserver<DownloadOxygenResult>() {

            @Override
            public void onNext(DownloadOxygenResult data) {
                // Any flag other than 1 ends processing without saving.
                if(data.getFlag()!=1)
                {
                    return;
                }
                DownloadOxygenResult.RetBean retBean=data.getRet();
                List<DownloadOxygenResult.RetBean.DatasBean> datasBeans= retBean.getDatas();
                // A null or empty day list means there is nothing to store and the local read is
                // skipped.
                if(datasBeans!=null&&datasBeans.size()>0)
                {
                    //存储前需要查询已存在的数据 过滤掉已经存在的数据
                    List<String> calendarList=getOxygenCalendar();
                    UteLog.i(TAG,"已存在的日期列表 血氧="+new Gson().toJson(calendarList));
                    // The existing-day list is read once before the loop and is not updated as
                    // days are saved, so duplicate days within one response are each saved.
                    for(int i=0;i<datasBeans.size();i++)
                    {
                        DownloadOxygenResult.RetBean.DatasBean datasBean=datasBeans.get(i);
                        // datetime is yyyy-MM-dd and is converted to yyyyMMdd before the lookup.
                        String calendar=datasBean.getDatetime();
                        calendar=RemaxCalendarUtil.convertDateForm2(calendar);//yyyy-MM-dd -> yyyyMMdd
                        // Days already present are skipped as a whole.
                        if(calendarList.contains(calendar))
                        {
                            UteLog.i(TAG,"数据已存在 不保存 血氧 "+calendar);
                        }else {

                            // A fresh list for each day, so each save call holds one day's
                            // samples.
                            List<OxygenInfoDao> saveToLocalList=new ArrayList<>();

                            List<DownloadOxygenResult.RetBean.DatasBean.DataArrayBean> dataArr=datasBean.getDataArray();
                            if(dataArr!=null&&dataArr.size()>0)
                            {
                                for(int j=0;j<dataArr.size();j++)
                                {
                                    DownloadOxygenResult.RetBean.DatasBean.DataArrayBean dataArrayBean=dataArr.get(j);
                                    //yyyy-MM-dd-HH-mm
                                    String time=dataArrayBean.getTime();
                                    int value=dataArrayBean.getValue();
                                    String calendarTime= RemaxCalendarUtil.convertDateFormUniversal(time,"yyyy-MM-dd-HH-mm","yyyy-MM-dd HH:mm");
                                    String calendar1 = RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                    // Minutes since midnight from the HH:mm part of the sample
                                    // time, e.g. 13:05 gives 785.
                                    int offsetMin = RemaxCalendarUtil.timeToMin(RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                    // Samples whose own day differs from the bean's day are
                                    // dropped.
                                    if(calendar.equals(calendar1))
                                    {
                                        OxygenInfoDao oxygenInfoDao=new OxygenInfoDao();
                                        oxygenInfoDao.setCalendarTime(calendarTime);//yyyy-MM-dd HH:mm
                                        oxygenInfoDao.setCalendar(calendar1);
                                        oxygenInfoDao.setTime(offsetMin);
                                        oxygenInfoDao.setOxygenValue(value);

                                        saveToLocalList.add(oxygenInfoDao);
                                    }
                                }
                            }
                            // Nothing is saved for a day with no matching samples.
                            if(saveToLocalList.size()>0)
                            {
                                downLoadModelImpl.saveOxygenInfo(saveToLocalList);
                            }
                        }
                    }

                }

            }

        });
    }

    /**
     * Same adjacent-run rule as the other calendar helpers, over stored oxygen rows.
     */
    private List<String> getOxygenCalendar()
    {
        List<OxygenInfoDao> list=downLoadModelImpl.getOxygenHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null)
        {
            if(list.size()>0)
            {
                int size=list.size();
                for(int i=0;i<size;i++)
                {
                    OxygenInfoDao dao=list.get(i);
                    String calendar=dao.getCalendar();
                    String calendarNext="";
                    if(i<size-1)
                    {
                        OxygenInfoDao dao1 = list.get(i + 1);
                        calendarNext = dao1.getCalendar();
                    }
                    if(!calendar.equals(calendarNext))
                    {//不同
                        existCalendarList.add(calendar);
                    }
                }
            }
        }
        return  existCalendarList;
    }

    //下载情绪压力疲劳数据
    private void downloadMoodData()
    {
        // Mood, pressure and fatigue share one response. Each day's samples are split by type into
        // three lists, and each list is saved through its own model call.
        downLoadModelImpl.downloadMoodData(mCompositeDisposable, new RemaxBaseDisposableObserver<DownloadMoodResult>() {

            @Override
            public void onNext(DownloadMoodResult data) {
                // Any flag other than 1 ends processing without saving.
                if(data.getFlag()!=1)
                {
                    return;
                }
                DownloadMoodResult.RetBean retBean=data.getRet();
                List<DownloadMoodResult.RetBean.DatasBean> datasBeans= retBean.getDatas();

                // The three existing-day lists are read once per response, even when the day list
                // turns out to be empty.
                List<String> calendarListMood=getMoodCalendarList();
                List<String> calendarListPressure=getPressureCalendarList();
                List<String> calendarListFatigue=getFatigueCalendarList();

                // A null or empty day list leaves everything unsaved.
                if(datasBeans!=null&&datasBeans.size()>0)
                {
                    // Only the pressure list is logged here, although all three are used in the
                    // checks.
                    UteLog.i(TAG,"已存在的日期列表 情绪压力疲劳="+new Gson().toJson(calendarListPressure));
                    for(int i=0;i<datasBeans.size();i++)
                    {
                        DownloadMoodResult.RetBean.DatasBean datasBean=datasBeans.get(i);
                        String calendar=datasBean.getDatetime();
                        calendar=RemaxCalendarUtil.convertDateForm2(calendar);//yyyy-MM-dd -> yyyyMMdd

                        // Unlike oxygen, this path has no day-level skip; the existing-day check
                        // happens per sample inside the switch, keyed on the sample's own day.
                        List<PressureInfoDao> saveToLocalList=new ArrayList<>();
                        // Fresh lists for each day, so each save call below holds only that day's
                        // samples of one kind.
                        List<PressureInfoDao> moodList=new ArrayList<>(), fatigueList=new ArrayList<>();
                        List<DownloadMoodResult.RetBean.DatasBean.DataArrayBean> dataArr=datasBean.getDataArray();
                        if(dataArr!=null&&dataArr.size()>0)
                        {
                            for(int j=0;j<dataArr.size();j++)
                            {
                                DownloadMoodResult.RetBean.DatasBean.DataArrayBean dataArrayBean=dataArr.get(j);
                                String time=dataArrayBean.getTime();
                                String calendarTime= RemaxCalendarUtil.convertDateFormUniversal(time,"yyyy-MM-dd-HH-mm","yyyy-MM-dd HH:mm");
                                String calendar1 = RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "yyyyMMdd");
                                int offsetMin = RemaxCalendarUtil.timeToMin(RemaxCalendarUtil.convertDateFormUniversal(time, "yyyy-MM-dd-HH-mm", "HH:mm"));
                                // Starts from the pressure reading; the switch replaces it for
                                // mood and fatigue samples.
                                int value=dataArrayBean.getPressure();
                                //压力type为2

                                int type=dataArrayBean.getType();
                                // Mood, pressure and fatigue are all read as PressureInfoDao, told
                                // apart by type, and saved to their own tables below (mood 1,
                                // fatigue 4, the rest as pressure). A type other than 1, 2 or 4 skips the
                                // day check and keeps the pressure value read above.
                                switch (type)
                                {
                                    case 1://心情  type = 1  数值： mood
                                        if(calendarListMood.contains(calendar1))
                                        {
                                            continue;
                                        }
                                        value=dataArrayBean.getMood();
                                        break;
                                    case 2://压力 type = 2 数值： pressure
                                        if(calendarListPressure.contains(calendar1))
                                        {
                                            continue;
                                        }
                                        value=dataArrayBean.getPressure();
                                        break;
                                    case 4://疲劳 type = 4 数值： fatigue
                                        if(calendarListFatigue.contains(calendar1))
                                        {
                                            continue;
                                        }
                                        value=dataArrayBean.getFatigue();
                                        break;
                                }

                                // Every kind is stored in a PressureInfoDao, with the reading in
                                // the pressure value field.
                                PressureInfoDao pressureInfoDao=new PressureInfoDao();
                                pressureInfoDao.setCalendarTime(calendarTime);//yyyy-MM-dd HH:mm
                                pressureInfoDao.setCalendar(calendar1);
                                pressureInfoDao.setTime(offsetMin);
                                pressureInfoDao.setPressureValue(value);

                                (type==1?moodList:type==4?fatigueList:saveToLocalList).add(pressureInfoDao);
                            }
                        }
                        // Pressure is saved only when the list has entries, while mood and fatigue
                        // are saved even when their lists are empty.
                        if(saveToLocalList.size()>0)
                        {
                            downLoadModelImpl.savePressureInfo(saveToLocalList);
                        }
                        downLoadModelImpl.saveMoodInfo(moodList);
                        downLoadModelImpl.saveFatigueInfo(fatigueList);
                    }
                }
            }
        });
    }
    /**
     * Days present in stored mood rows, each added once in first-seen order, whatever the row
     * order.
     */
    private List<String> getMoodCalendarList()
    {
        List<PressureInfoDao> list=downLoadModelImpl.getMoodHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null&&!list.isEmpty())
        {
            for(PressureInfoDao dao:list)
            {
                // The contains check removes repeats anywhere in the list, unlike the
                // adjacent-only rule in the step, sleep, heart-rate and oxygen helpers.
                if (!existCalendarList.contains(dao.getCalendar()))
                {
                    existCalendarList.add(dao.getCalendar());
                }
            }
        }
        return  existCalendarList;
    }

    /**
     * Same first-seen unique list, over stored pressure rows.
     */
    private List<String> getPressureCalendarList()
    {
        List<PressureInfoDao> list=downLoadModelImpl.getPressureHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null&&!list.isEmpty())
        {
            for(PressureInfoDao dao:list)
            {
                if (!existCalendarList.contains(dao.getCalendar()))
                {
                    existCalendarList.add(dao.getCalendar());
                }
            }
        }
        return  existCalendarList;
    }
    /**
     * Same first-seen unique list, over stored fatigue rows.
     */
    private List<String> getFatigueCalendarList()
    {
        List<PressureInfoDao> list=downLoadModelImpl.getFatigueHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null&&!list.isEmpty())
        {
            for(PressureInfoDao dao:list)
            {
                if (!existCalendarList.contains(dao.getCalendar()))
                {
                    existCalendarList.add(dao.getCalendar());
                }
            }
        }
        return  existCalendarList;
    }

    //下载运动数据
    private  List<DownloadSportResult.RetBean.DatasBean> sportDatasBeans;
    /**
     * As with heart rate, the first response lists workout files only. On flag 1 the list is kept
     * in sportDatasBeans before getSportStsKey is called, because its callback reads the field.
     */
    private void downloadSportData()
    {
        downLoadModelImpl.downloadSportData(mCompositeDisposable, new RemaxBaseDisposableObserver<DownloadSportResult>() {
            @Override
            public void onNext(DownloadSportResult data) {
                //解析出objectKey
                if(data.getFlag()==1)
                {
                    DownloadSportResult.RetBean retBean = data.getRet();
                    // Overwrites any list from an earlier response; the credential callback reads
                    // whatever is in the field when it runs.
                    sportDatasBeans = retBean.getDatas();
                    // Must follow the assignment, since getSportStsKey's callback iterates
                    // sportDatasBeans.
                    getSportStsKey();
                }

            }

        });
    }
    //获取StsKey下载运动
    private void getSportStsKey()
    {
        // Same credential request as the heart-rate path, with the same nature value.
        GetStsKeyRequest getStsKeyRequest=new GetStsKeyRequest();
        getStsKeyRequest.setAppid(RemaxLoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("2");

        downLoadModelImpl.getStsKey(getStsKeyRequest, mCompositeDisposable, new RemaxBaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult getStsKeyResult) {
                UteLog.d(TAG,"getStskey 返回 flag = "+getStsKeyResult.getFlag());
                if(getStsKeyResult.getFlag()==1)
                {
                    // Unlike heart rate, there is no day check before fetching; duplicates are
                    // filtered per workout in saveSportData by full start time.
                    if(sportDatasBeans !=null&& sportDatasBeans.size()>0)
                    {
                        int size= sportDatasBeans.size();
                        for(int i=0;i<size;i++)
                        {
                            DownloadSportResult.RetBean.DatasBean datasBean=new DownloadSportResult.RetBean.DatasBean();
                            // dataFile holds the object path of one workout file.
                            String objectKey= sportDatasBeans.get(i).getDataFile();

                            // The bucket prefix is stripped only from a non-empty path; an empty
                            // or null key is still passed on to the fetch.
                            if(!TextUtils.isEmpty(objectKey))
                            {
                                objectKey=objectKey.replace(bucketName+"/","");
                            }

                            // Credentials are decrypted again for each file, and each fetch blocks
                            // until its object has been fetched and handled.
                            downloadSportDataFromOss(objectKey, parseStsKey(getStsKeyResult.getRet()));
                        }
                    }

                }else {
                    onError(new ApiException(getStsKeyResult.getFlag(),getStsKeyResult.getMsg()));
                }
            }

            // Empty on purpose in effect: failures, including the ApiException raised above, end
            // the workout import silently.
            @Override
            public void onError(Throwable e) {

            }

        });
    }
    //从OSS 下载运动
    private String downloadSportDataFromOss(String objectKey, GetStsKeyResult.RetBean stsbean)
    {
        // Same client setup as the heart-rate fetch: temporary credentials, 15-second timeouts, 5
        // parallel requests and 2 retries, with a new OSSClient per object.
        String accessKeyId=stsbean.getAccessKeyId();
        String accessKeySecret=stsbean.getAccessKeySecret();
        String securityToken=stsbean.getSecurityToken();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        String endpoint=System.getProperty("gloryfitpro.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com");
        // 新建OSSClient实例对象
        OSSClient ossClient = new OSSClient(MyApplication.getMyApp(), endpoint, credentialProvider, conf);

        // The request uses the shared bucket name and the key passed in.
        GetObjectRequest get = new GetObjectRequest(bucketName,objectKey);
        OSSAsyncTask task = ossClient.asyncGetObject(get,new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result)
            {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    InputStreamReader inputStreamReader=new InputStreamReader(inputStream,"UTF-8");
                    BufferedReader bufferedReader=new BufferedReader(inputStreamReader);
                    String line;
                    while((line=bufferedReader.readLine())!=null)
                    {
                        stringBuffer.append(line);
                    }
                    bufferedReader.close();
                    String ossRateData = stringBuffer.toString();
                    UteLog.i(TAG,"ossSportData="+ossRateData);

                    // Hands the joined body to saveSportData; JSON errors there become a
                    // RuntimeException out of this callback.
                    saveSportData(ossRateData);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
            }
        });
        // Blocks until the get completes, so saveSportData for one file runs before the next file
        // is requested.
        task.waitUntilFinished(); // 等待直到任务完成
        boolean isTaskFinish = task.isCompleted();

        return "";
    }

    /**
     * The body's value field is a string holding an array of workouts. Each new workout yields one
     * SportDataDao, its GPS points and its detail samples, and the three lists are saved together
     * at the end.
     */
    private void saveSportData(String ossRateData)
    {
        List<SportDataDao> listToSave=new ArrayList<>();
        List<GPSDataDao> gpsToSave = new ArrayList<>();
        List<RecordDetailDataDao> detailsToSave = new ArrayList<>();
        // Full yyyyMMddHHmmss start times of the stored workouts, read before parsing so matching
        // workouts can be skipped.
        List<String> existDateList = getSportCalendar();
        try {
            JSONObject jsonObject=new JSONObject(ossRateData);
            String valueData=jsonObject.getString("value");
            JSONArray jsonArrayHours = new JSONArray(valueData);
            for (int j = 0; j < jsonArrayHours.length(); j++)
            {
                String s1 = jsonArrayHours.get(j).toString();
                JSONObject job1 = new JSONObject(s1);
                // startTime is converted to the 14-digit yyyyMMddHHmmss form; this string is both
                // the duplicate key and the workout's start date.
                String calendarTimeFull = RemaxCalendarUtil.convertDateForm14(job1.getString("startTime"));
                //不保存重复的
                if (existDateList.contains(calendarTimeFull)) {
                    // The check uses the list read at the start, so two identical workouts in one
                    // file are both kept.
                    UteLog.i(TAG, "数据已存在 不保存 多运动 =" + calendarTimeFull);
                    continue;
                }

                // Every numeric field is read with getInt, so a workout missing any of them throws
                // and aborts the whole file.
                int altitude = job1.getInt("altitude");
                int avgCadence = job1.getInt("avgCadence");
                int avgPace = job1.getInt("avgPace");
                int avgStride = job1.getInt("avgStride");
                int calories = job1.getInt("calories");
                int count = job1.getInt("count");
                int distance = job1.getInt("distance");
                String endTime = job1.getString("endTime");
                int floorsDown = job1.getInt("floorsDown");
                int floorsUp = job1.getInt("floorsUp");
                int freeTime = job1.getInt("freeTime");
                int highestAltitude = job1.getInt("highestAltitude");
                int hrmAve = job1.getInt("hrmAve");
                int hrmMax = job1.getInt("hrmMax");
                int hrmMin = job1.getInt("hrmMin");
                int longestStreak = job1.getInt("longestStreak");
                int lowestAltitude = job1.getInt("lowestAltitude");
                int maxCadence = job1.getInt("maxCadence");
                int pullTime = job1.getInt("pullTime");
                int speed = job1.getInt("speed");
                int sportType = job1.getInt("sportType");
                int sportsTime = job1.getInt("sportsTime");
                int stepFrequency = job1.getInt("stepFrequency");
                int steps = job1.getInt("steps");
                int swimAverageSwolf = job1.getInt("swimAverageSwolf");
                int swimPoolLength = job1.getInt("swimPoolLength");
                int swimPullRate = job1.getInt("swimPullRate");
                int swimPullTimes = job1.getInt("swimPullTimes");
                int swimType = job1.getInt("swimType");
                int targetPercent = job1.getInt("targetPercent");
                int targetPercentType = job1.getInt("targetPercentType");
                int totalDropHeight = job1.getInt("totalDropHeight");
                int totalRiseHeight = job1.getInt("totalRiseHeight");
                int totalTime = job1.getInt("totalTime");
                int tripTimes = job1.getInt("tripTimes");
                int trippedInteger = job1.getInt("trippedInteger");
                //GPS数据
                String jsonGpsParams = job1.getString("jsonGpsParams");
                //多记录数据
                String jsonRecordDetail = job1.getString("jsonRecordDetail");

                // The yyyyMMdd day is cut from the 14-digit start time; for example a start of
                // yyyyMMdd followed by 083000 gives the yyyyMMdd part.
                SportDataDao sportDataDao = new SportDataDao();
                // Both start and end dates are stored in the 14-digit form produced by
                // convertDateForm14.
                sportDataDao.setCalendar(RemaxCalendarUtil.convertDateFormUniversal(calendarTimeFull, "yyyyMMddHHmmss", "yyyyMMdd"));
                sportDataDao.setStartDate(calendarTimeFull);
                sportDataDao.setEndDate(RemaxCalendarUtil.convertDateForm14(endTime));
                sportDataDao.setStep(steps);
                sportDataDao.setDistance(distance);
                sportDataDao.setCalories(calories);
                sportDataDao.setHeart(hrmAve);
                sportDataDao.setMaxHeart(hrmMax);
                sportDataDao.setMinHeart(hrmMin);
                // Count and frequency are filled per sport type. Swimming uses pull times and pull
                // rate, jump rope uses count only, the rowing machine stores steps as its count,
                // the elliptical trainer uses step frequency only, and every other type uses count
                // and step frequency.
                if (RemaxSportUtil.isSwimSport(sportType))//游泳
                {
                    sportDataDao.setCount(swimPullTimes);
                    sportDataDao.setFrequency(swimPullRate);
                }else if(RemaxSportUtil.isJumpRopeSport(sportType))//跳绳
                {
                    sportDataDao.setCount(count);
                }else if(RemaxSportUtil.isRowingMachineSport(sportType))//划船机
                {
                    sportDataDao.setCount(steps);
                }else if(RemaxSportUtil.isEllipticalTrainerSport(sportType))//椭圆机
                {
                    sportDataDao.setFrequency(stepFrequency);
                }else {
                    sportDataDao.setCount(count);
                    sportDataDao.setFrequency(stepFrequency);
                }

                // totalTime is stored as the duration; sportsTime, maxCadence, avgCadence,
                // targetPercent and targetPercentType are read but not stored.
                sportDataDao.setDuration(totalTime);
                sportDataDao.setSportsType(sportType);
                sportDataDao.setPace(avgPace);
                sportDataDao.setRealSpeed(speed);
                // Vertical, maximum and minimum speed, current consecutive times and jump-rope
                // frequency are written as 0 because the file does not supply them.
                sportDataDao.setVerSpeed(0);
                sportDataDao.setMaxSpeed(0);
                sportDataDao.setMinSpeed(0);
                sportDataDao.setStride(avgStride);
                sportDataDao.setLongestStreak(longestStreak);
                sportDataDao.setCurConsecutiveTimes(0);
                sportDataDao.setTripped(trippedInteger);
                sportDataDao.setJumpRopeFrequency(0);
                sportDataDao.setSwimType(swimType);
                sportDataDao.setSwimPoolLength(swimPoolLength);
                sportDataDao.setTripTimes(tripTimes);
                sportDataDao.setSwimAverageSwolf(swimAverageSwolf);
                sportDataDao.setAltitude(altitude);
                sportDataDao.setHighestAltitude(highestAltitude);
                sportDataDao.setLowestAltitude(lowestAltitude);
                sportDataDao.setTotalRiseHeight(totalRiseHeight);
                sportDataDao.setTotalDropHeight(totalDropHeight);
                sportDataDao.setFloorsUp(floorsUp);
                sportDataDao.setFloorsDown(floorsDown);
                sportDataDao.setPullTime(pullTime);
                sportDataDao.setFreeTime(freeTime);
                //GPS数据
                List<GPSData> recordListGson = new ArrayList<>();
                // An empty jsonGpsParams leaves the GPS list empty; otherwise Gson fills a list of
                // GPSData.
                if (!TextUtils.isEmpty(jsonGpsParams)) {
                    Gson gson = new Gson();
                    //解析数据
                    recordListGson = gson.fromJson(jsonGpsParams, new TypeToken<List<GPSData>>() {
                    }.getType());
                }
                // The track is wrapped in an outer list, which therefore holds at most one inner
                // list, the shape gpsDataAddTimestamp takes.
                List<List<GPSData>> gpsDataList = new ArrayList<>();
                List<GPSData> gpsDataList1 = new ArrayList<>();
                // A null result from Gson is tolerated here and treated as no track.
                if (recordListGson != null && recordListGson.size() > 0) {
                    for (int n = 0; n < recordListGson.size(); n++) {
                        GPSData gpsData = recordListGson.get(n);
                        // Each point's start time is rewritten to the same 14-digit form as the
                        // workout.
                        gpsData.setStartTime(RemaxCalendarUtil.convertDateForm14(gpsData.getStartTime()));
                        gpsDataList1.add(gpsData);//GPS数据
                    }
                    // The outer list stays empty when the track had no points.
                    gpsDataList.add(gpsDataList1);
                }

                //多记录数据
                List<RecordDetailData> recordListDetail = new ArrayList<>();
                List<RecordDetailData> record_detailDataList=new ArrayList<>();
                // An empty jsonRecordDetail leaves the detail list empty; otherwise Gson fills a
                // list of RecordDetailData.
                if (!TextUtils.isEmpty(jsonRecordDetail)) {
                    Gson gson = new Gson();
                    //解析数据
                    recordListDetail = gson.fromJson(jsonRecordDetail, new TypeToken<List<RecordDetailData>>() {}.getType());
                }
                // Each detail's time is converted to the 14-digit form before it is mapped to a
                // row.
                for (int n = 0; n < recordListDetail.size(); n++)
                {
                    RecordDetailData recordDetailData = recordListDetail.get(n);
                    // The converted time replaces the raw one on the same object.
                    recordDetailData.setTime(RemaxCalendarUtil.convertDateForm14(recordDetailData.getTime()));
                    record_detailDataList.add(recordDetailData);
                }
                // The track and the samples, tied to the workout by its start time.
                gpsToSave.addAll(RemaxSportUtil.gpsDataAddTimestamp(gpsDataList, sportDataDao.getStartDate()));
                // Each detail object is mapped to a RecordDetailDataDao through RemaxGsonUtil,
                // then given ids that tie it to this workout.
                for (int n = 0; n < record_detailDataList.size(); n++) {
                    RecordDetailDataDao detailDao = RemaxGsonUtil.getInstance().fromJson(record_detailDataList.get(n), RecordDetailDataDao.class);
                    // String concatenation: the id is the 14-digit start date with the index
                    // appended, so the detail at index 12 gets the start text followed by "12".
                    detailDao.setId(sportDataDao.getStartDate() + n);
                    // The parent id is the 14-digit start date parsed as a long, which fits in a
                    // long.
                    detailDao.setParentId(Long.valueOf(sportDataDao.getStartDate()));
                    detailsToSave.add(detailDao);
                }

                // The workout row is added after its GPS and detail rows have been collected.
                listToSave.add(sportDataDao);
            }
            //保存
            if(listToSave.size()>0)
            {
                // Workouts, GPS points and details are saved together, and only when at least one
                // new workout was found. A file with only duplicates writes nothing.
                downLoadModelImpl.saveSportData(listToSave);
                downLoadModelImpl.saveGpsData(gpsToSave);
                downLoadModelImpl.saveRecordDetail(detailsToSave);
            }

        } catch (JSONException e) {
            // Parse errors propagate unchecked out of the OSS callback.
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns the start date of every stored workout, with repeats kept; contains() only needs
     * presence.
     */
    private List<String> getSportCalendar()
    {
        List<SportDataDao> list=downLoadModelImpl.getSportHistoryData();
        List<String> existCalendarList=new ArrayList<>();
        if(list!=null)
        {
            if(list.size()>0)
            {
                int size=list.size();
                for(int i=0;i<size;i++)
                {
                    SportDataDao dao=list.get(i);
                    // The 14-digit start date, the same form saveSportData compares against.
                    String calendar=dao.getStartDate();
                    existCalendarList.add(calendar);
                }
            }
        }
        return  existCalendarList;
    }

    /**
     * True when called on the thread that owns the main looper; used only in the start-of-download
     * log.
     */
    private boolean isOnMainThread()
    {
        return Looper.getMainLooper().getThread()==Thread.currentThread();
    }

    /**
     * Turns the encrypted ret of a credential response into a bean with key id, secret and token.
     * On any failure it returns a bean whose fields were never set.
     */
    private GetStsKeyResult.RetBean parseStsKey(String retKey)
    {
        GetStsKeyResult.RetBean retBean=new GetStsKeyResult.RetBean();
        try {
            // Decryption is done by RemaxRSAUtils in chunks; only the length of the result is
            // logged.
            String decodeRet=RemaxRSAUtils.decryptByPublicKeyForSplit(retKey);
            UteLog.i("GetSTSKey--decodeRet length="+(decodeRet==null?0:decodeRet.length()));
            // Results that are empty or five characters or shorter are not parsed, and the bean is
            // returned empty.
            if(!TextUtils.isEmpty(decodeRet)&&decodeRet.length()>5)
            {
                JSONObject jsonObject=new JSONObject(decodeRet);
                String accessKeyId=jsonObject.getString("accessKeyId");
                String accessKeySecret=jsonObject.getString("accessKeySecret");
                String securityToken=jsonObject.getString("securityToken");
                retBean.setAccessKeyId(accessKeyId);
                retBean.setAccessKeySecret(accessKeySecret);
                retBean.setSecurityToken(securityToken);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callers use the bean directly, so empty credentials show up later as an OSS failure.
        return retBean;
    }

    /**
     * One container for every subscription made by this presenter, shared by all download and
     * credential requests. It is initialised in its declaration, which runs before the constructor
     * body.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

}
