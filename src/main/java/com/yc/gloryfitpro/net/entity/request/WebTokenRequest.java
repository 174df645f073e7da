/*
 * Holds only the appid, openid and access_token triple, serialized to JSON by toString with the
 * field names as keys.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks for the token of the weekly-report web page.
 */
public class WebTokenRequest {
    private String appid;
    private String openid;
    private String access_token;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on each call; null fields are omitted.
        return new Gson().toJson(this);
    }
}
