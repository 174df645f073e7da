/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class SevenDayWeatherInfo {
    private String cityName;
    private int todayTmpCurrent;
    private int todayTmpMax;
    private int todayTmpMin;
    private int todayWeatherCode;
    private int todayPm25;
    private int todayAqi;
    private int hum;
    private int uv;
    private int secondDayTmpMax;
    private int secondDayTmpMin;
    private int secondDayWeatherCode;
    private int thirdDayTmpMax;
    private int thirdDayTmpMin;
    private int thirdDayWeatherCode;
    private int fourthDayTmpMax;
    private int fourthDayTmpMin;
    private int fourthDayWeatherCode;
    private int fifthDayTmpMax;
    private int fifthDayTmpMin;
    private int fifthDayWeatherCode;
    private int sixthDayTmpMax;
    private int sixthDayTmpMin;
    private int sixthDayWeatherCode;
    private int seventhDayTmpMax;
    private int seventhDayTmpMin;
    private int seventhDayWeatherCode;

    public SevenDayWeatherInfo() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public int getTodayWeatherCode() {
        return todayWeatherCode;
    }

    public void setTodayWeatherCode(int todayWeatherCode) {
        this.todayWeatherCode = todayWeatherCode;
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

    public int getSecondDayTmpMax() {
        return secondDayTmpMax;
    }

    public void setSecondDayTmpMax(int secondDayTmpMax) {
        this.secondDayTmpMax = secondDayTmpMax;
    }

    public int getSecondDayTmpMin() {
        return secondDayTmpMin;
    }

    public void setSecondDayTmpMin(int secondDayTmpMin) {
        this.secondDayTmpMin = secondDayTmpMin;
    }

    public int getSecondDayWeatherCode() {
        return secondDayWeatherCode;
    }

    public void setSecondDayWeatherCode(int secondDayWeatherCode) {
        this.secondDayWeatherCode = secondDayWeatherCode;
    }

    public int getThirdDayTmpMax() {
        return thirdDayTmpMax;
    }

    public void setThirdDayTmpMax(int thirdDayTmpMax) {
        this.thirdDayTmpMax = thirdDayTmpMax;
    }

    public int getThirdDayTmpMin() {
        return thirdDayTmpMin;
    }

    public void setThirdDayTmpMin(int thirdDayTmpMin) {
        this.thirdDayTmpMin = thirdDayTmpMin;
    }

    public int getThirdDayWeatherCode() {
        return thirdDayWeatherCode;
    }

    public void setThirdDayWeatherCode(int thirdDayWeatherCode) {
        this.thirdDayWeatherCode = thirdDayWeatherCode;
    }

    public int getFourthDayTmpMax() {
        return fourthDayTmpMax;
    }

    public void setFourthDayTmpMax(int fourthDayTmpMax) {
        this.fourthDayTmpMax = fourthDayTmpMax;
    }

    public int getFourthDayTmpMin() {
        return fourthDayTmpMin;
    }

    public void setFourthDayTmpMin(int fourthDayTmpMin) {
        this.fourthDayTmpMin = fourthDayTmpMin;
    }

    public int getFourthDayWeatherCode() {
        return fourthDayWeatherCode;
    }

    public void setFourthDayWeatherCode(int fourthDayWeatherCode) {
        this.fourthDayWeatherCode = fourthDayWeatherCode;
    }

    public int getFifthDayTmpMax() {
        return fifthDayTmpMax;
    }

    public void setFifthDayTmpMax(int fifthDayTmpMax) {
        this.fifthDayTmpMax = fifthDayTmpMax;
    }

    public int getFifthDayTmpMin() {
        return fifthDayTmpMin;
    }

    public void setFifthDayTmpMin(int fifthDayTmpMin) {
        this.fifthDayTmpMin = fifthDayTmpMin;
    }

    public int getFifthDayWeatherCode() {
        return fifthDayWeatherCode;
    }

    public void setFifthDayWeatherCode(int fifthDayWeatherCode) {
        this.fifthDayWeatherCode = fifthDayWeatherCode;
    }

    public int getSixthDayTmpMax() {
        return sixthDayTmpMax;
    }

    public void setSixthDayTmpMax(int sixthDayTmpMax) {
        this.sixthDayTmpMax = sixthDayTmpMax;
    }

    public int getSixthDayTmpMin() {
        return sixthDayTmpMin;
    }

    public void setSixthDayTmpMin(int sixthDayTmpMin) {
        this.sixthDayTmpMin = sixthDayTmpMin;
    }

    public int getSixthDayWeatherCode() {
        return sixthDayWeatherCode;
    }

    public void setSixthDayWeatherCode(int sixthDayWeatherCode) {
        this.sixthDayWeatherCode = sixthDayWeatherCode;
    }

    public int getSeventhDayTmpMax() {
        return seventhDayTmpMax;
    }

    public void setSeventhDayTmpMax(int seventhDayTmpMax) {
        this.seventhDayTmpMax = seventhDayTmpMax;
    }

    public int getSeventhDayTmpMin() {
        return seventhDayTmpMin;
    }

    public void setSeventhDayTmpMin(int seventhDayTmpMin) {
        this.seventhDayTmpMin = seventhDayTmpMin;
    }

    public int getSeventhDayWeatherCode() {
        return seventhDayWeatherCode;
    }

    public void setSeventhDayWeatherCode(int seventhDayWeatherCode) {
        this.seventhDayWeatherCode = seventhDayWeatherCode;
    }
}
