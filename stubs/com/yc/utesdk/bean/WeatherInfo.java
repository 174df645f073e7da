/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class WeatherInfo {
    private String cityName;
    private int todayWeatherCode;
    private int todayTmpCurrent;
    private int todayTmpMax;
    private int todayTmpMin;
    private int todayPm25;
    private int todayAqi;
    private List<WeatherDayInfo> weatherDayInfoList;

    public WeatherInfo() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTodayWeatherCode() {
        return todayWeatherCode;
    }

    public void setTodayWeatherCode(int todayWeatherCode) {
        this.todayWeatherCode = todayWeatherCode;
    }

    public int getTodayTmpCurrent() {
        return todayTmpCurrent;
    }

    public void setTodayTmpCurrent(int todayTmpCurrent) {
        this.todayTmpCurrent = todayTmpCurrent;
    }

    public int getTodayTmpMax() {
        return todayTmpMax;
    }

    public void setTodayTmpMax(int todayTmpMax) {
        this.todayTmpMax = todayTmpMax;
    }

    public int getTodayTmpMin() {
        return todayTmpMin;
    }

    public void setTodayTmpMin(int todayTmpMin) {
        this.todayTmpMin = todayTmpMin;
    }

    public int getTodayPm25() {
        return todayPm25;
    }

    public void setTodayPm25(int todayPm25) {
        this.todayPm25 = todayPm25;
    }

    public int getTodayAqi() {
        return todayAqi;
    }

    public void setTodayAqi(int todayAqi) {
        this.todayAqi = todayAqi;
    }

    public List<WeatherDayInfo> getWeatherDayInfoList() {
        return weatherDayInfoList;
    }

    public void setWeatherDayInfoList(List<WeatherDayInfo> weatherDayInfoList) {
        this.weatherDayInfoList = weatherDayInfoList;
    }
}
