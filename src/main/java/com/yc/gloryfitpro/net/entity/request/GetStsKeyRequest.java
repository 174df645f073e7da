/*
 * The account triple plus nature, four string fields, are serialized to JSON by toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks for temporary OSS credentials; nature "1" to upload, "2" to download.
 */
public class GetStsKeyRequest {
    private String appid;
    private String openid;
    private String access_token;
    /**
     * nature is a String, so "1" and "2" are sent quoted, and any other value passes through
     * unchecked.
     */
    private String nature;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    public String toString() {
        // Null fields are omitted from the result.
        return new Gson().toJson(this);
    }
}
