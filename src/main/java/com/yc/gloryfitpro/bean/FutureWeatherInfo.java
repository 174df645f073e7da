package com.yc.gloryfitpro.bean;

import com.yc.nadalsdk.bean.FutureWeatherConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A forecast as the app keeps it (SPDao) and sends it to the watch: the current weather, the days
 * from today on (index 0 is today) and up to 24 hours.
 */
public class FutureWeatherInfo {
    private NowWeather nowWeather = new NowWeather();
    private List<DayWeather> dayWeatherList = new ArrayList<>();
    private List<FutureWeatherConfig.HourWeather> hourWeatherList = new ArrayList<>();

    public FutureWeatherInfo() {
    }

    public NowWeather getNowWeather() {
        return nowWeather;
    }

    public void setNowWeather(NowWeather nowWeather) {
        this.nowWeather = nowWeather;
    }

    public List<DayWeather> getDayWeatherList() {
        return dayWeatherList;
    }

    public void setDayWeatherList(List<DayWeather> dayWeatherList) {
        this.dayWeatherList = dayWeatherList;
    }

    public List<FutureWeatherConfig.HourWeather> getHourWeatherList() {
        return hourWeatherList;
    }

    public void setHourWeatherList(List<FutureWeatherConfig.HourWeather> hourWeatherList) {
        this.hourWeatherList = hourWeatherList;
    }
}
