/*
 * Sends the watch its automatic SpO2 window: the switch plus the start and end minutes. The work
 * sits in Observable.defer, so the platform check and the Bluetooth call run only on subscription,
 * on an io thread. The Boolean answer reaches the caller's observer on the main thread. The
 * observer's disposable joins the caller's CompositeDisposable, so clearing that stops delivery.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The SpO2 time window exists on RK watches only (the settings screen offers it there); other
 * watches answer false without being asked.
 */
public class RemaxOxygenTimePeriodModelImpl extends BaseModel implements RemaxOxygenTimePeriodModel {

    private static final String TAG = "OxygenTimePeriodModel";

    @Override
    public void oxygenTimePeriod(boolean isOpen, int startTime, int endTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (!DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "oxygenTimePeriod only on RK, open = " + isOpen);
                return Observable.just(false);
            }
            // The watch's Response is reduced to its success flag. Start and end minutes go out
            // unchecked, even when the switch is off.
            Response<?> response = getUteBleConnectionRk().oxygenAutoTestTimePeriod(isOpen, startTime, endTime);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
