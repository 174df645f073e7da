package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Password login (password in access_token) and getUserKey after a third-party sign-in.
 * Sent as its JSON (toString), signed and RSA-encrypted.
 */
public class LoginPswRequest {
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
        return new Gson().toJson(this);
    }
}
