/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

public class HonorAccountConfig {
    private String currentHuid;

    public HonorAccountConfig() {
    }

    public String getCurrentHuid() {
        return currentHuid;
    }

    public void setCurrentHuid(String currentHuid) {
        this.currentHuid = currentHuid;
    }
}
