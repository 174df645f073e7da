package com.yc.gloryfitpro.bean;

/**
 * The current weather of a forecast. Temperatures are whole degrees Celsius (unit tells which
 * unit the user shows: 0 Celsius, 1 Fahrenheit), phenomenon is the watch's weather code for the
 * current platform, publishTime the seconds timestamp the service published it at. The field
 * names match the nadal SDK's TodayWeatherConfig, which is made from this by Gson.
 */
public class NowWeather {
    private String cityName = "";
    private int currentTemperature;
    private int highest;
    private int lowest;
    private int phenomenon;
    private String phenomenonDes = "";
    private int pm25;
    private int aqi;
    private int hum;
    private int uv;
    private int unit;
    private int publishTime;

    public NowWeather() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public int getHighest() {
        return highest;
    }

    public void setHighest(int highest) {
        this.highest = highest;
    }

    public int getLowest() {
        return lowest;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public int getPhenomenon() {
        return phenomenon;
    }

    public void setPhenomenon(int phenomenon) {
        this.phenomenon = phenomenon;
    }

    public String getPhenomenonDes() {
        return phenomenonDes;
    }

    public void setPhenomenonDes(String phenomenonDes) {
        this.phenomenonDes = phenomenonDes;
    }

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public int getHum() {
        return hum;
    }

    public void setHum(int hum) {
        this.hum = hum;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }
}
