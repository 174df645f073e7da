package com.yc.gloryfitpro.bean;

import java.io.Serializable;

/**
 * A city the world clock can show: its name, its offset from UTC as "GMT +H:MM" / "GMT -H:MM"
 * (from the string arrays world_alarm_clock_region_arr / world_alarm_clock_time_arr) and the key
 * the list is sorted and indexed by (the pinyin of the name in Chinese, else the name itself).
 * Handed back from the selection screen as a Serializable extra.
 */
public class WorldClockInfoBean implements Serializable, Comparable<WorldClockInfoBean> {
    private static final long serialVersionUID = 1L;

    private String regionName;
    private String regionTime;
    private String pinYin;

    public WorldClockInfoBean(String regionName, String regionTime) {
        this.regionName = regionName;
        this.regionTime = regionTime;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionTime() {
        return regionTime;
    }

    public void setRegionTime(String regionTime) {
        this.regionTime = regionTime;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    /**
     * Alphabetical by the sort key, ignoring case; "~" (a name that starts with no letter) sorts
     * after every letter, and a missing key last of all.
     */
    @Override
    public int compareTo(WorldClockInfoBean other) {
        if (pinYin == null) {
            return other.pinYin == null ? 0 : 1;
        }
        if (other.pinYin == null) {
            return -1;
        }
        return pinYin.compareToIgnoreCase(other.pinYin);
    }
}
