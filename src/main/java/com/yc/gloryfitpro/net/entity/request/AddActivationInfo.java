/*
 * Holds ten string fields of a request body that callers fill through setters and turn into JSON
 * with toString. Gson reads the private fields by reflection, so each field name becomes the JSON
 * key unchanged, underscores included, and renaming a field changes the JSON that is sent.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * First use of a watch with the app (filled by RemaxSystemUtils), uploaded once per change.
 */
public class AddActivationInfo {
    private String appid;
    private String openid;
    private String access_token;
    private String mac;
    private String ble_product_name;
    private String firmware_version;
    private String phone_model;
    private String os;
    private String app_version;
    private String country;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on each call. Fields never set stay null and Gson leaves them out,
        // so an object with nothing set serializes to {}.
        return new Gson().toJson(this);
    }
}
