package com.yc.gloryfitpro.ui.view.scan;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/**
 * Search-screen callbacks: scan results as they come, the scan's end with every watch seen, and
 * the connection state of the watch picked (0 disconnected, 1 connecting, 2 connected).
 */
public interface SearchDeviceView extends BaseView {
    /** Called once for each advertisement seen; onScanComplete then gets the whole list. */
    void onScanning(UteScanDevice device);

    void onScanComplete(List<UteScanDevice> devices);

    /** Whether a scan was started (true) or stopped (false). */
    void isStartScan(boolean isScan);

    /** 连接状态发生了改变 */
    void bleManualConnectStateChange(int state);
}
