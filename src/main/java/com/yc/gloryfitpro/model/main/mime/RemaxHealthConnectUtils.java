/*
 * Reads locally stored health data through the DAO helper, converts it into Health Connect beans
 * and hands it to HealthConnectModel for writing; it also offers permission, settings and
 * app-store helpers. A full upload starts with uploadAllRecordToHealthConnect, which asks the
 * model for granted permissions with code HEALTH_GRANTED_UTILS. The internal listener caches the
 * answer in SPDao and, if anything was granted, runs the six per-type uploads. Each upload
 * re-checks API level, network and phone support, then checks the cached permission set rather
 * than a live query. Step data is merged before steps, distance and calories are all written from
 * the same list.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.ArraySet;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.health.HealthConnectBloodPressureInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectHeartRateInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectOxygenInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectSleepInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectStepInfo;
import com.yc.gloryfitpro.bean.health.HealthConnectTemperatureInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.HealthConnectStepDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.listener.HealthPermissionsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.gloryfitpro.utils.RemaxMarketUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 统一管理 HealthConnect 的权限查询与数据写入。
 */
public class RemaxHealthConnectUtils extends BaseModel {
    public static final String TAG = "HealthConnectUtils";
    public static  final int HEALTH_GRANTED_1 = 1;
    public static  final int HEALTH_GRANTED_2 = 2;
    /**
     * Request code that routes the permission result to mLocalHealthPermissionsListener, which
     * caches it and starts the full upload; any other code goes to the externally set listener
     * instead.
     */
    public static  final int HEALTH_GRANTED_UTILS = 3;
    public static final boolean isAPPSupportHealthConnect =true;//APP是否支持 HealthConnect 功能
    /**
     * Code passed to goToAppStore to open the Play services package instead of the Health Connect
     * package.
     */
    public static final int GOOGLE_PLAY_SERVICES_UNAVAILABLE = 4;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile RemaxHealthConnectUtils instance;
    private final Context mContext;
    private final HealthConnectModel mHealthConnectModel ;
    /**
     * Set from outside through setHealthPermissionsListener; receives permission results for every
     * code except HEALTH_GRANTED_UTILS, and stays null until it is set.
     */
    private HealthPermissionsListener mHealthPermissionsListener;
    /**
     * Lazily builds the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static RemaxHealthConnectUtils getInstance() {
        if (instance == null) {
            synchronized (RemaxHealthConnectUtils.class) {
                if (instance == null) {
                    instance = new RemaxHealthConnectUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Binds to the application context, not an activity, so the long-lived singleton holds no
     * screen-scoped context.
     */
    public RemaxHealthConnectUtils() {
        mContext = MyApplication.getContext();
        mHealthConnectModel = new HealthConnectModel(mContext);
    }
    /**
     * Pass-through to the model; the value is only logged here, and callers decide what each
     * status means.
     */
    public int getSdkStatus() {
        int sdkStatus = mHealthConnectModel.getSdkStatus();
        UteLog.i(TAG, "HealthConnect sdkStatus = " + sdkStatus);
        return sdkStatus;
    }

    public boolean isPhoneSupport() {
        return mHealthConnectModel.isPhoneSupport();
    }
    /**
     * Writes two fixed hand-built step intervals straight to the model, bypassing isCanUpload and
     * the cached permission check.
     */
    public void testUploadStepsRecord() {
        List<HealthConnectStepInfo> listNormalDay = new ArrayList();
        HealthConnectStepInfo healthConnectStepInfo = new HealthConnectStepInfo();
        healthConnectStepInfo.setCalendarTime("2024-07-12 08:58:00");
        healthConnectStepInfo.setStep(100);
        healthConnectStepInfo.setStartTime(1720745880);
        healthConnectStepInfo.setEndTime(1720745940);
        listNormalDay.add(healthConnectStepInfo);
        HealthConnectStepInfo healthConnectStepInfo1 = new HealthConnectStepInfo();
        healthConnectStepInfo1.setCalendarTime("2024-07-12 09:00:00");
        healthConnectStepInfo1.setStep(390);
        healthConnectStepInfo1.setStartTime(1720746000);
        healthConnectStepInfo1.setEndTime(1720746300);
        listNormalDay.add(healthConnectStepInfo1);
        UteLog.i(TAG, "testUploadStepsRecord  = " + new Gson().toJson(listNormalDay));
        mHealthConnectModel.uploadStepsRecord(listNormalDay);
    }

