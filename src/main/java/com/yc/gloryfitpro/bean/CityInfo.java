package com.yc.gloryfitpro.bean;

/**
 * A place weather is asked for: a city from the city list (its id is the weather service's city
 * code, e.g. "CN101010100"), or a location fix turned into names by the locating code. District
 * is the place itself, city the one it belongs to (leaderZh in the city list), province above
 * that. Latitude and longitude are WGS-84 degrees.
 */
public class CityInfo {
    private String cityId = "";
    private String districtEn = "";
    private String districtZh = "";
    private String cityZh = "";
    private String provinceZh = "";
    private String countryCode = "";
    private String countryEn = "";
    private String countryZh = "";
    private double latitude;
    private double longitude;
    private boolean inChina;

    public CityInfo() {
    }

    /**
     * One entry of the city list: cityEn and cityZh name the place itself (the district), leaderZh
     * the city it belongs to.
     */
    public CityInfo(String cityId, String cityEn, String cityZh, String countryCode, String countryEn,
                    String countryZh, String leaderZh, double latitude, double longitude) {
        this.cityId = cityId;
        this.districtEn = cityEn;
        this.districtZh = cityZh;
        this.countryCode = countryCode;
        this.countryEn = countryEn;
        this.countryZh = countryZh;
        this.cityZh = leaderZh;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictEn() {
        return districtEn;
    }

    public void setDistrictEn(String districtEn) {
        this.districtEn = districtEn;
    }

    public String getDistrictZh() {
        return districtZh;
    }

    public void setDistrictZh(String districtZh) {
        this.districtZh = districtZh;
    }

    public String getCityZh() {
        return cityZh;
    }

    public void setCityZh(String cityZh) {
        this.cityZh = cityZh;
    }

    public String getProvinceZh() {
        return provinceZh;
    }

    public void setProvinceZh(String provinceZh) {
        this.provinceZh = provinceZh;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public String getCountryZh() {
        return countryZh;
    }

    public void setCountryZh(String countryZh) {
        this.countryZh = countryZh;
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

    public boolean isInChina() {
        return inChina;
    }

    public void setInChina(boolean inChina) {
        this.inChina = inChina;
    }
}
