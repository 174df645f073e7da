/*
 * Four string fields are sent as the JSON that toString produces, with keys equal to the field
 * names.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks whether a newer app version exists.
 */
public class GetAppVersionRequest {
    private String appkey;
    /**
     * versioncode is a String, so it is sent quoted, for example "42" rather than 42.
     */
    private String versioncode;
    private String language;
    private String imei;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String toString() {
        // Null fields are omitted.
        return new Gson().toJson(this);
    }
}
