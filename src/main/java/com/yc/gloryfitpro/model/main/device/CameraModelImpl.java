/*
 * Sends the phone camera's state to the watch on an io thread and gives the observer the answer on
 * the main thread. It picks the RK ute SDK or the nadal SDK at subscription time.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Tells the watch the phone camera's state over the SDK of its platform; false when no watch is
 * connected or it refused.
 */
public class CameraModelImpl extends BaseModel implements CameraModel {

    @Override
    public void setCameraStatus(int cameraStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.fromCallable(() -> {
            // Without a connection neither SDK is called and the answer is false.
            if (!isConnect()) {
                return false;
            }
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The ute SDK returns its boolean directly, whereas the nadal path below unwraps a
                // Response.
                return getUteBleConnectionUteSdk().setCameraStatus(cameraStatus);
            }
            return getUteBleConnection().setCameraStatus(cameraStatus).isSuccess();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
