package com.yc.gloryfitpro.model.main.device;

import com.yc.nadalsdk.bean.Response;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * How long the watch's screen stays on (seconds).
 */
public interface RemaxScreenLightTimeModel {
    /** Answers whether the watch took the time. */
    void setScreenOnDuration(int time, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    /** The times the watch offers. */
    void queryScreenOnDurationList(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<Integer>>> disposableObserver);

    /** The current time (an Integer in the Response). */
    void queryScreenOnDuration(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);
}
