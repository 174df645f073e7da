package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.bean.WeatherResultInfo;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Weather: the forecast from the cloud, the unit and forecast sent to the watch, and the city
 * picker's tables (Chinese list, English list, recently picked cities). The watch calls and the
 * table calls run on the caller's thread.
 */
public interface RemaxWeatherModel {

    void requestWeatherFromServer(CityInfo cityInfo, CompositeDisposable compositeDisposable, DisposableObserver<WeatherResultInfo> disposableObserver);

    /** 0 Celsius, 1 Fahrenheit; sent to the watch. */
    void setTemperatureUnit(int temperatureUnit);

    void setFutureWeathertoBle(FutureWeatherInfo futureWeatherInfo);

    void saveWeatherCityDao(CityInfo cityInfo);

    void saveWeatherCityDao(List<CityInfo> cityInfoList);

    void saveWeatherCityEnDao(CityInfo cityInfo);

    List<CityInfo> queryWeatherCityDao();

    List<CityInfo> queryWeatherCityEnDao();

    List<CityInfo> queryWeatherSearchCityDao(String cityDescription);

    List<CityInfo> queryWeatherSearchCityEnDao(String cityDescription);

    boolean isWeatherCityDaoExist();

    boolean isWeatherCityEnDaoExist();

    void saveWeatherRecentCityDao(CityInfo cityInfo);

    List<CityInfo> queryWeatherRecentCityDao();
}
