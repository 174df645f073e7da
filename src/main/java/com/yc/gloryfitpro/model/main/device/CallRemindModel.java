package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Call alerts: whether the watch rings for calls and whether it offers to reject them. The answer
 * is whether the watch took the setting.
 */
public interface CallRemindModel {
    void setCallRemindEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setEndCallEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
