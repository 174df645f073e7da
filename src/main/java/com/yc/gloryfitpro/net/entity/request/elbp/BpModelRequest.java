package com.yc.gloryfitpro.net.entity.request.elbp;

import com.google.gson.Gson;

/**
 * The personal-model calls of the cuffless blood-pressure service (history, watch model, create):
 * who asks (token) and for which watch; sent as a raw JSON body.
 */
public class BpModelRequest {
    private String app_key;
    private String token;
    private String mac;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
