package com.yc.gloryfitpro.entity.sport;

/**
 * A location fix recorded during a phone workout (and in a downloaded workout's GPS file):
 * coordinates, altitude in metres, speed in tenths of m/s, bearing in degrees and the time as
 * yyyyMMddHHmmss.
 */
public class GPSData {
    private double gpsLatitude;
    private double gpsLongitude;
    private int altitude;
    private int speed;
    private float bearing;
    private String startTime;

    public GPSData() {
    }

    public double getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
