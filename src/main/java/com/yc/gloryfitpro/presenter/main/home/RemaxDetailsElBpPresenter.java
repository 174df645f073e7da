/*
 * Drives a day-by-day blood pressure detail screen. It reads stored readings for the day picked by
 * the shared offset GlobalVariable.DaySelectionPageCount and pushes the chart, list, latest value
 * and date label to the view. Network calls go through the model on mCompositeDisposable: a
 * background login that stores a token, a measurement request that saves a successful result
 * locally and reports the outcome to the device and the view, and a model fetch that stores a
 * calibration time. The user's physical profile is compared as JSON so it is only sent to the
 * device when it has changed.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsElBpModel;
import com.yc.gloryfitpro.net.entity.result.elbp.GetModelResult;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsElBpView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.bp.elbp.RemaxElbpUtils;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.utesdk.bean.BloodPressureInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemaxDetailsElBpPresenter extends RemaxBasePresenter<RemaxDetailsElBpModel, DetailsElBpView> {
    /**
     * Dates offered by the calendar dialog; built once on the first showCalendarDialogRemax call
     * and reused afterwards, so readings saved later are not added to it.
     */
    private List<String> dateListTemp;
    private final String TAG = "DetailsCsBpPresenter";

    public RemaxDetailsElBpPresenter(RemaxDetailsElBpModel mModel, DetailsElBpView mView) {
        super(mModel, mView);
    }

    @Override
    public void subscribe() {
        // The offset is shared through GlobalVariable; 0 means today and each step of showBack
        // moves one day further back, so opening the screen always starts on today.
        GlobalVariable.DaySelectionPageCount = 0;
        showData();
        // Snapshot of the profile at open time, so syncUserPhysicalInfo only sends when the
        // profile has changed since then.
        userInfo = getUserInfoString();
        elbpLoginBackground();
    }

    /**
     * 未登录
     * 后台登录
     */
    public void elbpLoginBackground() {
        // Login runs only when the network is up, the app user is logged in and no token is stored
        // yet; any failed check returns silently.
        if(!RemaxNetworkUtils.getInstance().isNetworkAvailable()){
            return;
        }

        if(!SPDao.getInstance().isLogin()){
            return;
        }

        if(TextUtils.isEmpty(SPDao.getInstance().getElToken())){
            //开启登录
            elBpLogin();
        }
    }


    public void elBpLogin(){
        // The token is stored only when the status is true and data is present; on any failure it
        // stays empty, so the next elbpLoginBackground tries again. The loading indicator is
        // dismissed on both paths.
        mModel.elBpLogin(mCompositeDisposable,new RemaxBaseDisposableObserver<LoginElBpResult>(){
            @Override
            public void onNext(LoginElBpResult result) {
                UteLog.e("恒爱登录 = result = "+result.toString());
                mView.dismissLoadingRemax();
                if(result.isStatus()){
                    if(result.getData() != null){
                        SPDao.getInstance().setElToken(result.getData().getToken());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                UteLog.e("恒爱登录 = Throwable = "+e.toString());
                mView.dismissLoadingRemax();
            }
        });
    }


    public void showAhead(){
        // Stops at today: the offset never goes below 0.
        if(GlobalVariable.DaySelectionPageCount <= 0){
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }
    public void showBack(){
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }

    public void showData(){
        // The negated offset selects the day, e.g. a count of 2 asks for the calendar two days
        // back.
        String calendar = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<RemaxBPVOneDayInfo> todayList = mModel.getBloodPressureDataByDay(calendar);
        mView.showChart(todayList);
        mView.showAdapterList(todayList);
        showCurrentValue(todayList);

        // The chart, list and current value are already shown; only the date label is skipped when
        // the calendar string is shorter than six characters.
        if (calendar.length() < 6) {
            return;
        }
        String date = RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(calendar);
        mView.showCalendar(date);
    }
    /**
     * 显示当前值
     * @param todayList 列表
     */
    private void showCurrentValue(List<RemaxBPVOneDayInfo> todayList) {
        // The last entry of the day's list is shown as the current value; an empty or null list
        // passes null so the view clears it.
        if (todayList != null && todayList.size() > 0) {
            mView.showCurrentValue(todayList.get(todayList.size() - 1));
        }else {
            mView.showCurrentValue(null);
        }
    }
    public void showCalendarDialogRemax(){
        if(dateListTemp == null){
            dateListTemp = new ArrayList<>();
            List<RemaxBPVOneDayInfo> allList = mModel.getBloodPressureDataAll();
            if(allList != null) {
                int size = allList.size();
                for (int i = 0; i < size; i++) {
                    RemaxBPVOneDayInfo data = allList.get(i);
                    String calendar = data.getCalendar();
                    if(calendar != null){
                        // Skips entries whose calendar is the literal text "calendar" and any that
                        // are not exactly eight characters long; equal dates from several readings
                        // are all added.
                        if (!calendar.equals("calendar")) {
                            if (calendar.length() == 8) {
                                dateListTemp.add(calendar);
                            }
                        }
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }


    public void startTestRemax(boolean start) {
        mModel.startTestRemax(start);
    }

    /**
     * 保存血压测试记录
     * @param data 数据
     */
    public void saveTestData(BloodPressureInfo data) {
        mModel.saveTestData(data);
    }


    /**
     * 测量请求
     * @param startTime 开始时间
     * @param crestData 测量数据
     */
    public void bpMeasurement(String startTime, List<Integer> crestData){
        String startTimeOwner;
        String endTimeOwner;

        long startSecond;
        long endSecond;

        // Builds a one-minute window in milliseconds. With no start time it is the minute ending
        // now, e.g. now = 1,000,000 gives 940,000 to 1,000,000. Otherwise it is the parsed start
        // time plus 60,000.
        if(TextUtils.isEmpty(startTime)){
            long currentTimeMillis = System.currentTimeMillis();
            startSecond = currentTimeMillis - 60 * 1000;
            endSecond = currentTimeMillis;
        }else {
            long stamp = RemaxCalendarUtil.dateToStamp(startTime);
            startSecond = stamp;
            endSecond = stamp + (60 * 1000);
        }


        // Uses the default locale and time zone; the resulting "yyyy-MM-dd HH:mm:ss" strings are
        // later cut by fixed positions in saveBpValue.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTimeTemp = new Date(startSecond);
        Date endTimeTemp = new Date(endSecond);
        startTimeOwner = simpleDateFormat.format(startTimeTemp);
        endTimeOwner = simpleDateFormat.format(endTimeTemp);
        UteLog.e("时间转换 startTime = "+startTimeOwner);

        //恒爱血压 测量请求
        UteLog.d("恒爱血压 测量请求 pulseWave = "+crestData.size());
        int pulseCount = crestData.size();
        // Keeps only the newest 4860 samples by removing from the front, e.g. 5000 samples lose
        // the first 140. This changes the caller's list in place.
        if(pulseCount > 4860){
            int remove = pulseCount - 4860;
            for(int i = 0 ; i < remove ; i++){
                crestData.remove(0);
            }
        }

        mModel.bpMeasurement(crestData, startTimeOwner, endTimeOwner, mCompositeDisposable, new RemaxBaseDisposableObserver<MeasurementResult>() {

            @Override
            public void onNext(MeasurementResult result) {
                UteLog.d("恒爱血压 测量请求 结果 = "+new Gson().toJson(result));

                // Begin and end times are overwritten with the local window, so saveBpValue always
                // parses the known "yyyy-MM-dd HH:mm:ss" layout.
                if(result.getData() != null) {
                    result.getData().setBegin_time(startTimeOwner);
                    result.getData().setEnd_time(endTimeOwner);
                }

                if(result.isStatus()){
                    // The first 16 characters "yyyy-MM-dd HH:mm" with the separators removed give
                    // the 12-digit "yyyyMMddHHmm" form sent to the device.
                    String startTime = startTimeOwner.substring(0, 16).replace(" ", "").replace(":", "").replace("-", "");
                    saveBpValue(result);

                    //发送血压数据到设备
                    mModel.setElbpDataToDevice(true,startTime,result.getData().getSbp(),result.getData().getDbp());
                }else {
                    //发送血压数据到设备
                    mModel.setElbpDataToDevice(false, null,0,0);

                    // On a failed status the device gets false with zero values, and the server
                    // error code is handed to RemaxElbpUtils.checkElbpCode.
                    RemaxElbpUtils.checkElbpCode(result.getError_code());
                }

                // The view gets the status and the server message on both the success and the
                // failure path.
                mView.bpMeasurementResult(result.isStatus(),result.getError_message());
            }

            @Override
            public void onError(Throwable e) {
                UteLog.d("恒爱血压 测量请求 失败 = "+new Gson().toJson(e));
                // A transport error is reported to the view with the time-out text, and the device
                // is told the measurement failed.
                mView.bpMeasurementResult(false, RemaxStringUtil.getInstance().getStringResources(R.string.access_server_time_out));
                //发送血压数据到设备
                mModel.setElbpDataToDevice(false, null,0,0);
            }
        });
    }

    /**
     * 获取模型, 保存标定时间
     */
    public void getBpModel(){
        // Only the first model entry's update_time is used. The "T" is replaced by a space so that
        // it parses as "yyyy-MM-dd HH:mm:ss", and it is stored as epoch milliseconds. A parse
        // failure is only logged. onError is left to the base observer.
        mModel.getBpModel(mCompositeDisposable, new RemaxBaseDisposableObserver<GetModelResult>() {
            @Override
            public void onNext(GetModelResult result) {
                UteLog.d("恒爱血压 模型返回 = "+result.toString());
                if(result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0){
                    GetModelResult.DataBean.ListBean listBean = result.getData().getList().get(0);
                    String updateTime = listBean.getUpdate_time();
                    if(updateTime != null){
                        try {
                            String timeText = updateTime.replace("T", " ");
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeText);
                            if(date != null){
                                long time = date.getTime();
                                SPDao.getInstance().setElTestTypeCalibrationTime(time);
                            }
                        } catch (Exception e) {
                            UteLog.e(TAG, "时间转换异常 e = " + e);
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据result 保存到本地
     * @param result 结果
     */
    private void saveBpValue(MeasurementResult result) {
        String startTime = result.getData().getBegin_time();
        // Cuts the begin time by position: the calendar is "yyyyMMdd" and time is minutes since
        // midnight, e.g. "08:30" gives 8*60+30 = 510. calendarTime keeps "yyyy-MM-dd HH:mm".
        String calendar = startTime.substring(0, 4) + startTime.substring(5, 7) + startTime.substring(8, 10);
        int hour = Integer.parseInt(startTime.substring(11, 13));
        int minute = Integer.parseInt(startTime.substring(14, 16));
        int time = hour * 60 + minute;
        StringBuilder calendarTime = new StringBuilder(startTime.substring(0, 16));
        UteLog.e("保存到本地的血压日期 calendar = " + calendar + " " + time);
        BloodPressureInfoDao bloodPressureInfoDao = new BloodPressureInfoDao();
        bloodPressureInfoDao.setCalendarTime(calendarTime.toString());
        bloodPressureInfoDao.setCalendar(calendar);
        bloodPressureInfoDao.setTime(time);
        bloodPressureInfoDao.setBPV_H(result.getData().getSbp());
        bloodPressureInfoDao.setBPV_L(result.getData().getDbp());
        GreenDaoHelper.getInstance().saveBloodPressureInfo(bloodPressureInfoDao);
    }


    /**
     * 查询设备激活状态
     */
    public void elbpQueryDeviceActivateStatus(){

    }


    /**
     * JSON of the profile last sent or seen at open time; it is reset to null on failure so the
     * next sync sends again.
     */
    private String userInfo;
    /**
     * 发送用户信息到手表
     */
    public void sendCalibratePersonalInfo() {
        syncUserPhysicalInfo();
    }

    /**
     * 发送用户数据到设备端
     */
    public void syncUserPhysicalInfo() {
        String newUserInfo = getUserInfoString();
        // A null snapshot never equals the new string, so after a failure the profile is sent
        // again.
        if(newUserInfo.equals(userInfo)){
            return;
        }
        // The snapshot is updated before the send completes, so a repeat call meanwhile is
        // skipped; the callbacks undo this on failure.
        userInfo = newUserInfo;

        UserPhysicalInfo userPhysicalInfo = getUserInfoSendToBle();
        UteLog.e(TAG, "恒爱血压发送 userInfo = " + userInfo);
        mModel.syncUserPhysicalInfo(userPhysicalInfo, mCompositeDisposable,new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer code) {
                // A null or non-success code clears the snapshot so the next call retries.
                if (code == null || code != Response.CODE_SUCCESS) {
                    userInfo = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                userInfo = null;
                super.onError(e);
            }
        });
    }

    /**
     * 封装成设备用户信息
     * @return 封装对象
     */
    private UserPhysicalInfo getUserInfoSendToBle() {
        // Builds the device profile from SPDao: height in cm, weight truncated to whole kg, gender
        // 1 for male and 2 otherwise, and walk and run step lengths from RemaxTrainUtil. The
        // birthday is only approximate: the current year minus age, the stored month, day 1, e.g.
        // age 30 in year Y gives Y-30.
        UserPhysicalInfo userPhysicalInfo = new UserPhysicalInfo();
        //cm
        int heightCm = SPDao.getInstance().getPersonageHeight();
        int weightKg = (int) SPDao.getInstance().getPersonageWeight();
        int age = SPDao.getInstance().getPersonageAge();
        boolean isMale = SPDao.getInstance().getPersonageGender();
        //由年龄推算出生年
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy", Locale.US);
        Date date = new Date();
        String curYear = simpleDate.format(date);
        int monthPersonage = SPDao.getInstance().getPersonageAgeMonth();
        int birthYear = Integer.parseInt(curYear) - age;

        //跑步步长,走路步长
        RemaxUtils.getSeconds(1);
        int walkSteps = RemaxTrainUtil.getStepLength(heightCm,isMale,false);
        int runSteps = RemaxTrainUtil.getStepLength(heightCm,isMale,true);

        userPhysicalInfo.setHeight(heightCm);
        userPhysicalInfo.setWeight(weightKg);
        userPhysicalInfo.setAge(age);
        userPhysicalInfo.setGender(isMale?1:2);
        userPhysicalInfo.setWalkStepLength(walkSteps);
        userPhysicalInfo.setRunStepLength(runSteps);
        //生日  出生年  月 日
        userPhysicalInfo.setBirthday(birthYear, monthPersonage, 1);

        return userPhysicalInfo;
    }

    private String getUserInfoString(){
        UserPhysicalInfo userPhysicalInfo = getUserInfoSendToBle();
        return new Gson().toJson(userPhysicalInfo);
    }


    /**
     * 获取高血压状况
     *
     * @return 返回
     */
    private int getHypertensionMedicine() {
        // Adds flags: +1 when hypertension is not set and +2 when not taking medicine, so neither
        // set gives 3 and both set give 0.
        int status = 0;
        // 是否有高血压 未选=没有高血压
        if (!SPDao.getInstance().getCSBPHypertension()) {
            status += 1;
        }
        // 是否服药中
        if (!SPDao.getInstance().getCSBPTakeMedicine()) {
            status += 2;
        }
        return status;
    }


    /**
     * 检查标定模式状态
     */
    public void checkCalibrationModel(){

    }


    /**
     * 查询恒爱 标定的状态
     */
    public void elbpQueryCalibrationStatus(){

    }

    /**
     * 发送激活状态到设备
     * @param remaxCode 激活卡号
     */
    public void elbpSendActivateCodeToDevice(String remaxCode){

    }

    @Override
    public void unSubscribe() {
        // Drops the pending login, measurement, model and sync calls added to the disposable
        // container when the screen unsubscribes.
        mCompositeDisposable.clear();
    }
}
