/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class AutoMoodIntervalInfo {
    private int interval;

    public AutoMoodIntervalInfo() {
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
