/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class HeartRateRestInfo {
    private String calendar;
    private int heartRateRest;

    public HeartRateRestInfo() {
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public int getHeartRateRest() {
        return heartRateRest;
    }

    public void setHeartRateRest(int heartRateRest) {
        this.heartRateRest = heartRateRest;
    }
}
