/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class DevicePairedState {
    private int pairedState;

    public DevicePairedState() {
    }

    public int getPairedState() {
        return pairedState;
    }

    public void setPairedState(int pairedState) {
        this.pairedState = pairedState;
    }
}
