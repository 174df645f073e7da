package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks for temporary OSS credentials that need no account (feedback photos and logs, which a
 * logged-out user may send too); the app is named by its appkey. nature "1": upload.
 */
public class GetPublicStsKeyRequest {
    private String appkey;
    private String nature;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
