/*
 * Sends the watch's menstrual reminder switch and cycle. Each request is wrapped in
 * Observable.defer, so the connection check, the SPDao reads and the Bluetooth call all run when
 * the subscription starts on the io scheduler, and the success flag reaches the caller's observer
 * on the main thread. RK watches and other watches use different connection objects and bean types
 * for the same settings. canSend decides for both methods whether to try at all. Each subscription
 * is added to the caller's CompositeDisposable, so disposing it stops delivery to the observer.
 */
package com.yc.gloryfitpro.model.main.home;

import android.text.TextUtils;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.MenstrualCycleConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.MenstrualCycleInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the menstrual settings to the watch on the io scheduler and reports on the main thread.
 * An RK watch takes them only when it reports the physiological function; without a watch (or
 * before a start date is stored) nothing is sent and the result is false.
 */
public class RemaxMenstrualModelImpl extends BaseModel implements RemaxMenstrualModel {
    private static final String TAG = "MenstrualModelImpl";

    @Override
    public void setMenstrualNotifyAbility(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // When canSend refuses, the observer gets false through onNext rather than an error, so it
        // handles "not sent" the same way as a failed send.
        compositeDisposable.add(Observable.defer(() -> {
            if (!canSend()) {
                return Observable.just(false);
            }
            Response<?> response;
            // The connection is picked per call from the platform. Both branches give a Response,
            // and its isSuccess becomes the emitted value.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().setMenstrualNotifyAbility(enable);
            } else {
                response = getUteBleConnection().setMenstrualNotifyAbility(enable);
            }
            UteLog.i(TAG, "经期提醒开关 " + enable + " = " + response.isSuccess());
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setMenstrualCycleData(CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // Read when the request runs, so the values saved just before the call are the ones sent.
            String startDate = SPDao.getInstance().getMenstruationStartTime();
            if (!canSend() || TextUtils.isEmpty(startDate)) {
                return Observable.just(false);
            }
            // Integer.parseInt throws NumberFormatException on a stored value that is not a
            // number. Inside defer, that reaches the observer's onError instead of emitting false.
            int duration = Integer.parseInt(SPDao.getInstance().getMenstruationDuration());
            int period = Integer.parseInt(SPDao.getInstance().getMenstruationPeriod());
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // RK takes a MenstrualCycleInfo and other platforms a MenstrualCycleConfig. Both
                // get the start date, the period length and the cycle length in that order.
                response = getUteBleConnectionRk().setMenstrualCycleData(new MenstrualCycleInfo(startDate, duration, period));
            } else {
                response = getUteBleConnection().setMenstrualCycleData(new MenstrualCycleConfig(startDate, duration, period));
            }
            UteLog.i(TAG, "生理周期 " + startDate + "," + duration + "," + period + " = " + response.isSuccess());
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Returns false without a connection. With a connection, non-RK watches always pass and RK
     * watches pass only when RkSupportUtils reports the physiological function. Example: a
     * connected RK watch without the function gives false, so both requests emit false without any
     * Bluetooth call.
     */
    private boolean canSend() {
        if (!isConnect()) {
            return false;
        }
        return !DevicePlatform.getInstance().isRKPlatform() || RkSupportUtils.isSupPhysiologicalFun();
    }
}
