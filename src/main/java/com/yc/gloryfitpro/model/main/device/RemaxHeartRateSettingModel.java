package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Heart-rate monitoring on the watch: all-day measuring, its interval (minutes) and the high and
 * low alerts. Setters answer whether the watch took the setting.
 */
public interface RemaxHeartRateSettingModel {
    void queryHeartRateTestCircle(CompositeDisposable compositeDisposable, DisposableObserver<Response<Integer>> disposableObserver);

    void setHeartRateTestCircle(boolean enable, int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void queryContinuousHeartRate(CompositeDisposable compositeDisposable, DisposableObserver<Response<ContinuousHeartRate>> disposableObserver);

    void setContinuousHeartRate(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setHighestRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setLowestRemind(boolean enable, int warningLimit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
