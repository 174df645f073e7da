/*
 * Reads and writes the watch's automatic stress measurement, picking the RK or the JX connection
 * on each call. Every method defers its platform check and Bluetooth call until subscription and
 * runs them on an io thread. The result goes to the caller's observer on the main thread, and that
 * observer is held in the caller's CompositeDisposable. The two setters differ only on JX:
 * setAutoStressTestCircle sends only the interval and setAutoStress only the switch. On RK both
 * send the switch and interval together in one mood/pressure/fatigue command.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Stress settings. A JX watch takes switch and interval as separate nadal commands; an RK watch
 * takes both at once with its mood/pressure/fatigue auto test.
 */
public class RemaxPressureSettingModelImpl extends BaseModel implements RemaxPressureSettingModel {

    @Override
    public void queryAutoStressTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver) {
        // An RK watch is not asked and answers a failed Response with no interval, so callers must
        // check success before reading the value.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<Integer>(false) : getUteBleConnection().queryAutoStressTestCircle()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAutoStressTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().moodPressureFatigueAutoTest(enable, interval);
            } else {
                // On JX the enable flag is dropped here; the switch has to go separately through
                // setAutoStress.
                response = getUteBleConnection().setAutoStressTestCircle(interval);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAutoStress(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().moodPressureFatigueAutoTest(enable, interval);
            } else {
                // On JX the interval is dropped here; AutoStress carries only the switch, so the
                // interval goes through setAutoStressTestCircle.
                AutoStress autoStress = new AutoStress();
                autoStress.setEnable(enable);
                response = getUteBleConnection().setAutoStress(autoStress);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
