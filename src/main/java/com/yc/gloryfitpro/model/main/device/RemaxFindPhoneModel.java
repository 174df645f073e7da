package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch-side "find my phone" switch.
 */
public interface RemaxFindPhoneModel {
    /** Answers whether the watch took the switch. */
    void openDeviceFindPhone(boolean isOpen, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