    /**
     * 先查询权限，有权限时把步数、心率、睡眠、血压、血氧、体温等数据一起上传。
     */
    public void uploadAllRecordToHealthConnect(){
        // Checked before querying, so with no network or no support the permission query is
        // skipped and no callback fires.
        if (!isCanUpload()){
            return;
        }
        // The upload itself happens later, in mLocalHealthPermissionsListener, once the model
        // reports granted permissions for this code.
        getInstance().getGrantedPermissions(HEALTH_GRANTED_UTILS);//这里统一把全部数据上传
    }
    /**
     * Called only from the permission callback after the cache is refreshed. Each upload below
     * gates itself on its own permission, so a partial grant uploads only the matching types.
     */
    private void uploadAllRecordToHealthConnect2(){
        uploadStepDistanceDataToHealthConnect();
        uploadHeartRateRecord();
        uploadSleepSessionRecord();
        uploadBloodPressureRecord();
        uploadOxygenSaturationRecord();
        uploadBodyTemperatureRecord();
    }
    /**
     * 步数、距离、卡路里和运动数据一起上传
     */
    private void uploadStepDistanceDataToHealthConnect() {
        // Steps, distance and calories share one converted list; each of the three writes is then
        // gated separately by its own permission.
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        // Returns early only when none of the three permissions is cached; if any one is present,
        // the data is still built.
        if (!healthPermissions.contains("android.permission.health.WRITE_STEPS")
                && !healthPermissions.contains("android.permission.health.WRITE_DISTANCE")
                && !healthPermissions.contains("android.permission.health.WRITE_TOTAL_CALORIES_BURNED")){
            UteLog.i(TAG, "缺少权限 WRITE_STEPS WRITE_DISTANCE WRITE_TOTAL_CALORIES_BURNED");
            return;
        }

        List<StepNormalDayDao> listNormalDay;
        listNormalDay = getDaoHelper().queryAllNormalDayStepInfo(1);

        UteLog.i(TAG, "11 listSport = " + new Gson().toJson(listNormalDay));
        // API 34 is Android 14; below it, minute records close in offset on the same day are
        // combined first by mergeAdjacentData.
        if (Build.VERSION.SDK_INT < 34){//小于 Android 14 版本合并
            listNormalDay = mergeAdjacentData(listNormalDay);
        }
        UteLog.i(TAG, "22 listSport = " + new Gson().toJson(listNormalDay));
        // Runs after mergeAdjacentData, which may have changed the queried step entities in place
        // by adding counts into them.
        getDaoHelper().detachAllStepNormalDayDao();
        List<HealthConnectStepInfo> dataList = stepDataToHealthConnectData(listNormalDay);
        // When supported, sport sessions of the step-counting types are added to the daily records
        // so both pass through mergeList together.
        if (RkSupportUtils.isSupStepCount()){//判断是否支持运动的时候每分钟步数
            List<Integer> sportType = RemaxSportUtil.getSupportStepType();
            List<SportDataDao> listSport = getDaoHelper().querySportInfoDao(sportType);
            UteLog.i(TAG, "uploadStepsRecord listSport = " + new Gson().toJson(listSport));
            if (listSport != null && listSport.size() > 0){
                List<HealthConnectStepInfo> stepList = exerciseDataToHealthConnectData(listSport);
                UteLog.i(TAG, "uploadStepsRecord stepList = " + new Gson().toJson(stepList));
                dataList.addAll(stepList);
            }
        }
        // mergeList sorts the list and collapses overlapping intervals, so sport sessions and
        // daily records covering the same time are not both kept as separate entries.
        if (dataList.size() > 0){
            dataList = mergeList(dataList);
        }
        UteLog.i(TAG, "uploadStepsRecord  = " + new Gson().toJson(dataList));
        // The same merged list feeds all three writes; a missing permission only skips that one
        // record type.
        if (healthPermissions.contains("android.permission.health.WRITE_STEPS")){
            mHealthConnectModel.uploadStepsRecord(dataList);
        } else {
            UteLog.i(TAG, "缺少权限 WRITE_STEPS");
        }
        if (healthPermissions.contains("android.permission.health.WRITE_DISTANCE")){
            mHealthConnectModel.uploadDistanceRecord(dataList);
        }else {
            UteLog.i(TAG, "缺少权限 WRITE_DISTANCE");
        }
        if (healthPermissions.contains("android.permission.health.WRITE_TOTAL_CALORIES_BURNED")){
            mHealthConnectModel.uploadTotalCaloriesBurnedRecord(dataList);
        }else {
            UteLog.i(TAG, "缺少权限 WRITE_TOTAL_CALORIES_BURNED");
        }
    }

