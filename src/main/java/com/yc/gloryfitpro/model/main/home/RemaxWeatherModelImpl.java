/*
 * Hands the cloud forecast request and the forecast send to a RemaxMainHomeModelImpl it owns. It
 * sends the temperature unit itself and passes the city-table calls to the DAO helper. City values
 * are converted both ways between CityInfo and WeatherCityDao, so the city picker only ever sees
 * CityInfo. The watch calls are synchronous, return nothing and only log their outcome.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.WeatherCityDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.model.main.RemaxMainHomeModelImpl;
import com.yc.gloryfitpro.utils.RemaxGsonUtil;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.bean.DeviceParametersInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The forecast request and the forecast sent to the watch are the home page's (the same cloud
 * call and watch formats as after a sync); the city tables convert between CityInfo and the
 * stored WeatherCityDao, which have the same fields.
 */
public class RemaxWeatherModelImpl extends BaseModel implements RemaxWeatherModel {
    private static final String TAG = "WeatherModelImpl";

    /**
     * Created with this model and used only for its cloud request and its watch-format forecast
     * send.
     */
    private final RemaxMainHomeModelImpl homeModel = new RemaxMainHomeModelImpl();

    @Override
    public void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver) {
        // The composite and observer pass through unchanged, so threading and disposal are
        // whatever the home model does with them.
        homeModel.requestWeatherFromServer(cityInfo, compositeDisposable, disposableObserver);
    }

    @Override
    public void setTemperatureUnit(int temperatureUnit) {
        // Without a connection the unit is neither sent nor logged. The caller gets no sign either
        // way.
        if (!isConnect()) {
            return;
        }
        Response<?> response;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            // RK takes the unit inverted: 1 Celsius, 0 Fahrenheit.
            DeviceParametersInfo info = new DeviceParametersInfo();
            // Example: temperatureUnit 0 (Celsius) becomes 1. Any other value, including 1,
            // becomes 0.
            info.setCelsiusFahrenheitValue(temperatureUnit == 0 ? 1 : 0);
            response = getUteBleConnectionRk().syncDeviceParameters(info);
        } else {
            response = getUteBleConnection().setTemperatureUnit(temperatureUnit);
        }
        // The response is only logged. A failed send is neither retried nor reported to the
        // caller.
        UteLog.i(TAG, "温度单位 " + temperatureUnit + " = " + response.isSuccess());
    }

    @Override
    public void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo) {
        // A null forecast stops here, before the home model is called.
        if (futureWeatherInfo == null) {
            return;
        }
        // The home model builds the watch's format and sends it. This method only logs the
        // outcome.
        Response<?> response = homeModel.mySetFutureWeathertoBle(futureWeatherInfo);
        UteLog.i(TAG, "天气下发 = " + response.isSuccess());
    }

    @Override
    public void saveWeatherCityDao(CityInfo cityInfo) {
        getDaoHelper().saveWeatherCityDao(toDao(cityInfo));
    }

    @Override
    public void saveWeatherCityDao(List<CityInfo> cityInfoList) {
        // Everything is converted into one list so the DAO saves the whole batch in one call. A
        // null input saves an empty list.
        List<WeatherCityDao> list = new ArrayList<>();
        if (cityInfoList != null) {
            for (CityInfo cityInfo : cityInfoList) {
                list.add(toDao(cityInfo));
            }
        }
        getDaoHelper().saveWeatherCityDao(list);
    }

    @Override
    public void saveWeatherCityEnDao(CityInfo cityInfo) {
        getDaoHelper().saveWeatherCityEnDao(toDao(cityInfo));
    }

    @Override
    public List<CityInfo> queryWeatherCityDao() {
        return toCityInfo(getDaoHelper().queryWeatherCityDao());
    }

    @Override
    public List<CityInfo> queryWeatherCityEnDao() {
        return toCityInfo(getDaoHelper().queryWeatherCityEnDao());
    }

    @Override
    public List<CityInfo> queryWeatherSearchCityDao(String cityDescription) {
        return toCityInfo(getDaoHelper().queryWeatherSearchCityDao(cityDescription));
    }

    @Override
    public List<CityInfo> queryWeatherSearchCityEnDao(String cityDescription) {
        return toCityInfo(getDaoHelper().queryWeatherSearchCityEnDao(cityDescription));
    }

    @Override
    public boolean isWeatherCityDaoExist() {
        return getDaoHelper().isWeatherCityDaoExist();
    }

    @Override
    public boolean isWeatherCityEnDaoExist() {
        return getDaoHelper().isWeatherCityEnDaoExist();
    }

    @Override
    public void saveWeatherRecentCityDao(CityInfo cityInfo) {
        getDaoHelper().saveWeatherRecentCityDao(toDao(cityInfo));
    }

    @Override
    public List<CityInfo> queryWeatherRecentCityDao() {
        return toCityInfo(getDaoHelper().queryWeatherRecentCityDao());
    }

    private static WeatherCityDao toDao(CityInfo cityInfo) {
        // RemaxGsonUtil maps the object onto the other class through Gson. This relies on CityInfo
        // and WeatherCityDao keeping the same field names, so renaming a field in one class alone
        // breaks the conversion.
        return RemaxGsonUtil.getInstance().fromJson(cityInfo, WeatherCityDao.class);
    }

    private static List<CityInfo> toCityInfo(List<WeatherCityDao> daoList) {
        // A null DAO result gives an empty list. The order follows the DAO's.
        List<CityInfo> list = new ArrayList<>();
        if (daoList != null) {
            for (WeatherCityDao dao : daoList) {
                list.add(RemaxGsonUtil.getInstance().fromJson(dao, CityInfo.class));
            }
        }
        return list;
    }
}
