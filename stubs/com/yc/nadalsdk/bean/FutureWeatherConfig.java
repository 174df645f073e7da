/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

import java.util.List;

public class FutureWeatherConfig {
    private List<DayWeather> dayWeatherList;
    private List<HourWeather> hourWeatherList;
    private long weatherUpdateTimeStamp;

    public FutureWeatherConfig() {
    }

    public List<DayWeather> getDayWeatherList() {
        return dayWeatherList;
    }

    public void setDayWeatherList(List<DayWeather> dayWeatherList) {
        this.dayWeatherList = dayWeatherList;
    }

    public List<HourWeather> getHourWeatherList() {
        return hourWeatherList;
    }

    public void setHourWeatherList(List<HourWeather> hourWeatherList) {
        this.hourWeatherList = hourWeatherList;
    }

    public long getWeatherUpdateTimeStamp() {
        return weatherUpdateTimeStamp;
    }

    public void setWeatherUpdateTimeStamp(long weatherUpdateTimeStamp) {
        this.weatherUpdateTimeStamp = weatherUpdateTimeStamp;
    }

    public static class DayWeather {
        private int phenomenon;
        private int highestTemperature;
        private int lowestTemperature;
        private int hum;
        private int uv;

        public DayWeather() {
        }

        public int getPhenomenon() {
            return phenomenon;
        }

        public void setPhenomenon(int phenomenon) {
            this.phenomenon = phenomenon;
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

    public static class HourWeather {
        private int phenomenon;
        private int temperature;
        private long timestamp;

        public HourWeather() {
        }

        public int getPhenomenon() {
            return phenomenon;
        }

        public void setPhenomenon(int phenomenon) {
            this.phenomenon = phenomenon;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
