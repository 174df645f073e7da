/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class HeartRateZonConfig {
    private boolean rateWarnSwitch;
    private int rateWarnMaxRate;

    public HeartRateZonConfig() {
    }

    public boolean getRateWarnSwitch() {
        return rateWarnSwitch;
    }

    public void setRateWarnSwitch(boolean rateWarnSwitch) {
        this.rateWarnSwitch = rateWarnSwitch;
    }

    public int getRateWarnMaxRate() {
        return rateWarnMaxRate;
    }

    public void setRateWarnMaxRate(int rateWarnMaxRate) {
        this.rateWarnMaxRate = rateWarnMaxRate;
    }
}
