package com.yc.gloryfitpro.bean;

/**
 * One day of a forecast: the day's seconds timestamp, the watch's weather code and its text,
 * highest and lowest temperature (whole degrees Celsius), sun and moon rise and set (seconds
 * timestamps, 0 when the service gave none), moon phase, humidity and UV index. The field names
 * match the nadal SDK's FutureWeatherConfig.DayWeather, which is made from this by Gson.
 */
public class DayWeather {
    private int timestamp;
    private int phenomenon;
    private String phenomenonDes = "";
    private int highestTemperature;
    private int lowestTemperature;
    private int sunriseTime;
    private int sunsetTime;
    private int moonRiseTime;
    private int moonSetTime;
    private int moonPhase;
    private int hum;
    private int uv;

    public DayWeather() {
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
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

    public int getHighestTemperature() {
        return highestTemperature;
    }

    public void setHighestTemperature(int highestTemperature) {
        this.highestTemperature = highestTemperature;
    }

    public int getLowestTemperature() {
        return lowestTemperature;
    }

    public void setLowestTemperature(int lowestTemperature) {
        this.lowestTemperature = lowestTemperature;
    }

    public int getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(int sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public int getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(int sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public int getMoonRiseTime() {
        return moonRiseTime;
    }

    public void setMoonRiseTime(int moonRiseTime) {
        this.moonRiseTime = moonRiseTime;
    }

    public int getMoonSetTime() {
        return moonSetTime;
    }

    public void setMoonSetTime(int moonSetTime) {
        this.moonSetTime = moonSetTime;
    }

    public int getMoonPhase() {
        return moonPhase;
    }

    public void setMoonPhase(int moonPhase) {
        this.moonPhase = moonPhase;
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
}
