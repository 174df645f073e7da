/*
 * Turns the watch's find-my-phone feature on or off through the RK or the nadal connection, picked
 * per call, and hands the observer only whether the watch accepted the command.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Find-my-phone switch on the watch, through the RK or the nadal SDK.
 */
public class RemaxFindPhoneModelImpl extends BaseModel implements RemaxFindPhoneModel {

    @Override
    public void openDeviceFindPhone(boolean isOpen, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // defer runs the platform check and the BLE call at subscription, on the io thread; the
        // result comes back on the main thread, and the subscription joins the caller's composite,
        // so disposing it drops an answer not yet delivered.
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().openDeviceFindPhone(isOpen);
            } else {
                response = getUteBleConnection().setFindPhoneEnable(isOpen);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
