/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class CyweeSleepSectionInfo {
    private int startTime;
    private int sleepTotalTime;
    private List<SleepStateInfo> sleepInfoList;

    public CyweeSleepSectionInfo() {
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getSleepTotalTime() {
        return sleepTotalTime;
    }

    public void setSleepTotalTime(int sleepTotalTime) {
        this.sleepTotalTime = sleepTotalTime;
    }

    public List<SleepStateInfo> getSleepInfoList() {
        return sleepInfoList;
    }

    public void setSleepInfoList(List<SleepStateInfo> sleepInfoList) {
        this.sleepInfoList = sleepInfoList;
    }
}
