package com.yc.gloryfitpro.widgets.thread;

import com.yc.gloryfitpro.log.UteLog;

import io.reactivex.observers.DisposableObserver;

/**
 * Base observer for the app's Rx calls. Subclasses always supply onNext; an error they do not
 * handle is only logged, and completion does nothing.
 */
public abstract class RemaxBaseDisposableObserver<T> extends DisposableObserver<T> {
    private static final String TAG = "RemaxBaseDisposableObserver";

    @Override
    public void onError(Throwable e) {
        UteLog.e(TAG, "onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
