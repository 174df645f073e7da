/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.watchface.bean;

public class WatchFaceCustomInfo {
    public WatchFaceCustomInfo() {
    }
}