    /**
     * Heart-rate rows of 300 or more are logged and dropped. The rest are converted one to one
     * with RemaxGsonUtil.
     */
    private void uploadHeartRateRecord(){
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        if (!healthPermissions.contains("android.permission.health.WRITE_HEART_RATE")){
            UteLog.i(TAG, "缺少权限 WRITE_HEART_RATE");
            return;
        }
        List<HeartRateInfoDao> dataList = getDaoHelper().queryAllRateInfoDao(1);
        if (dataList == null || dataList.isEmpty()){
            return;
        }
        List<HealthConnectHeartRateInfo> healthConnectHeartRateInfos = new ArrayList<>();
        for (HeartRateInfoDao heartRateInfoDao : dataList) {
            if (heartRateInfoDao.getRate() >= 300) {
                UteLog.e(TAG, "心率数据异常 = " + new Gson().toJson(heartRateInfoDao));
                continue;
            }
            HealthConnectHeartRateInfo healthConnectHeartRateInfo = RemaxGsonUtil.getInstance().fromJson(heartRateInfoDao, HealthConnectHeartRateInfo.class);
            healthConnectHeartRateInfos.add(healthConnectHeartRateInfo);
        }

        UteLog.i(TAG, "uploadHeartRateRecord =" + new Gson().toJson(healthConnectHeartRateInfos));
        mHealthConnectModel.uploadHeartRateRecord(healthConnectHeartRateInfos);
    }

