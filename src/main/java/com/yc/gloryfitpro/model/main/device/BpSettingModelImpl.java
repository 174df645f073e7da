/*
 * Turns a JX watch's automatic blood-pressure measurement on or off, reads its interval and sets
 * it. Each method wraps one call in Observable.defer, so the platform check and the blocking SDK
 * call run only at subscription, on an io thread, and the result reaches the observer on the main
 * thread. Each subscription is added to the caller's CompositeDisposable, so clearing that
 * container drops an answer that has not arrived yet.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Automatic blood pressure exists on JX watches only (nadal SDK); an RK watch answers false
 * without being asked.
 */
public class BpSettingModelImpl extends BaseModel implements BpSettingModel {

    private static final String TAG = "BpSettingModel";

    @Override
    public void setAutoBpEnable(boolean autoBpEnable, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // On RK the SDK is never called, and the observer gets false just as if the watch had
            // refused.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setAutoBpEnable not supported on RK");
                return Observable.just(false);
            }
            AutoBp autoBp = new AutoBp();
            autoBp.setEnable(autoBpEnable);
            // Only the enable flag is set on the AutoBp, and isSuccess of the nadal Response
            // becomes the observer's answer.
            return Observable.just(getUteBleConnection().setAutoBp(autoBp).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryAutoBpInterval(CompositeDisposable compositeDisposable, DisposableObserver<Response<AutoBpIntervalInfo>> disposableObserver) {
        // On RK no query is sent, and the observer gets a Response built with false instead of the
        // watch's interval.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<AutoBpIntervalInfo>(false) : getUteBleConnection().queryAutoBpInterval()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAutoBpInterval(int interval, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            if (DevicePlatform.getInstance().isRKPlatform()) {
                UteLog.d(TAG, "setAutoBpInterval not supported on RK, interval = " + interval);
                return Observable.just(false);
            }
            AutoBpIntervalInfo intervalInfo = new AutoBpIntervalInfo();
            intervalInfo.setInterval(interval);
            // The interval goes to the watch as given, with no range check here, and the observer
            // sees only isSuccess.
            return Observable.just(getUteBleConnection().setAutoBpInterval(intervalInfo).isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
