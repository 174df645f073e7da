/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class DeviceResetNotify {
    private boolean resetResult;

    public DeviceResetNotify() {
    }

    public boolean getResetResult() {
        return resetResult;
    }

    public void setResetResult(boolean resetResult) {
        this.resetResult = resetResult;
    }
}