    /**
     * Builds one sleep session per run of records that share the same getCalendar() value. Each
     * valid record becomes one stage, and all sessions are uploaded together when the last record
     * is reached.
     */
    private void uploadSleepSessionRecord(){
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        if (!healthPermissions.contains("android.permission.health.WRITE_SLEEP")){
            UteLog.i(TAG, "缺少权限 WRITE_SLEEP");
            return;
        }
        // Sleep types 1 to 4 are requested from the DAO. The remaining query arguments are passed
        // through as given.
        List<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        typeList.add(3);
        typeList.add(4);
        List<SleepInfoDao> sleepInfoDaos  =
                getDaoHelper().queryAllSleepInfoDao(typeList,false,1);
        if (sleepInfoDaos == null || sleepInfoDaos.isEmpty()){
            return;
        }
        UteLog.i(TAG, "uploadSleepSessionRecord sleepInfoDaos  = " + new Gson().toJson(sleepInfoDaos));
        List<HealthConnectSleepInfo> healthConnectSleepInfos = new ArrayList<>();
        // Loop state: the open session, its stage list, the calendar of the last valid record and
        // that record itself, used for the wake-up time when a session closes.
        HealthConnectSleepInfo healthConnectSleepInfo =  new HealthConnectSleepInfo();
        List<HealthConnectSleepInfo.Stage> mList = new ArrayList<>();
        String old_calendar = "";
        SleepInfoDao lastSleepInfoDao = null;
        for (int i = 0; i < sleepInfoDaos.size(); i++){
            SleepInfoDao sleepInfoDao = sleepInfoDaos.get(i);
            long startTime =  sleepInfoDao.getStartTime();
            long endTime =  sleepInfoDao.getEndTime();
            // Records whose start is not before their end are skipped as stages. They still reach
            // the final-index check below, so a skipped last record still triggers the upload.
            if (startTime < endTime){
                HealthConnectSleepInfo.Stage stage = new HealthConnectSleepInfo.Stage();
                // Empty old_calendar means no valid record has been seen yet, so this record opens
                // the first session and sets its bedtime.
                if (old_calendar.equals("")){
                    healthConnectSleepInfo =  new HealthConnectSleepInfo();
                    mList = new ArrayList<>();
                    healthConnectSleepInfo.setBedtime(sleepInfoDao.getStartTime());
                    stage.setStartTime(sleepInfoDao.getStartTime());
                    stage.setEndTime(sleepInfoDao.getEndTime());
                    stage.setSleepState(sleepInfoDao.getSleepType());
                    mList.add(stage);
                } else if (old_calendar.equals(sleepInfoDao.getCalendar())){
                    stage.setStartTime(sleepInfoDao.getStartTime());
                    stage.setEndTime(sleepInfoDao.getEndTime());
                    stage.setSleepState(sleepInfoDao.getSleepType());
                    mList.add(stage);
                } else {
                    //这里需要重新开启睡眠周期
                    UteLog.i(TAG, "新的一天 calendar  = " + sleepInfoDao.getCalendarTime() );
                    // Closes the previous session with the end of its last valid record as wake-up
                    // time; for example, calendars D1, D1, D2 close the D1 session with the second
                    // record's end time.
                    healthConnectSleepInfo.setWakeUpTime(lastSleepInfoDao.getEndTime());
                    healthConnectSleepInfo.setStages(mList);
                    healthConnectSleepInfos.add(healthConnectSleepInfo);

                    healthConnectSleepInfo =  new HealthConnectSleepInfo();
                    mList = new ArrayList<>();
                    healthConnectSleepInfo.setBedtime(sleepInfoDao.getStartTime());
                    stage.setStartTime(sleepInfoDao.getStartTime());
                    stage.setEndTime(sleepInfoDao.getEndTime());
                    stage.setSleepState(sleepInfoDao.getSleepType());
                    mList.add(stage);
                }
                // Updated only for valid records, so an invalid record between two of the same
                // calendar does not split the session.
                old_calendar = sleepInfoDao.getCalendar();
                lastSleepInfoDao = sleepInfoDao;
            } else {
                UteLog.i(TAG, "开始时间大于等于结束时间，不要 "+ sleepInfoDao.getCalendarTime()+",");
            }
            // Upload happens exactly once, on the final index; the open session gets this record's
            // end as wake-up time and is appended before the whole list is sent.
            if (i == sleepInfoDaos.size() -1){
                UteLog.i(TAG, "最后一条数据，需要调用接口上传了 "+ sleepInfoDao.getCalendarTime());
                healthConnectSleepInfo.setWakeUpTime(sleepInfoDao.getEndTime());
                healthConnectSleepInfo.setStages(mList);
                healthConnectSleepInfos.add(healthConnectSleepInfo);
                UteLog.i(TAG, "uploadSleepSessionRecord = " + new Gson().toJson(healthConnectSleepInfos));
                mHealthConnectModel.uploadSleepSessionRecord(healthConnectSleepInfos);
            }
        }
    }
    /**
     * Sorts in place, then for each entry i folds every later entry that overlaps it into i,
     * summing steps, distance and calories; the same list object is returned.
     */
    private List<HealthConnectStepInfo> mergeList(List<HealthConnectStepInfo> data){
        // Uses HealthConnectStepInfo's own Comparable ordering, which the overlap tests below rely
        // on to see earlier entries first.
        Collections.sort(data); // 排序默认是升序
        UteLog.i(TAG, "HealthConnectStepInfoList 1  = " + new Gson().toJson(data));
        for (int i = 0; i < data.size() - 1; i++) {
            for (int j = i + 1;  j < data.size(); j++) {
                HealthConnectStepInfo myBean1 = data.get(i);
                long startTime1 = myBean1.getStartTime();
                long endTime1 = myBean1.getEndTime();
                HealthConnectStepInfo myBean2 = data.get(j);
                long startTime2 = myBean2.getStartTime();
                long endTime2 = myBean2.getEndTime();

                // Partial overlap, where j starts before i ends and ends after it: i is stretched
                // to j's end. Example: i [100,200] and j [150,260] give end1-start2 = 50 > 0 and
                // end1-end2 = -60 < 0, so i becomes [100,260] with summed totals.
                if (((endTime1 - startTime2)) > 0 && ((endTime1 - endTime2)) < 0) {
                    myBean1.setEndTime((int) endTime2);
                    myBean1.setStep((myBean1.getStep() + myBean2.getStep()));
                    myBean1.setDistance((myBean1.getDistance() + myBean2.getDistance()));
                    myBean1.setCalories((myBean1.getCalories() + myBean2.getCalories()));
                    data.set(i, myBean1);
                    data.remove(j);
                    // j is stepped back after the removal, so the entry that shifted into slot j
                    // is compared with i too.
                    j--;
                } else if (((endTime1 - endTime2)) > 0) {
                    myBean1.setStep((myBean1.getStep() + myBean2.getStep()));
                    myBean1.setDistance((myBean1.getDistance() + myBean2.getDistance()));
                    myBean1.setCalories((myBean1.getCalories() + myBean2.getCalories()));
                    data.set(i, myBean1);
                    data.remove(j);
                    j--;
                }
            }
        }
        return data;
    }
    /**
     * Zero-step records are skipped on both paths. The result holds start and end as seconds cast
     * to int.
     */
    private List<HealthConnectStepInfo> stepDataToHealthConnectData(List<StepNormalDayDao> stepList){
        List<HealthConnectStepInfo> dataList = new ArrayList<>();
        if (stepList != null && stepList.size() > 0) {
           // On the RK platform the stored start and end are not used directly. Start comes from
           // the calendar-time string, and end from the calendar plus the stored end value.
           if (DevicePlatform.getInstance().isRKPlatform()) {//RK 平台按日历时间换算时间戳
               for (StepNormalDayDao bean : stepList) {
                   if (bean.getStep() == 0) {
                       continue;
                   }
                   HealthConnectStepInfo healthStepInfoBean = new HealthConnectStepInfo();
                   healthStepInfoBean.setType(bean.getType());
                   healthStepInfoBean.setCalendarTime(bean.getCalendarTime());
                   long startTime = (int) RemaxCalendarUtil.dateMinuteToStampSecondxx(bean.getCalendarTime());
                   long endTime = (int) RemaxCalendarUtil.dateMinuteToStampMilliSecond(bean.getCalendar(), bean.getEndTime());
                   // A record whose start and end convert to the same second would have zero
                   // length, so 59 seconds are added to cover the rest of that minute.
                   if (startTime == endTime) {
                       endTime += 59;//这里不在秒没有数据,直接差一分钟
                   }
                   healthStepInfoBean.setStartTime((int) startTime);
                   healthStepInfoBean.setEndTime((int) endTime);
                   healthStepInfoBean.setStep(bean.getStep());
                   healthStepInfoBean.setDistance(bean.getDistance());
                   healthStepInfoBean.setCalories(bean.getCalories());
                   dataList.add(healthStepInfoBean);
               }
           } else {
               // Other platforms copy the stored start and end as they are, with no zero-length
               // adjustment.
               for (StepNormalDayDao bean : stepList) {
                   if (bean.getStep() == 0) {
                       continue;
                   }
                   HealthConnectStepInfo healthStepInfoBean = new HealthConnectStepInfo();
                   healthStepInfoBean.setType(bean.getType());
                   healthStepInfoBean.setCalendarTime(bean.getCalendarTime());
                   healthStepInfoBean.setStartTime(bean.getStartTime());
                   healthStepInfoBean.setEndTime(bean.getEndTime());
                   healthStepInfoBean.setStep(bean.getStep());
                   healthStepInfoBean.setDistance(bean.getDistance());
                   healthStepInfoBean.setCalories(bean.getCalories());
                   dataList.add(healthStepInfoBean);
               }
           }
        }

        return dataList;
    }
    /**
     * Converts sport sessions with steps into step intervals. Start comes from the session's start
     * date, and end from its end date or, if that is empty, from start plus duration.
     */
    private List<HealthConnectStepInfo> exerciseDataToHealthConnectData(List<SportDataDao> stepList){
        List<HealthConnectStepInfo> dataList = new ArrayList<>();
        if (stepList != null && stepList.size() > 0) {
            for (int i = 0; i < stepList.size(); i ++) {
                SportDataDao mObject = stepList.get(i);
                if (mObject.getStep() == 0){
                    continue;
                }
                String startTimeStr = mObject.getStartDate() ;
                String endTime = mObject.getEndDate() ;
                int duration = mObject.getDuration();
                int type = mObject.getSportsType();
                // Sport type is remapped before use: 0 becomes 1 and 8 becomes 0; every other
                // value passes through unchanged.
                if (type == 0){
                    type = 1;
                } else if (type == 8){
                    type = 0;
                }
                // An empty end date is rebuilt from the start string plus duration, so every
                // session still gets an end timestamp.
                if (TextUtils.isEmpty(endTime)){
                    endTime = RemaxCalendarUtil.getCalendarTimeSecondAdd(startTimeStr,duration);
                }
                HealthConnectStepInfo healthStepInfoBean = new HealthConnectStepInfo();
                healthStepInfoBean.setType(type);
                startTimeStr = RemaxCalendarUtil.coverTimeFormate(startTimeStr);
                healthStepInfoBean.setCalendarTime(startTimeStr);
                long startTime = (int) RemaxCalendarUtil.dateMinuteToStampSecondxx(startTimeStr);
                healthStepInfoBean.setStartTime((int) startTime);
                long endTimeStamp = (int) RemaxCalendarUtil.dateMinuteToStampSecondxx(RemaxCalendarUtil.coverTimeFormate(endTime));
                // Same zero-length guard as for daily steps: equal start and end seconds get 59
                // added.
                if (startTime == endTimeStamp) {
                    endTimeStamp += 59;//这里不在秒没有数据,直接差一分钟
                }
                healthStepInfoBean.setEndTime((int) endTimeStamp);
                healthStepInfoBean.setStep(mObject.getStep());
                healthStepInfoBean.setDistance(mObject.getDistance());
                healthStepInfoBean.setCalories(mObject.getCalories());
                dataList.add(healthStepInfoBean);
            }
        }
        return dataList;
    }

