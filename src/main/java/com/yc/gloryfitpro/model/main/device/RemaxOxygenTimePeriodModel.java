package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The hours in which the watch measures SpO2 automatically (minutes of the day).
 */
public interface RemaxOxygenTimePeriodModel {
    void oxygenTimePeriod(boolean isOpen, int startTime, int endTime, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
