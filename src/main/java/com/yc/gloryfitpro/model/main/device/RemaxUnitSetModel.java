/*
 * Declares asynchronous setters for the device's length, temperature and weight units and its time
 * display format. Each reports a boolean success to the given observer and is tracked by the
 * caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.TimeDisplay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RemaxUnitSetModel {
    void setUnitDisplay(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setTemperatureUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setTimeFormatDisplay(TimeDisplay timeDisplay, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setWeightUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
