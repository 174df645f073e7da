package com.yc.gloryfitpro.watchface.bean;

import com.google.gson.Gson;

/**
 * Asks the cloud for the categories of online watch faces made for the bound watch (its product
 * name, screen shape and resolution "width*height"), each with its first count faces.
 */
public class RequestWatchFaceByClass {
    private String appkey;
    private String btname;
    private String screenType;
    private String dpi;
    private int count;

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

    /** How many faces of each category come with it (the rest through the category's pages). */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
