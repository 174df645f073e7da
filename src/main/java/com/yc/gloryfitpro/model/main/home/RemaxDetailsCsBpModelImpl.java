/*
 * Drives the CS blood-pressure screen. Pass-through methods send test, calibration and activation
 * commands to the UTE SDK, and saveTestData persists readings whose pressures are nonzero. The two
 * Rx methods run a device call on an IO thread and deliver an Integer to the caller's observer on
 * the main thread, adding the subscription to the caller's CompositeDisposable so that clearing
 * the container disposes it. csBpLogin assembles a BpCsLoginRequest from values stored in SPDao,
 * first passing height, weight and age through the clamping helpers and the nickname through
 * filterSpecialString.
 */
package com.yc.gloryfitpro.model.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.entity.request.BpCsLoginRequest;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RemaxDetailsCsBpModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxDetailsCsBpModel {

    /** The day's readings oldest first: the CS page shows the last one as the current reading. */
    @Override
    public List<RemaxBPVOneDayInfo> getBloodPressureDataByDay(String calendar) {
        return toDayInfo(getDaoHelper().queryBloodPressureInfoByCal(calendar, DaoHelper.ORDER_ASC));
    }

    @Override
    public void startTestRemax(boolean start) {
        getUteBleConnectionUteSdk().startTestBloodPressure(start);
    }

    @Override
    public void saveTestData(BloodPressureInfo data) {
        List<BloodPressureInfoDao> daoListSave = new ArrayList<>();
        // A zero in either pressure means there is no result, so nothing is written; a valid
        // reading is saved as a one-element batch.
        if (data != null && data.getDiastolicPressure() != 0 && data.getSystolicPressure() != 0) {
            //设备时间
            BloodPressureInfoDao daoDevice = new BloodPressureInfoDao();
            daoDevice.setCalendar(data.getCalendar());
            daoDevice.setTime(data.getTime());
            daoDevice.setBPV_H(data.getSystolicPressure());
            daoDevice.setBPV_L(data.getDiastolicPressure());
            daoDevice.setCalendarTime(RemaxCalendarUtil.setCalendarTime(data.getCalendarTime()));
            daoListSave.add(daoDevice);
            //保存
            getDaoHelper().saveBloodPressureInfo(daoListSave);
        }

    }

    @Override
    public void csbpQueryCalibrationStatus() {
        getUteBleConnectionUteSdk().csbpQueryCalibrationStatus();
    }

    @Override
    public void csbpQueryDeviceActivateStatus() {
        getUteBleConnectionUteSdk().csbpQueryDeviceActivateStatus();
    }

    @Override
    public void csbpSendActivateCodeToDevice(String deviceCode) {
        getUteBleConnectionUteSdk().csbpSendActivateCodeToDevice(deviceCode);
    }

    @Override
    public void syncUserPhysicalInfo(UserPhysicalInfo userInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        // defer holds back the SDK call until subscription, so it runs on the IO scheduler and not
        // on the caller's thread; the observer receives the response's error code, not a boolean.
        compositeDisposable.add(Observable.defer((Callable<ObservableSource<Integer>>) () -> {
            UteLog.d("同步用户信息 发送数据 = " + new Gson().toJson(userInfo));
            Response response;
            if (DevicePlatform.getInstance().isRKPlatform()) {//如果是RK的手表，就走RK的设置接口
                DeviceParametersInfo deviceParameters = new DeviceParametersInfo();
                // The RK parameters take gender as 1 or 0: a UserPhysicalInfo gender of 1 stays 1,
                // and any other value, including 0 or 2, becomes 0.
                int gender = userInfo.getGender() == 1 ? 1 : 0;
                deviceParameters.setBodyGender(gender);
                deviceParameters.setBodyAge(userInfo.getAge());
                deviceParameters.setBodyHeight(userInfo.getHeight());
                deviceParameters.setBodyWeight(userInfo.getWeight());
                response = getUteBleConnectionRk().syncDeviceParameters(deviceParameters);
            } else {
                response = getUteBleConnection().setUserPhysicalInfo(userInfo);
            }
            UteLog.d("同步用户信息 = response.isSuccess() = " + response.isSuccess());
            return Observable
                    .just(response.getErrorCode());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 血压-设置是否正在服用降压药
     *
     * @param isOpen            true:正在服用，false:没有服用
     * @param isSBP             true:收缩压 ,false:舒张压
     */
    @Override
    public void csbpSetMedicationHightBp(boolean isOpen, boolean isSBP, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        compositeDisposable.add(Observable.defer((Callable<ObservableSource<Integer>>) () -> {
            // The SDK returns whether the command went out, and that is mapped to 1 or 0 to fit
            // the Integer observer shared with the other calls.
            boolean sent = getUteBleConnectionUteSdk().csbpSetMedicationHightBp(isOpen, isSBP);
            return Observable
                    .just(sent ? 1 : 0);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    /**
     * 血压登录
     */
    @Override
    public void csBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        String userId = SPDao.getInstance().getUserId();
        // The password is the MD5 of "ute" plus the user id, with a fixed fallback id when none is
        // stored, so the same stored id always derives the same password.
        String sig = "ute" + (TextUtils.isEmpty(userId) ? "123456" : userId);
        String password = MD5Sig.md5(sig);

        String surname = RemaxLoginUtil.getSurName();
        String firstName = getFirstname();
        int personageHeight = SPDao.getInstance().getPersonageHeight();
        // Each profile value is clamped to the CS range before it goes into the request; a stored
        // height of 135 becomes 140 and a weight of 172.5 becomes 160.0.
        int height = processHeight(personageHeight);
        float personageWeight = SPDao.getInstance().getPersonageWeight();
        float weight = processWeight(personageWeight);

        // birthdate holds the clamped age, not a calendar date, so an age of 10 is sent as "13".
        int birthdate = SPDao.getInstance().getPersonageAge();
        birthdate = processAge(birthdate);
        boolean personageGender = SPDao.getInstance().getPersonageGender();//男107，女108
        String sex = personageGender ? "107" : "108";

        BpCsLoginRequest bpCsLoginRequest = new BpCsLoginRequest();
        bpCsLoginRequest.setThridloginname(null);
        bpCsLoginRequest.setAppkey("YOUR_CS_BP_APP_KEY");
        bpCsLoginRequest.setPassword(password);
        bpCsLoginRequest.setSurname(surname);
        bpCsLoginRequest.setFirstname(firstName);
        bpCsLoginRequest.setSex(sex);
        bpCsLoginRequest.setHeight(String.valueOf(height));
        // String.valueOf on a float keeps the decimal part, so a weight of 70 is sent as "70.0",
        // while height and birthdate are integer strings.
        bpCsLoginRequest.setWeight(String.valueOf(weight));
        bpCsLoginRequest.setBirthdate(String.valueOf(birthdate));
    }


    /*---------------------------------- 血压登录相关——----------------------------------*/
    public static final int CS_SBP_MIN = 80;
    /**
     * Systolic bounds 80 to 250 and diastolic bounds 40 to 130 are public; the private height,
     * weight and age bounds below are read only by the clamping helpers.
     */
    public static final int CS_SBP_MAX = 250;

    public static final int CS_DBP_MIN = 40;
    public static final int CS_DBP_MAX = 130;

    private static final int CS_HEIGHT_MIN = 140;
    private static final int CS_HEIGHT_MAX = 200;


    private static final int CS_WEIGHT_MIN = 40;
    private static final int CS_WEIGHT_MAX = 160;

    private static final int CS_AGE_MIN = 13;
    private static final int CS_AGE_MAX = 80;

    /**
     * Uses the stored nickname and user id, replacing each with a fixed default when it is empty,
     * and then filters the name.
     */
    private String getFirstname() {
        String userName = SPDao.getInstance().getPersonageNicks();
        if (TextUtils.isEmpty(userName)) {
            userName = "ute";
        }

        String userId = SPDao.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = "1234567";
        }

        return filterSpecialString(userName, userId);
    }

    /**
     * 过滤字符串里的特殊字符（非中文文字，数字，和字母）
     */
    public static String filterSpecialString(String firstname, String userId) {

        if (!TextUtils.isEmpty(firstname)) {
            // The pattern keeps ASCII letters, digits and the CJK range U+4E00 to U+9FA5 and
            // removes everything else, spaces included, so "Li Ming!" becomes "LiMing".
            String regEx = "[^a-zA-Z0-9\\u4e00-\\u9fa5]";
            firstname = firstname.replaceAll(regEx, "");
        }
        // When filtering leaves nothing, as with "***" or an empty name, the user id is returned
        // in its place; otherwise the filtered name is returned.
        if (!TextUtils.isEmpty(firstname)) {
            userId = firstname;
        }

        UteLog.i("filterSpecialString--过滤出字母、数字和中文=" + userId);
        return userId;
    }

    /**
     * 血压 年龄处理
     */
    private int processAge(int age) {
        // Ages below 13 or above 80 are pinned to the nearest bound, while 45 passes through
        // unchanged.
        if (age < CS_AGE_MIN) {
            age = CS_AGE_MIN;
        } else if (age > CS_AGE_MAX) {
            age = CS_AGE_MAX;
        }

        return age;
    }

    /**
     * 血压 身高处理
     */
    private int processHeight(int height) {
        if (height < CS_HEIGHT_MIN) {
            height = CS_HEIGHT_MIN;
        } else if (height > CS_HEIGHT_MAX) {
            height = CS_HEIGHT_MAX;
        }

        return height;
    }

    /**
     * 血压 体重处理
     */
    private float processWeight(float weight) {
        // Weight stays a float, so an in-range value such as 63.5 keeps its fraction; only values
        // outside 40 to 160 are replaced.
        if (weight < CS_WEIGHT_MIN) {
            weight = CS_WEIGHT_MIN;
        } else if (weight > CS_WEIGHT_MAX) {
            weight = CS_WEIGHT_MAX;
        }

        return weight;
    }

}