    /**
     * Systolic values of 200 or more are logged and dropped. If none remain, the model is not
     * called.
     */
    private void uploadBloodPressureRecord(){
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        if (!healthPermissions.contains("android.permission.health.WRITE_BLOOD_PRESSURE")){
            UteLog.i(TAG, "缺少权限 WRITE_BLOOD_PRESSURE");
            return;
        }
        List<BloodPressureInfoDao> dataList = getDaoHelper().queryAllBloodPressureInfoDao(1);
        // Only emptiness is checked here, so the DAO helper must return a list and not null.
        if (dataList.isEmpty()){
            return;
        }
        List<HealthConnectBloodPressureInfo> healthConnectBloodPressureInfos = new ArrayList<>();
        for (BloodPressureInfoDao bloodPressureInfoDao : dataList) {
            if (bloodPressureInfoDao.getBPV_H() >= 200) {
                UteLog.e(TAG, "血压数据异常 = " + new Gson().toJson(bloodPressureInfoDao));
                continue;
            }
            HealthConnectBloodPressureInfo healthConnectBloodPressureInfo = RemaxGsonUtil.getInstance().fromJson(bloodPressureInfoDao, HealthConnectBloodPressureInfo.class);
            healthConnectBloodPressureInfos.add(healthConnectBloodPressureInfo);
        }
        if (healthConnectBloodPressureInfos.isEmpty()){
            return;
        }
        UteLog.i(TAG, "uploadBloodPressureRecord =" + new Gson().toJson(healthConnectBloodPressureInfos));
        mHealthConnectModel.uploadBloodPressureRecord(healthConnectBloodPressureInfos);
    }

