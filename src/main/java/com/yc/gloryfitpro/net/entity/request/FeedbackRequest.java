/*
 * Gathers fourteen string fields of a feedback body and serializes them with Gson in toString. The
 * first three identify the account, the next six carry the feedback itself, and the last five
 * describe the phone, app and watch. Every value is a String, so anything numeric or list-like
 * must already be text when it is set.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * A user's feedback: category, text, contact, and the OSS keys of the photos and the log file.
 */
public class FeedbackRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String first_class;
    private String second_class;
    private String content;
    private String contact;
    /**
     * pictures is a single string, so several photo keys must be joined into one value by the
     * caller. Gson does not split it or write it as an array.
     */
    private String pictures;
    /**
     * log_file keeps its underscore in the JSON key, since Gson uses field names unchanged.
     */
    private String log_file;
    private String phone_model;
    private String os_version;
    private String app_version;
    private String ble_product_name;
    private String firmware_version;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setFirst_class(String first_class) {
        this.first_class = first_class;
    }

    public void setSecond_class(String second_class) {
        this.second_class = second_class;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setLog_file(String log_file) {
        this.log_file = log_file;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBle_product_name(String ble_product_name) {
        this.ble_product_name = ble_product_name;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    @Override
    public String toString() {
        // Any field never set is omitted from the output, so optional parts such as contact or
        // pictures are simply absent.
        return new Gson().toJson(this);
    }
}
