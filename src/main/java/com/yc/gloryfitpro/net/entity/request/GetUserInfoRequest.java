/*
 * Carries only the appid, openid and access_token that identify the account, rendered as JSON by
 * toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks the cloud for the profile of the logged-in account.
 */
public class GetUserInfoRequest {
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
        // With all three set, the output is a three-key object; any null one is dropped.
        return new Gson().toJson(this);
    }
}
