package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * The weather screen and the city picker: the located place and the forecast asked for.
 */
public interface WeatherView extends BaseView {

    void onLocationSuccess(CityInfo cityInfo);

    /**
     * @param errorCode the failure type RemaxRequestLocationMap reports (1 no network, 2 the map
     *                  library failed)
     */
    void onLocationFail(int errorCode);

    void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo);

    /**
     * @param errorCode 3 for every failure: the network, or the cloud's flag
     */
    void requestWeatherFail(int errorCode, Throwable throwable);
}
