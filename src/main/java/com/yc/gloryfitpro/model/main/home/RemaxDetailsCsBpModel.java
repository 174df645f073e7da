/*
 * Contract for the CS blood-pressure screen: starting and stopping measurement, saving results,
 * calibration and activation queries to the device, and three asynchronous calls that report an
 * Integer to a caller-supplied observer.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.BloodPressureInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RemaxDetailsCsBpModel extends RemaxDetailsBpBaseModel {
    /**
     * 开始\停止血压测量
     */
    void startTestRemax(boolean start);

    /**
     * 保存测量结果
     */
    void saveTestData(BloodPressureInfo data);

    /**
     * 查询校准状态
     */
    void csbpQueryCalibrationStatus();

    /**
     * 查询激活状态
     */
    void csbpQueryDeviceActivateStatus();

    /**
     * 发送激活码到设备
     * @param deviceCode 激活码
     */
    void csbpSendActivateCodeToDevice(String deviceCode);

    void syncUserPhysicalInfo(UserPhysicalInfo userInfo, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

    /**
     * RemaxDetailsCsBpModelImpl emits 1 when the SDK reports the setting as sent and 0 otherwise.
     */
    void csbpSetMedicationHightBp(boolean takingMedication, boolean isSBP, CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);

    void csBpLogin(CompositeDisposable compositeDisposable, DisposableObserver<Integer> disposableObserver);
}
