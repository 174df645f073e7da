package com.yc.gloryfitpro.watchface.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Asks the cloud for the online watch faces with these ids (the ids the faces have on the watch),
 * of one use (0 ordinary faces, 1 screen-off clocks), for the bound watch.
 */
public class RequestWatchFaceByIds {
    private String appkey;
    private String btname;
    private String screenType;
    private String dpi;
    private List<String> ids;
    private int useOf;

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

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setUseOf(int useOf) {
        this.useOf = useOf;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
