package com.yc.gloryfitpro.net.entity.request.upload;

import com.google.gson.Gson;

/**
 * Asks the cloud about the account's health history: the last day it holds of one kind for the
 * watch (mac without colons), or the whole history of one kind to download.
 */
public class HealthDataQueryRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String mac;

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

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
