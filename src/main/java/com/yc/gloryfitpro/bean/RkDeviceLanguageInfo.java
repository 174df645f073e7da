package com.yc.gloryfitpro.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An RK watch's languages: the one it shows and the ones it offers (language type codes).
 */
public class RkDeviceLanguageInfo {
    private int currentLanguageType;
    private List<Integer> deviceLanguageList = new ArrayList<>();

    public int getCurrentLanguageType() {
        return currentLanguageType;
    }

    public void setCurrentLanguageType(int currentLanguageType) {
        this.currentLanguageType = currentLanguageType;
    }

    public List<Integer> getDeviceLanguageList() {
        return deviceLanguageList;
    }

    public void setDeviceLanguageList(List<Integer> deviceLanguageList) {
        this.deviceLanguageList = deviceLanguageList;
    }
}