    /**
     * Saturation values above 100 are logged and dropped. The remaining rows are converted, and
     * nothing is uploaded if none are left.
     */
    private void uploadOxygenSaturationRecord(){
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        if (!healthPermissions.contains("android.permission.health.WRITE_OXYGEN_SATURATION")){
            UteLog.i(TAG, "缺少权限 WRITE_OXYGEN_SATURATION");
            return;
        }
        List<OxygenInfoDao> dataList = getDaoHelper().queryAllOxygenInfoDao(1);
        if (dataList.isEmpty()){
            return;
        }
        List<HealthConnectOxygenInfo> healthConnectOxygenInfos = new ArrayList<>();
        for (OxygenInfoDao oxygenInfoDao : dataList) {
            if (oxygenInfoDao.getOxygenValue() > 100) {
                UteLog.e(TAG, "血氧数据异常 = " + new Gson().toJson(oxygenInfoDao));
                continue;
            }
            HealthConnectOxygenInfo healthConnectOxygenInfo = RemaxGsonUtil.getInstance().fromJson(oxygenInfoDao, HealthConnectOxygenInfo.class);
            healthConnectOxygenInfos.add(healthConnectOxygenInfo);
        }
        UteLog.i(TAG, "uploadOxygenSaturationRecord =" + new Gson().toJson(healthConnectOxygenInfos));
        // The log line above runs even when nothing remains to upload.
        if (healthConnectOxygenInfos.isEmpty()){
            return;
        }
        mHealthConnectModel.uploadOxygenSaturationRecord(healthConnectOxygenInfos);
    }
    /**
     * Temperature rows are converted without any range filter, unlike heart rate, blood pressure
     * and oxygen.
     */
    private void uploadBodyTemperatureRecord(){
        if (!isCanUpload()) {
            return;
        }
        Set<String> healthPermissions = getSPGrantedPermissions();
        if (!healthPermissions.contains("android.permission.health.WRITE_BODY_TEMPERATURE")){
            UteLog.i(TAG, "缺少权限 WRITE_BODY_TEMPERATURE");
            return;
        }
        List<TemperatureInfoDao> dataList =  getDaoHelper().queryAllTemperatureInfoDao(1);
        if (dataList.isEmpty()){
            return;
        }
        List<HealthConnectTemperatureInfo> healthConnectTemperatureInfos = new ArrayList<>();
        for (TemperatureInfoDao  temperatureInfoDao : dataList) {
            HealthConnectTemperatureInfo healthConnectTemperatureInfo = RemaxGsonUtil.getInstance().fromJson(temperatureInfoDao, HealthConnectTemperatureInfo.class);
            healthConnectTemperatureInfos.add(healthConnectTemperatureInfo);
        }
        if (healthConnectTemperatureInfos.isEmpty()){
            return;
        }
        UteLog.i(TAG, "uploadBodyTemperatureRecord =" + new Gson().toJson(healthConnectTemperatureInfos));
        mHealthConnectModel.uploadBodyTemperatureRecord(healthConnectTemperatureInfos);
    }

