package com.yc.gloryfitpro.entity.sport;

/**
 * The phone's last location fix as the app keeps it: where (WGS-84 degrees), in which country
 * (ISO 3166 code, e.g. "CN", "DE"; "" when the fix could not be named) and when (ms).
 */
public class CurrentGpsInfoBean {
    private double latitude;
    private double longitude;
    private String countryCode = "";
    private long time;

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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
