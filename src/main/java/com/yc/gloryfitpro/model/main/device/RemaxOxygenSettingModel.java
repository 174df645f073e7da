package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Automatic SpO2 measurement on the watch: the switch, its interval (minutes) and the low alert.
 * Setters answer whether the watch took the setting.
 */
public interface RemaxOxygenSettingModel {
    void queryOxygenTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver);

    void setOxygenTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setContinuousBloodOxygen(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setBloodOxygenRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
