/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.listener;

/**
 * Progress of a contacts transfer (progress in percent), then its end: status 1 done, 2 refused
 * by the watch, 3 link lost. Called on the main looper.
 */
public interface ContactsSyncListener {
    void onContactsSyncStatus(int status);

    void onContactsSyncProgress(int progress);
}
