/*
 * Sends the watch's automatic SpO2 settings and reads the interval back, picking the RK or nadal
 * connection per call. Each method wraps its work in a deferred Observable run on the io
 * scheduler, observed on the main thread and tracked by the caller's CompositeDisposable, and
 * setters reduce the SDK Response to isSuccess. setOxygenTestCircle and setContinuousBloodOxygen
 * send the same RK command with both values, so on RK either one rewrites the switch and the
 * interval together, and the caller must pass the current value of the one it is not changing.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * SpO2 settings. JX watches take the switch, the interval and the alert as separate nadal
 * commands; an RK watch takes switch and interval together (oxygenAutomaticTest) and has no low
 * alert, so that answers false there.
 */
public class RemaxOxygenSettingModelImpl extends BaseModel implements RemaxOxygenSettingModel {

    /**
     * Log tag for the messages written when an RK watch cannot take a setting.
     */
    private static final String TAG = "OxygenSettingModel";

    @Override
    public void queryOxygenTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        // The interval is not read back from an RK watch; a Response<Integer> built with false
        // goes to the observer.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<Integer>(false) : getUteBleConnection().queryOxygenTestCircle()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setOxygenTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // For example, enable true and interval 30 send both values to an RK watch, while
                // on JX only the interval, 30, is sent and the switch stays with
                // setContinuousBloodOxygen.
                response = getUteBleConnectionRk().oxygenAutomaticTest(enable, interval);
            } else {
                response = getUteBleConnection().setOxygenTestCircle(interval);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setContinuousBloodOxygen(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().oxygenAutomaticTest(enable, interval);
            } else {
                // On JX only the switch goes out; interval is used only on the RK path above.
                response = getUteBleConnection().setContinuousBloodOxygen(enable);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setBloodOxygenRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // The low alert has no RK command, so false comes back without a BLE call.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setBloodOxygenRemind not supported on RK, limit = " + warningLimit);
                return Observable.just(false);
            }
            // The switch and the limit go into one BloodOxygenRemind, the limit copied as given,
            // e.g. 90 becomes limit 90.
            BloodOxygenRemind bloodOxygenRemind = new BloodOxygenRemind();
            bloodOxygenRemind.setEnable(enable);
            bloodOxygenRemind.setLimit(warningLimit);
            Response<?> response = getUteBleConnection().setBloodOxygenRemind(bloodOxygenRemind);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