    /**
     * The full set of eight write permissions this class can use. It serves for the permission
     * request and as the yardstick in hasAllWritePermissions.
     */
    public Set<String> getWritePermissions(){
        Set<String> stringSet = new ArraySet<>();
        stringSet.add("android.permission.health.WRITE_HEART_RATE");
        stringSet.add("android.permission.health.WRITE_STEPS");
        stringSet.add("android.permission.health.WRITE_DISTANCE");
        stringSet.add("android.permission.health.WRITE_TOTAL_CALORIES_BURNED");

        stringSet.add("android.permission.health.WRITE_SLEEP");
        stringSet.add("android.permission.health.WRITE_BLOOD_PRESSURE");
        stringSet.add("android.permission.health.WRITE_OXYGEN_SATURATION");
        stringSet.add("android.permission.health.WRITE_BODY_TEMPERATURE");

        return stringSet;
    }
    /**
     * Compared against the cached SPDao set, not a fresh query, so the answer is only as current
     * as the last permission callback or revoke.
     */
    public boolean hasAllWritePermissions(){
        return  getSPGrantedPermissions().containsAll(getWritePermissions());
    }
    /**
     * Returns null below API 26, so callers must check before registering the contract.
     */
    public ActivityResultContract<Set<String>, Set<String>> requestPermissionsActivityContract() {
        if (Build.VERSION.SDK_INT >= 26 ) {
            return mHealthConnectModel.requestPermissionsActivityContract();
        }
        return null;
    }
    public void setHealthPermissionsListener(HealthPermissionsListener healthPermissionsListener){
        this.mHealthPermissionsListener = healthPermissionsListener;
    }
    /**
     * Below API 26 nothing is queried and no listener is ever called.
     */
    public void getGrantedPermissions(int code) {
        if (Build.VERSION.SDK_INT >= 26) {
            UteLog.i("开始查询权限 code = "+code);
            if (code == HEALTH_GRANTED_UTILS){
                mHealthConnectModel.getGrantedPermissions(code, mLocalHealthPermissionsListener);
            } else {
                mHealthConnectModel.getGrantedPermissions(code,mHealthPermissionsListener);//这里不处理 utils
            }
        }
    }
    /**
     * Reads the permission set cached by the last callback or revoke; every upload gate and
     * hasAllWritePermissions use this value.
     */
    public Set<String> getSPGrantedPermissions() {
        Set<String> sets = SPDao.getInstance().getLocalGrantedPermissions();
        UteLog.i("获取本地权限 sets = " + new Gson().toJson(sets));
        return sets;
    }
    public void setSPGrantedPermissions(Set<String> stringSet) {
        SPDao.getInstance().setLocalGrantedPermissions(stringSet);
    }



    /**
     * Stores every result in the cache, whatever the code, so the cache tracks the latest answer.
     * The upload runs only for HEALTH_GRANTED_UTILS and only when at least one permission came
     * back.
     */
    private final HealthPermissionsListener mLocalHealthPermissionsListener = new HealthPermissionsListener() {
        @Override
        public void getPermissionsCallback(int code, Set<String> permissions) {
            UteLog.i(TAG,"utils code = "+code+",permissions ="+new Gson().toJson(permissions));
            // Written before the uploads start, because each upload reads this cache to decide
            // what it may write.
            setSPGrantedPermissions(permissions);
            if (code == HEALTH_GRANTED_UTILS){
                UteLog.i("utils 查询权限完成");
                if (!permissions.isEmpty()){
                    UteLog.i("utils 查询权限,有权限，上传");
                    uploadAllRecordToHealthConnect2();
                }
            }
        }
    };
    /**
     * Also clears the local cache, so later upload gates and hasAllWritePermissions see no
     * permissions without waiting for a new query.
     */
    public void revokeAllPermissions(){
        if (Build.VERSION.SDK_INT >= 26) {
            mHealthConnectModel.revokeAllPermissions();
            setSPGrantedPermissions(new ArraySet<>());
        }
    }

    /**
     * Both intent getters return null below API 26; callers must check before starting an
     * activity.
     */
    public Intent getHealthConnectSettingsIntent() {
        if (Build.VERSION.SDK_INT >= 26 ) {
            return mHealthConnectModel.getHealthConnectSettingsIntent();
        }
        return null;
    }

    public Intent getHealthConnectManageDataIntent() {
        if (Build.VERSION.SDK_INT >= 26 ) {
            return mHealthConnectModel.getHealthConnectManageDataIntent();
        }
        return null;
    }
    /**
     * Shared gate for every upload path: API 26 or higher, an available network, and phone support
     * reported by the model, checked in that order.
     */
    private boolean isCanUpload(){
        if (Build.VERSION.SDK_INT < 26) {
            UteLog.i(TAG, "设备版本太低,不支持 HealthConnect");
            return false;
        }
        if (!RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
            UteLog.i(TAG, "没有网络");
            return false;
        }
        if (!isPhoneSupport()) {
            UteLog.i(TAG, "手机不支持 HealthConnect");
            return false;
        }
        return true;
    }

