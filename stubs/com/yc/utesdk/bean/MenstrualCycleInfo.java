/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

/**
 * The menstrual cycle the watch predicts its reminders from: the first day of the last period
 * (yyyyMMdd), how many days a period lasts and how many days a cycle lasts.
 */
public class MenstrualCycleInfo {
    private String startDate;
    private int duration;
    private int period;

    public MenstrualCycleInfo() {
    }

    public MenstrualCycleInfo(String startDate, int duration, int period) {
        this.startDate = startDate;
        this.duration = duration;
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }
}
