/*
 * Serves the general settings screen with database reads and writes and with watch commands and
 * queries. The DAO methods run directly on the caller's thread with no Rx wrapping. Each watch
 * call is a deferred Observable that picks the RK or nadal connection when subscribed, runs on the
 * io scheduler, delivers on the main thread and is added to the caller's CompositeDisposable. The
 * data type inside each query's Response differs per method, so the observer has to cast by which
 * query it made.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.RkDeviceLanguageInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * General settings. The watch is asked through the nadal SDK; of the queries an RK watch answers
 * only its language (the screen asks JX watches only), the others answer a failure there.
 */
public class RemaxGeneralSettingModelImpl extends BaseModel implements RemaxGeneralSettingModel {

    /**
     * Log tag for the messages written when an RK watch cannot take a command.
     */
    private static final String TAG = "GeneralSettingModel";

    /** Only the nadal SDK can make the watch ring and vibrate; on an RK watch the answer is false. */
    @Override
    public void setFindWearCmd(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The int type goes to the nadal SDK unchanged; no range check is made here, so values
        // other than 1 and 0 reach the watch as they are.
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setFindWearCmd not supported on RK, type = " + type);
                return Observable.just(false);
            }
            return Observable.just(getUteBleConnection().setFindWearCmd(type).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void deleteAllTableName() {
        // Delegates to the DAO helper's deleteAllTableData; it takes no observer and gives no
        // result back.
        getDaoHelper().deleteAllTableData();
    }

    @Override
    public DeviceInfoDao queryDeviceInfoDao() {
        return getDaoHelper().queryDeviceInfoDao();
    }

    @Override
    public DoNotDisturbInfoDao queryDoNotDisturbInfoDao() {
        return getDaoHelper().queryDoNotDisturbInfoDao();
    }

    /** The all-day flag goes to SP too, which the screen puts back into the record when it shows. */
    @Override
    public void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao) {
        // The record must not be null: after the database write its all-day flag is read again to
        // go into SP.
        getDaoHelper().saveDoNotDisturbInfoDao(doNotDisturbInfoDao);
        SPDao.getInstance().setDoNotDisturbTimeSwitch(doNotDisturbInfoDao.getAllDayEnable());
    }

    @Override
    public void queryScreenOnDuration(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // On RK no BLE request is made and the observer gets a Response built with false; on JX it
        // gets the nadal answer unchanged.
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().queryScreenOnDuration()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getScreenAutoLightState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // Same RK short-cut as the screen-on query; only the nadal call differs.
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().getScreenAutoLightState()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // Same logic as the do-not-disturb query in RemaxDoNotDisturbModelImpl, so both screens
        // see the same answer from an RK watch.
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().getDoNotDisturb()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** An RK watch's answer carries its language list too; only the current type is handed on. */
    @Override
    public void queryDeviceCurrentLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // A JX watch's nadal Response already holds the language type, so it is passed through
            // as it is.
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                return Observable.<Response<?>>just(getUteBleConnection().queryDeviceCurrentLanguage());
            }
            Response<RkDeviceLanguageInfo> rk = getUteBleConnectionRk().queryDeviceCurrentLanguage();
            // Repackages the RK answer so both platforms hand the observer the same shape: on
            // success a new CODE_SUCCESS Response holding only getCurrentLanguageType, on failure
            // a Response holding only the RK error code.
            return Observable.<Response<?>>just(rk.isSuccess()
                    ? new Response<>(Response.CODE_SUCCESS, rk.getData().getCurrentLanguageType())
                    : new Response<>(rk.getErrorCode()));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
