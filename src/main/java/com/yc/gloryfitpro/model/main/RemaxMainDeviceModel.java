/*
 * Declares what the device screen needs from one model: reads of stored watch state, the Bluetooth
 * scan, connect and disconnect, commands sent to the watch, and cloud calls for firmware and the
 * product photo. The methods without an observer return at once with a value or a Response. The
 * methods that take a CompositeDisposable and an observer add their work to that container and
 * deliver one result, on the main thread in the implementation shown. Disposing the container
 * stops any pending reply from reaching the observer.
 */
package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.GetActualWatchPictureRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.scan.UteScanCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Device tab: the bound watch's state kept locally, binding by QR code (scan, connect), unbinding,
 * factory reset, find the watch, and the cloud's firmware check and product photo.
 */
public interface RemaxMainDeviceModel {

    /**
     * False when the phone has no Bluetooth adapter, as well as when Bluetooth is switched off.
     */
    boolean isBluetoothEnable();

    //断开连接
    void disconnect();

    boolean isConnected();

    //查询设备支持的服务
    Response<List<Integer>> querySupportService(List<Integer> list);

    //查询设备支持的命令
    Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommandRequest);

    BatteryInfoDao queryBatteryInfoDao();

    DeviceInfoDao queryDeviceInfoDao();

    /**
     * period is in milliseconds; the implementation scans with the nadal SDK's scanner whatever
     * the platform.
     */
    void startScan(UteScanCallback callback, long period);

    void stopScan();

    /**
     * The platform saved in DevicePlatform decides which SDK makes the connection, so the platform
     * must be set before this call.
     */
    void connect(String mac);

    /**
     * Never null: the implementation returns an empty string when nothing is connected or the name
     * cannot be read.
     */
    String getDeviceName();

    //找手环 0 关闭，1 开启
    void setFindWearCmd(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    //恢复出厂设置
    void resetFactory(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    //固件版本检查
    void checkBleVersion(CheckBleVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> disposableObserver);

    //告诉设备有新固件
    void notifyNewVersion(VersionConfig versionConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    //获取该项目手表的实物图
    void getActualWatchPicture(GetActualWatchPictureRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetActualWatchPictureResult> disposableObserver);

    /**
     * order is passed unchanged to the DAO helper's alarm query.
     */
    List<AlarmDao> queryAlarmDao(int order);

    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    /**
     * Writes to the local database only; the watch is not told.
     */
    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao);

    //查询设备的勿扰模式
    void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    SitReminderInfoDao querySitReminderInfoDao();

    //解绑后清除APP中与设备相关的数据
    void restAPPData();
}
