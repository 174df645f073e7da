/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class SleepInfo {
    private String calendar;
    private int endSleepTime;
    private List<SleepStateInfo> sleepStateInfoList;

    public SleepInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getEndSleepTime() {
        return endSleepTime;
    }

    public void setEndSleepTime(int endSleepTime) {
        this.endSleepTime = endSleepTime;
    }

    public List<SleepStateInfo> getSleepStateInfoList() {
        return sleepStateInfoList;
    }

    public void setSleepStateInfoList(List<SleepStateInfo> sleepStateInfoList) {
        this.sleepStateInfoList = sleepStateInfoList;
    }
}
