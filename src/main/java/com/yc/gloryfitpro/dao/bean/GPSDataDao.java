/*
 * Holds one GPS track point of a workout as a mutable bean whose plain setters store values
 * without checks.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * A track point of a workout; parentId is the workout's start date as a number.
 */
public class GPSDataDao {
    private String id; // workout start date + point index
    /**
     * Boxed, so a point whose workout was never assigned reads null, and unboxing it before then
     * throws NullPointerException.
     */
    private Long parentId;
    private String startTime;
    /**
     * These doubles default to 0.0, so an unset point reads as latitude 0 and longitude 0 rather
     * than as missing.
     */
    private double gpsLatitude;
    private double gpsLongitude;
    /**
     * Stored as int, so only whole values fit, and a caller with fractional readings must round
     * them first.
     */
    private int altitude;
    private int speed;

    public GPSDataDao() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
}
