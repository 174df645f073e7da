/*
 * Four string fields are serialized to a JSON object by toString.
 */
package com.yc.gloryfitpro.net.entity.request;

import com.google.gson.Gson;

/**
 * Asks for the product photo of the connected watch model.
 */
public class GetActualWatchPictureRequest {
    private String appkey;
    private String btname;
    /**
     * screenType and dpi are strings, so a numeric density such as 320 is sent quoted as "320".
     */
    private String screenType;
    private String dpi;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    @Override
    public String toString() {
        // A null field is left out of the JSON.
        return new Gson().toJson(this);
    }
}
