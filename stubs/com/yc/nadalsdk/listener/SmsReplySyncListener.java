/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.listener;

/** Progress of a quick-reply transfer: state 1 started, 2 finished; progress in percent. */
public interface SmsReplySyncListener {
    void onSmsReplySyncState(int state);

    void onSmsReplySyncProgress(int progress);
}
