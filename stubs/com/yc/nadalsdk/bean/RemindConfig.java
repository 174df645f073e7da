/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class RemindConfig {
    private boolean enable;
    private int warningLimit;

    public RemindConfig() {
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getWarningLimit() {
        return warningLimit;
    }

    public void setWarningLimit(int warningLimit) {
        this.warningLimit = warningLimit;
    }
}
