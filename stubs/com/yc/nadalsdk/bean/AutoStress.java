/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class AutoStress {
    private boolean enable;

    public AutoStress() {
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
