/*
 * Presenter for a blood pressure detail page with device calibration. Day browsing works like the
 * plain page and is driven by the shared GlobalVariable page counter, but the last reading in the
 * day's list is shown as current. For calibration it sends the user's body profile and the
 * hypertension/medication flags to the device, but only when they differ from snapshots taken at
 * subscribe. A failed send resets the snapshot so the next call retries. Activation and
 * calibration queries pass straight to the model.
 */
package com.yc.gloryfitpro.presenter.main.home;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxDetailsCsBpModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsCsBpView;
import com.yc.gloryfitpro.utils.RemaxTimestampUtil;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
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

public class RemaxDetailsCsBpPresenter extends RemaxBasePresenter<RemaxDetailsCsBpModel, DetailsCsBpView> {
//血压详情页面


    private List<String> dateListTemp;
    /**
     * JSON of the last profile sent, or of the profile captured at subscribe; it is null after a
     * failed send, so the next comparison always differs.
     */
    private String userInfo;
    /**
     * Flag code from getHypertensionMedicine, from 0 to 3. After a failed send it is -1, which
     * never matches a real code and forces a resend.
     */
    private int hypertension_medicine;
    private final String TAG = "DetailsCsBpPresenter";

    public RemaxDetailsCsBpPresenter(RemaxDetailsCsBpModel mModel, DetailsCsBpView mView) {
        super(mModel, mView);
    }


    @Override
    public void subscribe() {
        // Resets the shared day counter so the page opens at offset 0.
        GlobalVariable.DaySelectionPageCount = 0;
        showData();

        // Because both snapshots are taken here, a calibration send right after opening does
        // nothing unless the stored profile or flags change after this point.
        userInfo = getUserInfoString();
        hypertension_medicine = getHypertensionMedicine();
    }

    public void csBpLogin(){
    }

    /**
     * 查看前面page的数据
     * */
    public void showAhead() {
        // Page 0 is the floor; showBack can raise the counter without limit.
        if (GlobalVariable.DaySelectionPageCount <= 0) {
            return;
        }
        GlobalVariable.DaySelectionPageCount--;
        showData();
    }

    /**
     * 查看后面page的数据
     * */
    public void showBack() {
        GlobalVariable.DaySelectionPageCount++;
        showData();
    }

    /**
     * 获取数据，并显示到图表和日历控件、页面的血压数值
     * */
    public void showData() {
        // The offset is the negated page count, so page 2 passes -2.
        String date = CalendarUtils.getCalendar(-GlobalVariable.DaySelectionPageCount);
        List<RemaxBPVOneDayInfo> list = mModel.getBloodPressureDataByDay(date);
        mView.showAdapterList(list);
        showCurrentValue(list);
        // Shorter date strings are not formatted, and the calendar label is left unchanged.
        if (date.length() >= 6) {
            mView.showCalendar(RemaxTimestampUtil.getInstance().dateStrToDateDisplayShort(date));
        }
        mView.showChart(list);
    }

    /**
     * 显示当前的血压数值
     *
     * @param list
     */
    private void showCurrentValue(List<RemaxBPVOneDayInfo> list) {
        if (list != null && list.size() > 0) {
            // The last list element is taken as the current reading; an empty or null list shows
            // null.
            mView.showCurrentValue(list.get(list.size()-1));
        } else {
            mView.showCurrentValue(null);
        }
    }


    /**
     * 显示日历
     * */
    public void showCalendarDialogRemax() {
        // Built once per presenter from all stored readings; later calls reuse it without reading
        // again.
        if (dateListTemp == null) {
            dateListTemp = new ArrayList<>();
            List<RemaxBPVOneDayInfo> remaxBPVOneDayEntyList = mModel.getBloodPressureDataAll();
            if (remaxBPVOneDayEntyList != null) {
                int remaxBPVOneDayEntyListSize = remaxBPVOneDayEntyList.size();
                for (int i = 0; i < remaxBPVOneDayEntyListSize; i++) {
                    String day = remaxBPVOneDayEntyList.get(i).getCalendar();
                    // Only non-null, eight-character day strings other than the literal "calendar"
                    // are kept; duplicates are not removed.
                    if (day != null && !day.equals("calendar") && day.length() == 8) {
                        dateListTemp.add(day);
                    }
                }
            }
        }
        mView.showCalendarDialogRemax(dateListTemp);
    }

    /**
     * 向设备发送开启关闭测量血压命令
     *
     * @param status 是否开启测量血压
     */
    public void startTestRemax(boolean status) {
        mModel.startTestRemax(status);
    }
    /**
     * 存储测量数值
     *
     * @param info
     */
    public void saveTestData(BloodPressureInfo info) {
        mModel.saveTestData(info);
    }

    /**
     * 手动获取校准
     *
     */
    public void csbpQueryCalibrationStatus() {
        mModel.csbpQueryCalibrationStatus();
    }

    /**
     * 手动获取激活
     *
     */
    public void csbpQueryDeviceActivateStatus() {
        mModel.csbpQueryDeviceActivateStatus();
    }

