/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class FindMyPhoneNotify {
    private boolean ringRequired;

    public FindMyPhoneNotify() {
    }

    public boolean getRingRequired() {
        return ringRequired;
    }

    public void setRingRequired(boolean ringRequired) {
        this.ringRequired = ringRequired;
    }
}
