package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.ui.base.BaseView;

/**
 * Home tab callbacks: today's totals for the rings, the location fix for the weather and the
 * weather answer.
 */
public interface MainHomeView extends BaseView {
    /** Today's steps, kilocalories and distance in metres (day records plus counted workouts). */
    void todayStepsCalorieDistance(int step, float calorie, float distance);

    void onLocationSuccess(CityInfo cityInfo);

    void onLocationFail(int errorCode);

    void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo);

    /** type 3: the request failed (a transport error, or the service's flag was not 0). */
    void requestWeatherFail(int type, Throwable errorMsg);
}
