/*
 * Six string fields are filled through setters and serialized by toString into a JSON object whose
 * keys are the field names.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks whether newer firmware exists for the connected watch.
 */
public class CheckBleVersionRequest {
    private String appkey;
    private String btname;
    private String versionname;
    private String mac;
    private String language;
    private String isocode;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setIsocode(String isocode) {
        this.isocode = isocode;
    }

    @Override
    public String toString() {
        // Unset fields are null and Gson omits them, so a request with only appkey and btname set
        // yields just those two keys.
        return new Gson().toJson(this);
    }
}
