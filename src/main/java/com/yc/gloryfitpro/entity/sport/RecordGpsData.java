package com.yc.gloryfitpro.entity.sport;

/**
 * One phone location fix as it is handed to the watch (which turns it into the watch SDK's GPS
 * parameters field by field): coordinates, altitude in metres, speed in tenths of m/s, bearing,
 * accuracy in metres, the distance from the previous fix and the total in tenths of a metre, and
 * the times in seconds since 1970 (the start of the stream and this fix).
 */
public class RecordGpsData {
    private int startTime;
    private int endTime;
    private int speed;
    private int altitude;
    private double gpsLatitude;
    private double gpsLongitude;
    private float bearing;
    private float accuracy;
    private int distance;
    private int totalDistance;

    public RecordGpsData() {
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }
}
