/*
 * Four string fields, three of them the appid, openid and access_token triple used by the other
 * account requests, are serialized to JSON by toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Deletes the logged-in account (id is the cloud's user id).
 */
public class DeleteAccountRequest {
    private String appid;
    private String openid;
    private String access_token;
    private String id;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Fields left null are dropped from the JSON rather than sent as null.
        return new Gson().toJson(this);
    }
}
