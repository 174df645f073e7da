/*
 * Contract for the ELBP blood-pressure screen: starting and stopping sampling, saving results,
 * syncing the user's profile to the watch, logging in to the ELBP service, submitting a pulse wave
 * for analysis and writing a computed result back to the device.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.net.entity.result.elbp.LoginElBpResult;
import com.yc.gloryfitpro.net.entity.result.elbp.MeasurementResult;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.BloodPressureInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxDetailsElBpModel extends RemaxDetailsBpBaseModel {

    /**
     * 开始\停止血压测量
     *
     * @param start 是否开启
     */
    void startTestRemax(boolean start);

    /**
     * 保存测量结果
     */
    void saveTestData(BloodPressureInfo data);

    /**
     * 同步用户信息到设备
     * @param userInfo 用户信息
     */
    void syncUserPhysicalInfo(UserPhysicalInfo userInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

    /*---------------------------------- 血压登录相关——----------------------------------*/
    void elBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<LoginElBpResult> disposableObserver);

    /**
     * beginTime and endTime go into the request unchanged, and the analysis result arrives through
     * the supplied observer.
     */
    void bpMeasurement(List<Integer> pulseWave, String beginTime, String endTime, CompositeDisposable compositeDisposable, DisposableObserver<MeasurementResult> disposableObserver);

    /**
     * Takes no observer, because RemaxDetailsElBpModelImpl only logs whether the device accepted
     * the values.
     */
    void setElbpDataToDevice(boolean isSBP, String caltulateAt, int pressureSBP, int pressureDBP);
}
