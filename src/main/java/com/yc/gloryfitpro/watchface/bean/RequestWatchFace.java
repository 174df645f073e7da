package com.yc.gloryfitpro.watchface.bean;

import com.google.gson.Gson;

/**
 * Asks the cloud for a page of online watch faces made for the bound watch: its product name,
 * screen shape and resolution ("width*height"), the category (empty for all) and the positions
 * start to end, both included, in the cloud's list.
 */
public class RequestWatchFace {
    private String appkey;
    private String btname;
    private String screenType;
    private String dpi;
    private String classId;
    private int start;
    private int end;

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

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
