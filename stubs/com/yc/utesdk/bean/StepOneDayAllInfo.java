/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

import java.util.List;

public class StepOneDayAllInfo {
    private String calendar;
    private List<StepRunHourInfo> stepRunHourArrayInfo;
    private List<StepWalkHourInfo> stepWalkHourArrayInfo;

    public StepOneDayAllInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public List<StepRunHourInfo> getStepRunHourArrayInfo() {
        return stepRunHourArrayInfo;
    }

    public void setStepRunHourArrayInfo(List<StepRunHourInfo> stepRunHourArrayInfo) {
        this.stepRunHourArrayInfo = stepRunHourArrayInfo;
    }

    public List<StepWalkHourInfo> getStepWalkHourArrayInfo() {
        return stepWalkHourArrayInfo;
    }

    public void setStepWalkHourArrayInfo(List<StepWalkHourInfo> stepWalkHourArrayInfo) {
        this.stepWalkHourArrayInfo = stepWalkHourArrayInfo;
    }
}
