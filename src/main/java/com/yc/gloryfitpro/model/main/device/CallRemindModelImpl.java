/*
 * Sends the two call-alert switches: ringing for calls and offering to reject them. Both methods
 * share one shape. At subscription, on an io thread, an RK watch is answered with the connection
 * state and a nadal watch with the SDK's success flag, and the observer gets the result on the
 * main thread.
 */
package com.yc.gloryfitpro.model.main.device;

import com.google.gson.Gson;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Call alerts on the watch. A nadal watch keeps both switches itself. An RK watch has no such
 * setting: the phone decides alone whether it reports a call (RemaxMainService reads the switch),
 * so there the answer is only whether the watch is connected.
 */
public class CallRemindModelImpl extends BaseModel implements CallRemindModel {
    private static final String TAG = "CallRemindModelImpl";

    @Override
    public void setCallRemindEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean result;
            // On RK, enable is not sent anywhere, so true means only that a watch is connected.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                result = isConnect();
            } else {
                Response<Void> response = getUteBleConnection().setCallRemindEnable(enable);
                // The whole Response is serialised with Gson for the log, so its error code shows
                // when the watch refuses.
                UteLog.d(TAG, "setCallRemindEnable " + enable + " response = " + new Gson().toJson(response));
                result = response.isSuccess();
            }
            return Observable.just(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setEndCallEnable(boolean enable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            boolean result;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // The same rule applies as for call alerts: on RK the answer is the connection
                // state and enable is not sent.
                result = isConnect();
            } else {
                Response<Void> response = getUteBleConnection().setEndCallEnable(enable);
                UteLog.d(TAG, "setEndCallEnable " + enable + " response = " + new Gson().toJson(response));
                // A refusal reaches the observer as false through onNext; only an exception thrown
                // inside defer reaches onError.
                result = response.isSuccess();
            }
            return Observable.just(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
