/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One phone GPS fix for the watch. The app fills it from its RecordGpsData by JSON field name, so
 * the app's names are read as well (gpsLatitude, gpsLongitude, endTime in seconds).
 */
public class GpsParamsConfig {
    @SerializedName(value = "latitude", alternate = {"gpsLatitude"})
    private double latitude;
    @SerializedName(value = "longitude", alternate = {"gpsLongitude"})
    private double longitude;
    private double altitude;
    private float speed;
    private float bearing;
    private float accuracy;
    @SerializedName(value = "time", alternate = {"endTime"})
    private long time;

    public GpsParamsConfig() {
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

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
