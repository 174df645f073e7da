package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Do-not-disturb: the stored setting, sending it to the watch and reading the watch's one.
 */
public interface DoNotDisturbModel {
    DoNotDisturbInfoDao queryDoNotDisturbInfoDao();

    void saveDoNotDisturbInfoDao(DoNotDisturbInfoDao doNotDisturbInfoDao);

    void setDoNotDisturb(DoNotDisturbInfoDao doNotDisturbInfoDao, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** The watch's setting (a nadal DoNotDisturbInfo in the Response); RK watches are not asked. */
    void queryDeviceDoNotDisturb(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
