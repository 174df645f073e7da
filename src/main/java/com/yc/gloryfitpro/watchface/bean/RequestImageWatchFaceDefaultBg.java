package com.yc.gloryfitpro.watchface.bean;

import com.google.gson.Gson;

/**
 * Asks the cloud for the default background and time-widget pictures of the photo watch face of
 * the bound watch (its product name, screen shape and resolution "width*height").
 */
public class RequestImageWatchFaceDefaultBg {
    private String appkey;
    private String btname;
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
        return new Gson().toJson(this);
    }
}
