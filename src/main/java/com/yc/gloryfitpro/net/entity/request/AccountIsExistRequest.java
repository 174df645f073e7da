package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks whether an account (openid derived from the e-mail) is registered.
 */
public class AccountIsExistRequest {
    private String openid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
