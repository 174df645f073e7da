package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * The phone and app the account uses, uploaded once per change (filled by RemaxSystemUtils).
 * The JSON (toString) is also what is remembered to tell whether it changed.
 */
public class PhoneDeviceParentInfo {
    private String appid;
    private String openid;
    private String phone_brand;
    private String phone_model;
    private String os;
    private String os_version;
    private String app_version;
    private String language;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone_brand(String phone_brand) {
        this.phone_brand = phone_brand;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
