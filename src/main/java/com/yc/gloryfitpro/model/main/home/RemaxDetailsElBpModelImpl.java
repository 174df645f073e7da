/*
 * Implements the ELBP flow. startTestRemax switches PPG sampling on the device on or off,
 * bpMeasurement submits a list of pulse-wave samples together with a token read from SPDao, and
 * setElbpDataToDevice sends a computed systolic and diastolic pair to the watch over the RK
 * connection. elBpLogin builds the account request from SPDao profile values. The network calls
 * and syncUserPhysicalInfo run on the IO scheduler, deliver to the caller's observer on the main
 * thread, and are registered in the caller's CompositeDisposable. saveTestData stores readings
 * locally the same way the other blood-pressure models do.
 */
package com.yc.gloryfitpro.model.main.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.entity.request.elbp.BpMeasurementRequest;
import com.yc.gloryfitpro.net.entity.request.elbp.LoginElbpRequest;
import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;
import com.yc.gloryfitpro.widgets.thread.RemaxBaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class RemaxDetailsElBpModelImpl extends RemaxDetailsBpBaseModelImpl implements RemaxDetailsElBpModel {

    @Override
    public void startTestRemax(boolean start) {
        // Measurement here is PPG sampling, so start and stop are two separate SDK calls and not
        // one call with a flag.
        if (start) {
            getUteBleConnectionUteSdk().startElbpPpgSampling();
        } else {
            getUteBleConnectionUteSdk().stopElbpPpgSampling();
        }
    }

    @Override
    public void saveTestData(BloodPressureInfo data) {
        List<BloodPressureInfoDao> daoListSave = new ArrayList<>();
        // Readings with a zero systolic or diastolic value are dropped; a valid reading is saved
        // as a single-item list.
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
    public void syncUserPhysicalInfo(UserPhysicalInfo userInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver) {
        // defer runs the profile write at subscription time on the IO scheduler and emits the
        // response's error code.
        compositeDisposable.add(Observable.defer((Callable<ObservableSource<Integer>>) () -> {
            UteLog.d("同步用户信息 发送数据 = " + new Gson().toJson(userInfo));
            Response response;
            if (DevicePlatform.getInstance().isRKPlatform()) {//如果是RK的手表，就走RK的设置接口
                DeviceParametersInfo deviceParameters = new DeviceParametersInfo();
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

    @Override
    public void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> disposableObserver) {
        LoginElbpRequest elbpLoginRequest = new LoginElbpRequest();
        String userId = SPDao.getInstance().getUserId();
        // An empty stored user id falls back to a fixed id, and that same id serves as both the
        // account and the seed of the MD5 password, so the two stay consistent.
        if (TextUtils.isEmpty(userId)) {
            userId = "123456";
        }
        boolean personageGender = SPDao.getInstance().getPersonageGender();
        int gender = personageGender ? 1 : 0;
        int height = SPDao.getInstance().getPersonageHeight();
        float personageWeight = SPDao.getInstance().getPersonageWeight();
        // The cast truncates, so a stored weight of 68.9 is sent as 68.
        int weight = (int) personageWeight;

        int year = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
        int age = SPDao.getInstance().getPersonageAge();
        // Only an age is stored, so the birthday is estimated as January 1 of the current year
        // minus that age; the subtraction runs before the string join because + is evaluated left
        // to right, so year Y with age 30 gives "(Y-30)-01-01".
        String birthday = year - age + "-01-01";

        elbpLoginRequest.setApp_key("YOUR_ELBP_APP_KEY");
        elbpLoginRequest.setAccount(userId);
        // The password prefix here is uppercase "UTE", unlike the lowercase prefix in the CS
        // login.
        elbpLoginRequest.setPasswd(MD5Sig.md5("UTE" + userId));
        elbpLoginRequest.setAccount_type(3);
        elbpLoginRequest.setName(RemaxLoginUtil.getSurName());
        elbpLoginRequest.setGender(gender);
        elbpLoginRequest.setBirthday(birthday);
        elbpLoginRequest.setHeight(height);
        elbpLoginRequest.setWeight(weight);
        elbpLoginRequest.setDescription(RemaxLoginUtil.getSurName());

        UteLog.e("恒爱登录 = request = " + elbpLoginRequest.toString());

        // The request travels as its toString text through formDataELbp; the call runs on the IO
        // scheduler and its subscription is added to the caller's CompositeDisposable.
        compositeDisposable.add(getNetServiceApi().elBpLogin(formDataELbp(elbpLoginRequest.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));

    }

    @Override
    public void bpMeasurement(List<Integer> pulseWave, String beginTime, String endTime, CompositeDisposable compositeDisposable, DisposableObserver<MeasurementResult> disposableObserver) {
        // The measure mode, device MAC and token all come from SPDao and not from the caller.
        int elTestType = SPDao.getInstance().getElTestType();

        BpMeasurementRequest request = new BpMeasurementRequest();
        request.setMeasure_mode(elTestType);
        request.setApp_key("YOUR_ELBP_APP_KEY");
        request.setMac(SPDao.getInstance().getLastConnectBleMac());
        request.setToken(SPDao.getInstance().getElToken());
        request.setBegin_time(beginTime);
        request.setEnd_time(endTime);
        // The sample rate is a fixed 81 and is not derived from pulseWave.
        request.setSample_rate(81);
        request.setPulse_wave(pulseWave);

        UteLog.d("恒爱血压 测量请求 = " + request.toString());

        UteLog.e("恒爱登录 = request = " + request.toString());

        compositeDisposable.add(getNetServiceApi().bpMeasurement(formDataELbp(request.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver));

    }

    @Override
    public void setElbpDataToDevice(boolean isSBP, String caltulateAt, int pressureSBP, int pressureDBP) {
        RemaxBaseDisposableObserver<Boolean> disposableObserver = new RemaxBaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                UteLog.d("发送血压数据 result = " + aBoolean);
            }
        };
        // create performs the device write on an IO thread; the emitted boolean is the response's
        // success flag, and it reaches only the log through the local observer, so callers get no
        // result.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            UteLog.d("发送血压数据 calendarTime = " + caltulateAt);
            UteLog.d("发送血压数据 systolicPressure = " + pressureSBP);
            UteLog.d("发送血压数据 diastolicPressure = " + pressureDBP);
            Response response = getUteBleConnectionRk().setElbpDataToDevice(isSBP, caltulateAt, pressureSBP, pressureDBP);
            boolean result = response.isSuccess();

            emitter.onNext(result);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())//IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribeWith(disposableObserver).isDisposed();
    }
}
