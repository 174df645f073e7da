/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.scan;

import java.util.List;

/** Results of a scan, called on the main looper. */
public interface UteScanCallback {
    void onScanning(UteScanDevice device);

    void onScanComplete(List<UteScanDevice> devices);

    void onScanFailed(int errorCode);
}
