package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Automatic mood measurement on a JX watch: the switch and its interval (minutes). Setters answer
 * whether the watch took the setting.
 */
public interface RemaxMoodSettingModel {
    void queryAutoMoodInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<AutoMoodIntervalInfo>> disposableObserver);

    void setAutoMoodInterval(int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setAutoMoodEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