    /**
     * 发送激活码给设备
     *
     */
    public void csbpSendActivateCodeToDevice(String activateCode) {
        mModel.csbpSendActivateCodeToDevice(activateCode);
    }

    /**
     * 校准发送用户信息
     *
     */
    public void sendCalibratePersonalInfo(){
        // The flags are sent first, then the profile, and each method decides on its own whether a
        // send is needed.
        csbpSetMedicationHightBp();
        syncUserPhysicalInfo();
    }

    /**
     * 向设备同步用户物理信息
     * */
    public void syncUserPhysicalInfo(){
        String userInfoS = getUserInfoString();
        // Comparing the serialized JSON catches a change in any field, including the step lengths
        // derived from height and gender.
        if(userInfoS.equals(userInfo)){
            return;
        }
        // The snapshot is updated before the result is known and cleared if the send fails.
        userInfo = userInfoS;
        UserPhysicalInfo userPhysicalInfo = getUserInfoSendToBle();
        UteLog.e(TAG,"长桑血压发送 userInfo = "+userInfo);
        mModel.syncUserPhysicalInfo(userPhysicalInfo, mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer code) {
                // A null code or any code other than Response.CODE_SUCCESS counts as failure.
                if (code == null || code != Response.CODE_SUCCESS) {
                    userInfo = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The snapshot is reset before the base handler runs, so a retry is allowed
                // whatever that handler does.
                userInfo = null;
                super.onError(e);
            }
        });
    }
    private UserPhysicalInfo getUserInfoSendToBle(){
        UserPhysicalInfo userPhysicalInfo = new UserPhysicalInfo();
        int height = SPDao.getInstance().getPersonageHeight();
        // The cast narrows the stored weight to an int before it is sent.
        int weight = (int) SPDao.getInstance().getPersonageWeight();
        int age = SPDao.getInstance().getPersonageAge();
        boolean isMale = SPDao.getInstance().getPersonageGender();
        //根据年份计算出生日期
        String currentYear = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        int month = SPDao.getInstance().getPersonageAgeMonth();
        // The birth date is approximate: the year is the current year minus the age, the month
        // comes from storage, and the day is fixed at 1. For example, age 30 in year N gives year
        // N-30.
        int birthYear = Integer.parseInt(currentYear) - age;
        int birthday = 1;
        RemaxUtils.getSeconds(1);
        // Walk and run step lengths both come from height and gender and differ only in the last
        // flag.
        int walkSize = RemaxTrainUtil.getStepLength(height, isMale, false);
        int runSize = RemaxTrainUtil.getStepLength(height, isMale, true);

        userPhysicalInfo.setHeight(height);
        userPhysicalInfo.setWeight(weight);
        userPhysicalInfo.setAge(age);
        // Gender is encoded as 1 for male and 2 otherwise.
        userPhysicalInfo.setGender(isMale ? 1 : 2);
        userPhysicalInfo.setWalkStepLength(walkSize);
        userPhysicalInfo.setRunStepLength(runSize);
        userPhysicalInfo.setBirthday(birthYear, month, birthday);
        return userPhysicalInfo;
    }

    /**
     * 校准发送吃药、高血压
     *
     */
    public void csbpSetMedicationHightBp(){
        int hypertension_medicineTemp = getHypertensionMedicine();
        // Unchanged flags skip the send, and the new code is recorded before the result arrives.
        if(hypertension_medicineTemp == hypertension_medicine){
            return;
        }else {
            hypertension_medicine = hypertension_medicineTemp;
        }
        boolean isTakeMedication = SPDao.getInstance().getCSBPTakeMedicine();
        boolean isHightBp = SPDao.getInstance().getCSBPHypertension();
        UteLog.e(TAG,"长桑血压发送 isTakeMedication = "+isTakeMedication+" isHightBp = "+isHightBp);
        mModel.csbpSetMedicationHightBp(isTakeMedication,isHightBp,mCompositeDisposable, new RemaxBaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer code) {
                // Success here is the literal code 1, checked directly rather than through
                // Response.CODE_SUCCESS.
                if (code == null || code != 1) {
                    hypertension_medicine = -1;
                }
            }

            @Override
            public void onError(Throwable e) {
                hypertension_medicine = -1;
                super.onError(e);
            }
        });
    }

    private String getUserInfoString(){
        return new Gson().toJson(getUserInfoSendToBle());
    }

    private int getHypertensionMedicine(){

        // The code adds 1 when hypertension is not set and 2 when medication is not taken, so each
        // combination gets its own code. Hypertension with medication gives 0, hypertension
        // without medication gives 2, and neither gives 3.
        int temp = 0;
        boolean isHightBp = SPDao.getInstance().getCSBPHypertension();
        if(!isHightBp){
            temp += 1;
        }
        boolean isTakeMedication = SPDao.getInstance().getCSBPTakeMedicine();
        if (!isTakeMedication){
            temp += 2;
        }
        return temp;
    }

    @Override
    public void unSubscribe() {
        // Clearing disposes pending device sends, so their callbacks no longer update the
        // snapshots.
        mCompositeDisposable.clear();
    }
}
