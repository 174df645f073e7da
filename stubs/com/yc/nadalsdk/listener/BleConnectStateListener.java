/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.listener;

/** Link state changes: 0 disconnected, 1 connecting, 2 connected. Called on the main looper. */
public interface BleConnectStateListener {
    void onConnectStateChange(int state);
}
