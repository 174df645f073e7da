/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class WeatherDayInfo {
    private int weatherCode;
    private int temperatureMax;
    private int temperatureMin;
    private int dayHumDaytime;
    private int dayHumNighttime;
    private int dayUvDaytime;
    private int dayUvNighttime;

    public WeatherDayInfo() {
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public int getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public int getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public int getDayHumDaytime() {
        return dayHumDaytime;
    }

    public void setDayHumDaytime(int dayHumDaytime) {
        this.dayHumDaytime = dayHumDaytime;
    }

    public int getDayHumNighttime() {
        return dayHumNighttime;
    }

    public void setDayHumNighttime(int dayHumNighttime) {
        this.dayHumNighttime = dayHumNighttime;
    }

    public int getDayUvDaytime() {
        return dayUvDaytime;
    }

    public void setDayUvDaytime(int dayUvDaytime) {
        this.dayUvDaytime = dayUvDaytime;
    }

    public int getDayUvNighttime() {
        return dayUvNighttime;
    }

    public void setDayUvNighttime(int dayUvNighttime) {
        this.dayUvNighttime = dayUvNighttime;
    }
}
