package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The general settings hub: finding the watch, the stored records it shows, and the watch's
 * current screen, do-not-disturb and language settings.
 */
public interface RemaxGeneralSettingModel {
    /** 1 makes the watch ring and vibrate, 0 stops it; answers whether the watch took it. */
    void setFindWearCmd(int type, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** Empties every table of the database. */
    void deleteAllTableName();

    DeviceInfoDao queryDeviceInfoDao();

    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao);

    /** The screen-on time in seconds (an Integer in the Response). */
    void queryScreenOnDuration(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /** The raise-to-wake switch (a ScreenAutoLightSwitch in the Response). */
    void getScreenAutoLightState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /** The do-not-disturb setting (a nadal DoNotDisturbInfo in the Response). */
    void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /** The language the watch shows (an Integer language type in the Response). */
    void queryDeviceCurrentLanguage(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
