package com.yc.gloryfitpro.model.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.dao.bean.BatteryInfoDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.dao.bean.SitReminderInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.CheckBleVersionRequest;
import com.yc.gloryfitpro.net.entity.request.GetActualWatchPictureRequest;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.scan.UteScanCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Device tab model. The QR code bind finds and connects the watch as the search screen does:
 * every kind of watch is found with the nadal SDK's scanner and connected by the SDK of the
 * platform saved for it. Watch commands run on the io thread and answer on the main thread; cloud
 * requests go out RSA-encrypted like the app version check.
 */
public class RemaxMainDeviceModelImpl extends BaseModel implements RemaxMainDeviceModel {
    private static final String TAG = "RemaxMainDeviceModelImpl";

    @Override
    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Scans for period ms; results and the end of the scan go to the callback on the main looper. */
    @Override
    public void startScan(UteScanCallback callback, long period) {
        getUteBleClient().scanDevice(callback, period);
    }

    @Override
    public void stopScan() {
        getUteBleClient().stopScanDevice();
    }

    /** Connects with the SDK of the current platform; the state listeners see 1, then 2 or 0. */
    @Override
    public void connect(String mac) {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            getUteBleClientRk().getUteBleClient().connect(mac);
        } else {
            getUteBleClient().connect(mac);
        }
    }

    /** Drops the link, whichever SDK holds it (the platform may have changed since it was made). */
    @Override
    public void disconnect() {
        getUteBleClient().disconnect();
        getUteBleClientRk().getUteBleClient().disconnect();
    }

    /**
     * The name of the connected watch, "" when none is connected or the name may not be read
     * (Android 12 and later without BLUETOOTH_CONNECT).
     */
    @Override
    public String getDeviceName() {
        BluetoothDevice device = DevicePlatform.getInstance().isRKPlatform()
                ? getUteBleClientRk().getUteBleClient().getBluetoothDevice()
                : getUteBleClient().getBluetoothDevice();
        if (device == null) {
            return "";
        }
        try {
            String name = device.getName();
            return name == null ? "" : name;
        } catch (SecurityException e) {
            UteLog.e(TAG, "getDeviceName no permission: " + e.getMessage());
            return "";
        }
    }

    @Override
    public boolean isConnected() {
        return isConnect();
    }

    @Override
    public Response<List<Integer>> querySupportService(List<Integer> list) {
        return getUteBleConnection().querySupportService(list);
    }

    @Override
    public Response<SupportCommand> querySupportCommand(SupportCommandRequest supportCommandRequest) {
        return getUteBleConnection().querySupportCommand(supportCommandRequest);
    }

    @Override
    public BatteryInfoDao queryBatteryInfoDao() {
        return getDaoHelper().queryBatteryInfoDao();
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        return getDaoHelper().queryDeviceInfoDao();
    }

    /**
     * Only the nadal SDK can make the watch ring and vibrate; on an RK watch the answer is false.
     */
    @Override
    public void setFindWearCmd(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setFindWearCmd not supported on RK, type = " + type);
                return Observable.just(false);
            }
            Response<?> response = getUteBleConnection().setFindWearCmd(type);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * The watch erases its settings and data; type 0 is a full reset. The answer is whether the
     * watch took the command.
     */
    @Override
    public void resetFactory(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().resetFactory();
            } else {
                response = getUteBleConnection().resetFactory(type);
            }
            UteLog.d(TAG, "resetFactory type = " + type + ", response = " + new Gson().toJson(response));
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void checkBleVersion(CheckBleVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<CheckBleVersionResult> disposableObserver) {
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().checkBleVersion(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void notifyNewVersion(VersionConfig versionConfig, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(getUteBleConnection().notifyNewVersion(versionConfig)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getActualWatchPicture(GetActualWatchPictureRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetActualWatchPictureResult> disposableObserver) {
        String content = RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());
        compositeDisposable.add(getNetServiceApi().getActualWatchPicture(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public List<AlarmDao> queryAlarmDao(int order) {
        return getDaoHelper().queryAlarmDao(order);
    }

    @Override
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return getDaoHelper().queryDoNotDisturbInfoDao();
    }

    @Override
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        getDaoHelper().saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
    }

    /**
     * The do-not-disturb setting the watch holds (nadal; the tab asks only JX watches). The raw
     * Response goes on; its data maps field by field onto DoNotDisturbInfoDao.
     */
    @Override
    public void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(getUteBleConnection().getDoNotDisturb()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public SitReminderInfoDao querySitReminderInfoDao() {
        return getDaoHelper().querySitReminderInfoDao();
    }

    /**
     * After unbinding nothing of the old watch may stay: every table is emptied (its records,
     * battery, firmware and face parameters, alarms and reminders).
     */
    @Override
    public void restAPPData() {
        getDaoHelper().deleteAllTableData();
    }
}
