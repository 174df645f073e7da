package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Raise-to-wake. A JX watch takes the switch alone (nadal); an RK watch takes it in its device
 * parameters, sent whole from the stored settings with the new switch (RemaxRkDeviceParameters).
 */
public class RemaxScreenAutoLightModelImpl extends BaseModel implements RemaxScreenAutoLightModel {

    @Override
    public void setScreenAutoLight(boolean state, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                response = getUteBleConnectionRk().syncDeviceParameters(RemaxRkDeviceParameters.fromSettings(state, null));
            } else {
                ScreenAutoLightSwitch autoLightSwitch = new ScreenAutoLightSwitch();
                autoLightSwitch.setSwitchState(state ? 1 : 0);
                response = getUteBleConnection().setScreenAutoLight(autoLightSwitch);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** The RK SDK cannot read the switch back, so an RK watch answers a failure. */
    @Override
    public void getScreenAutoLightState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.<Response<?>>just(DevicePlatform.getInstance().isRKPlatform()
                        ? new Response<>(false) : getUteBleConnection().getScreenAutoLightState()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
