/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class SportsHeartRateInfo {
    private String dateTime;
    private int heartRate;
    private float realTimePace;
    private float realTimeSpeed;
    private double latitude;
    private double longitude;

    public SportsHeartRateInfo() {
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public float getRealTimePace() {
        return realTimePace;
    }

    public void setRealTimePace(float realTimePace) {
        this.realTimePace = realTimePace;
    }

    public float getRealTimeSpeed() {
        return realTimeSpeed;
    }

    public void setRealTimeSpeed(float realTimeSpeed) {
        this.realTimeSpeed = realTimeSpeed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
