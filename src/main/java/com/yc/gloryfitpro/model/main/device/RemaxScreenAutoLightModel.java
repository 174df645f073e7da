package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Raise-to-wake on the watch.
 */
public interface RemaxScreenAutoLightModel {
    /** Answers whether the watch took the switch. */
    void setScreenAutoLight(boolean state, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** The watch's switch (a ScreenAutoLightSwitch in the Response, state 1 on). */
    void getScreenAutoLightState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
