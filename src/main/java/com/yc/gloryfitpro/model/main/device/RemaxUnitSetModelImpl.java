/*
 * Sends display units and the time format to the watch. Each setter defers its device call to an
 * io thread, picks the RK or the other connection from DevicePlatform, and delivers
 * Response.isSuccess on the main thread, with the observer held in the caller's
 * CompositeDisposable. The RK paths that contact the device invert the app's value and set a
 * single field of a new settings object; the other path passes the value through.
 */
package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RemaxUnitSetModelImpl extends BaseModel implements RemaxUnitSetModel {

    @Override
    public void setUnitDisplay(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                //rk平台的取值与传入值相反：传入0时设为1，其余设为0
                UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
                int rkUnit = unit == 0 ? 1 : 0;
                // Only the unit field of the new object is set, so its hour-format field is sent
                // at its default.
                unitHourFormatInfo.setDeviceUnit(rkUnit);
                response = getUteBleConnectionRk().setDeviceUnitHourFormat(unitHourFormatInfo);
            } else {
                response = getUteBleConnection().setLengthUnits(unit);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));

    }

    @Override
    public void setTemperatureUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                //rk平台的取值与传入值相反：传入0时设为1，其余设为0
                int rkUnit = unit == 0 ? 1 : 0;
                DeviceParametersInfo uteDeviceParametersInfo = new DeviceParametersInfo();
                // Only the Celsius/Fahrenheit value is filled in; the other parameters of this new
                // object keep their defaults when synced.
                uteDeviceParametersInfo.setCelsiusFahrenheitValue(rkUnit);
                response = getUteBleConnectionRk().syncDeviceParameters(uteDeviceParametersInfo);
            } else {
                response = getUteBleConnection().setTemperatureUnit(unit);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setTimeFormatDisplay(final TimeDisplay timeDisplay, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            if (DevicePlatform.getInstance().isRKPlatform()) {
                // Format 1 becomes 0 and every other value becomes 1; for example, 0 or 2 both
                // send 1. Only the hour-format field is set on the new object.
                int rkTimeFormat = timeDisplay.getTimeFormat() == 1 ? 0 : 1;
                UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
                unitHourFormatInfo.setDeviceHourFormat(rkTimeFormat);
                response = getUteBleConnectionRk().setDeviceUnitHourFormat(unitHourFormatInfo);
            } else {
                // The other SDK receives the TimeDisplay object itself, so any fields beyond the
                // time format go with it.
                response = getUteBleConnection().setTimeDisplay(timeDisplay);
            }
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setWeightUnit(int unit, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // RK makes no device call, and a locally built Response supplies the success flag.
            // Other platforms send the unit as given.
            Response<?> response = DevicePlatform.getInstance().isRKPlatform() ? new Response<>(100000) : getUteBleConnection().setWeightUnit(unit);
            return Observable.just(response.isSuccess());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