    /**
     * Picks the target package from code: GOOGLE_PLAY_SERVICES_UNAVAILABLE opens the Play services
     * page, and any other value opens the Health Connect app page.
     */
    public void goToAppStore(int code){
        String appPkg ;
        if (code == GOOGLE_PLAY_SERVICES_UNAVAILABLE){//Google Play 服务不可用
            appPkg = "com.google.android.gms";
        } else {//HealthConnect 应用
            appPkg = "com.google.android.apps.healthdata";
        }
        UteLog.i(TAG, "goToAppStore appPkg = "+appPkg);

        // When brand plus manufacturer contains "mi", the first installed store from a fixed list
        // is used. Otherwise, or if none is installed, an empty store package is passed to
        // RemaxMarketUtil.
        String buildInfo = (Build.BRAND + Build.MANUFACTURER).toLowerCase();
        if (buildInfo.contains("mi")){//小米手机
            if (isAppInstalledRemax("com.tencent.android.qqdownloader")){
                RemaxMarketUtil.toMarket(mContext,appPkg,"com.tencent.android.qqdownloader");
            }else if (isAppInstalledRemax("com.qihoo.appstore")){
                RemaxMarketUtil.toMarket(mContext,appPkg,"com.qihoo.appstore");
            }else if (isAppInstalledRemax("com.baidu.appsearch")){
                RemaxMarketUtil.toMarket(mContext,appPkg,"com.baidu.appsearch");
            }else if (isAppInstalledRemax("com.huawei.appmarket")){
                RemaxMarketUtil.toMarket(mContext,appPkg,"com.huawei.appmarket");
            }else if (isAppInstalledRemax("com.android.vending")){
                RemaxMarketUtil.toMarket(mContext,appPkg,"com.android.vending");
            } else {
                RemaxMarketUtil.toMarket(mContext,appPkg,"");
            }
        }else {
            RemaxMarketUtil.toMarket(mContext,appPkg,"");
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private boolean isAppInstalledRemax(String packageName) {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * 只适用于 Android 14 之前的版本，合并相邻的步数数据
     */
    private List<StepNormalDayDao> mergeAdjacentData(List<StepNormalDayDao> dataList){
        // Combines consecutive minute records of the same day whose offsets are under 5 apart,
        // adding steps, calories and distance into the first record. The input entities are
        // changed in place.
        List<StepNormalDayDao> data = new ArrayList<>();
        // Null, empty or single-item input is returned as the same list, with nothing merged.
        if (dataList == null || dataList.size() <= 1) {
            return dataList;
        }
        // a tracks the offset of the most recently absorbed record, so merges chain. Example:
        // offsets 10, 12, 16, 30 on one day merge the first three (differences 2 and 4), and 30
        // starts a new entry (difference 14).
        StepNormalDayDao previous =  dataList.get(0);
        int a = previous.getOffset();
        String calendar = previous.getCalendar();
        for (int i = 1; i < dataList.size(); i++) {
            StepNormalDayDao current = dataList.get(i);
            // A change of calendar always starts a new entry, even when the offsets are close.
            if ((current.getOffset()-a) < 5 && current.getCalendar().equals(calendar)) {
                // 合并两个相邻数据
                UteLog.i(TAG, "当前offset = " +current.getOffset()+",上个offset ="+a+"，当前 step = "+current.getStep()+",上个 step ="+previous.getStep()+"");
                previous.setStep(previous.getStep() + current.getStep());
                previous.setCalories(previous.getCalories() + current.getCalories());
                previous.setDistance(previous.getDistance() + current.getDistance());
                // The merged record keeps its own start offset. Its time and end move forward to
                // the last absorbed record.
                previous.setOffset(previous.getOffset());
                previous.setTime(current.getTime());
                previous.setEndTime(current.getEndTime());
                a = current.getOffset();
                calendar = current.getCalendar();
            } else {
                // The finished entry is stored, and the current record becomes the one that later
                // records are merged into.
                data.add(previous);
                previous = current;
                a = current.getOffset();
                calendar = current.getCalendar();
            }
        }

        // 加入最后一个数据
        data.add(previous);
        // The record still open when the loop ends was added just above, so the result always
        // holds at least one entry.
        return data;
    }



    public void saveHealthConnectStepDao(HealthConnectStepDao mHealthConnectDao){
        getDaoHelper().saveHealthConnectStepDao(mHealthConnectDao);
    }
    /**
     * Pass-through to the DAO helper for stored Health Connect step markers, filtered by deleted
     * flag and type.
     */
    public boolean isHealthConnectDaoExit(int deleted, int type){
        return getDaoHelper().isHealthConnectDaoExit(deleted,type);
    }
    public HealthConnectStepDao queryHealthConnectDao(int deleted, int type){
        return getDaoHelper().queryHealthConnectDao(deleted,type);
    }
}
