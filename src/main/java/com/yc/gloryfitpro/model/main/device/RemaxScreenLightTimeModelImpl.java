/*
 * Sets and reads how long the watch screen stays on, routing each call by platform. Every method
 * defers its work until subscription and runs it on an io thread. The result goes to the caller's
 * observer on the main thread, whose disposable joins the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen-on time. A JX watch is set and asked through the nadal SDK; an RK watch takes the time in
 * its device parameters (sent whole from the stored settings) and cannot be asked, so its queries
 * answer a failure.
 */
public class RemaxScreenLightTimeModelImpl extends BaseModel implements RemaxScreenLightTimeModel {

    @Override
    public void setScreenOnDuration(int time, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // fromSettings(null, time) keeps the stored raise-to-wake switch and body data and
                // puts the new seconds in place. Nothing here stores the new time, so a later RK
                // send with null screen time (as from raise-to-wake) carries whatever SP holds.
                response = getUteBleConnectionRk().syncDeviceParameters(RemaxRkDeviceParameters.fromSettings(null, time));
            } else {
                response = getUteBleConnection().setScreenOnDuration(time);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryScreenOnDurationList(CompositeDisposable compositeDisposable, DisposableObserver<Response<List<Integer>>> disposableObserver) {
        // The explicit type argument on the failed Response lets both branches of the conditional
        // share the type Response<List<Integer>>.
        compositeDisposable.add(Observable.defer(() -> Observable.just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<List<Integer>>(false) : getUteBleConnection().queryScreenOnDurationList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void queryScreenOnDuration(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().queryScreenOnDuration()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
