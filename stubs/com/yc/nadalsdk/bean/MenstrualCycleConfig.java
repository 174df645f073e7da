/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/**
 * The menstrual cycle the watch predicts its reminders from: the first day of the last period
 * (yyyyMMdd), how many days a period lasts and how many days a cycle lasts.
 */
public class MenstrualCycleConfig {
    private String startDate;
    private int duration;
    private int period;

    public MenstrualCycleConfig() {
    }

    public MenstrualCycleConfig(String startDate, int duration, int period) {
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
