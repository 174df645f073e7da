package com.yc.gloryfitpro.ui.customview.smart;

/**
 * Taps on the home pull-down header, by what it shows: the sync running, no watch bound
 * ("connect": go and bind one), the watch disconnected (help), and the close mark of a tip.
 */
public interface RemaxClassicsHeaderClickListener {
    void onSyncing();

    void onToDeviceConnect();

    void onBluetoothDisconnect();

    void onUnbindCloseTip();
}
