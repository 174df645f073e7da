/*
 * Declares saving and querying SOS contacts locally, plus an asynchronous push of the contact list
 * to the device that reports a boolean to the observer.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface RemaxSosCallModel {
    void saveSosCallInfoDao(List<SosCallInfoDao> sosCallInfoDaoList);

    List<SosCallInfoDao> querySosCallInfoDao();

    void syncSosCallInfo(List<SosCallInfoDao> sosCallInfoDaoList, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
