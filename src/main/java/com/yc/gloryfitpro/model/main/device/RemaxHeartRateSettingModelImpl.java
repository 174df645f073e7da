/*
 * Sends heart-rate monitoring settings to the watch and reads two of them back. Every method
 * builds a deferred Observable that checks DevicePlatform when subscribed, calls the RK or nadal
 * connection on the io scheduler, hands the observer the result on the main thread and registers
 * the subscription in the caller's CompositeDisposable. Setters reduce the SDK Response to
 * isSuccess, while the two queries pass the typed Response through. remindConfig builds the
 * request object both alert setters share on the JX path.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Heart-rate monitoring settings. JX watches take them all through the nadal SDK; RK watches
 * take the all-day switch (autoTestHeartRate) and the low alert only, so the rest answers false
 * there without asking the watch.
 */
public class RemaxHeartRateSettingModelImpl extends BaseModel implements RemaxHeartRateSettingModel {

    /**
     * Log tag for the messages written when an RK watch cannot take a setting.
     */
    private static final String TAG = "HeartRateSettingModel";

    @Override
    public void queryHeartRateTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        // An RK watch is never asked: the observer gets a Response<Integer> built with false,
        // which it must handle like a failed read.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<Integer>(false) : getUteBleConnection().queryHeartRateTestCircle()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * The switch goes with the interval for the watches that want both; the nadal SDK takes the
     * interval alone.
     */
    @Override
    public void setHeartRateTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // On RK nothing is sent and false comes back, even when the caller only changes the
        // interval.
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setHeartRateTestCircle not supported on RK, enable = " + enable + " interval = " + interval);
                return Observable.just(false);
            }
            // Only the interval reaches the nadal SDK; enable appears only in the RK log line
            // above.
            Response<?> response = getUteBleConnection().setHeartRateTestCircle(interval);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryContinuousHeartRate(CompositeDisposable compositeDisposable, DisposableObserver<Response<ContinuousHeartRate>> disposableObserver) {
        // Same RK short-cut as queryHeartRateTestCircle, typed for ContinuousHeartRate.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<ContinuousHeartRate>(false) : getUteBleConnection().queryContinuousHeartRate()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setContinuousHeartRate(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The RK SDK takes the switch as a bare boolean.
                response = getUteBleConnectionRk().autoTestHeartRate(enable);
            } else {
                // The nadal SDK wants a ContinuousHeartRate object; only its enable flag is set
                // here.
                ContinuousHeartRate continuousHeartRate = new ContinuousHeartRate();
                continuousHeartRate.setEnable(enable);
                response = getUteBleConnection().setContinuousHeartRate(continuousHeartRate);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setHighestRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // The high alert has no RK command, so false comes back without a BLE call.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setHighestRemind not supported on RK, limit = " + warningLimit);
                return Observable.just(false);
            }
            Response<?> response = getUteBleConnection().setHighestRemind(remindConfig(enable, warningLimit));
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setLowestRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The RK SDK takes the switch and the limit as two plain arguments, so no
                // RemindConfig is built on this path.
                response = getUteBleConnectionRk().heartRateLowestRemind(enable, warningLimit);
            } else {
                // For example, enable true with limit 50 becomes a RemindConfig with enable true
                // and warningLimit 50.
                response = getUteBleConnection().setLowestRemind(remindConfig(enable, warningLimit));
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * Shared by both alert setters on the JX path; warningLimit is copied as given, with no range
     * check.
     */
    private static RemindConfig remindConfig(boolean enable, int warningLimit) {
        RemindConfig remindConfig = new RemindConfig();
        remindConfig.setEnable(enable);
        remindConfig.setWarningLimit(warningLimit);
        return remindConfig;
    }
}
