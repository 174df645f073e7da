package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Automatic stress measurement on the watch: the switch and its interval (minutes). Setters
 * answer whether the watch took the setting.
 */
public interface RemaxPressureSettingModel {
    void queryAutoStressTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver);

    void setAutoStressTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setAutoStress(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
