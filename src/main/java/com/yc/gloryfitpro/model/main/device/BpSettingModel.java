package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Automatic blood-pressure measurement on a JX watch: the switch and its interval (minutes).
 * Setters answer whether the watch took the setting.
 */
public interface BpSettingModel {
    void setAutoBpEnable(boolean autoBpEnable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void queryAutoBpInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<AutoBpIntervalInfo>> disposableObserver);

    void setAutoBpInterval(int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
