package com.yc.gloryfitpro.model.main.device;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The watch's camera remote: the state of the phone's camera is told to the watch.
 */
public interface CameraModel {

    /** 1 open and ready, 2 taking a picture, 3 closed; the observer hears whether the watch took it. */
    void setCameraStatus(int cameraStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
