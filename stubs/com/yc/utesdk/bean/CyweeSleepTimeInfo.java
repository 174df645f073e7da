/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class CyweeSleepTimeInfo {
    private String calendar;
    private int startSleepTime;
    private List<CyweeSleepSectionInfo> cyweeSleepSectionInfos;

    public CyweeSleepTimeInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getStartSleepTime() {
        return startSleepTime;
    }

    public void setStartSleepTime(int startSleepTime) {
        this.startSleepTime = startSleepTime;
    }

    public List<CyweeSleepSectionInfo> getCyweeSleepSectionInfos() {
        return cyweeSleepSectionInfos;
    }

    public void setCyweeSleepSectionInfos(List<CyweeSleepSectionInfo> cyweeSleepSectionInfos) {
        this.cyweeSleepSectionInfos = cyweeSleepSectionInfos;
    }
}
