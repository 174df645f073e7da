/*
 * Three string fields and one int are serialized to JSON by toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks for the language packs that fit the connected watch.
 */
public class LanguageFileJlInfoRequest {
    private String appkey;
    private String btname;
    private String mac;
    /**
     * maxCapacity is a primitive, so it is always written. If it was never set it goes out as 0,
     * unlike the strings, which are omitted when null.
     */
    private int maxCapacity;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
