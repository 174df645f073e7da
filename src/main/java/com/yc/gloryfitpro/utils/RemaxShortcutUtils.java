package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListener;
import com.yc.gloryfitpro.rksdk.listener.RemaxDeviceRkListenerManager;

/**
 * The RK watch's shortcuts (raise to wake 131072, 24-hour time 16384, ...). The watch reports the
 * shortcuts it offers and which are on as byte arrays; both are one bit mask, the first byte the
 * highest. The offered list is kept in SPDao as it arrives (this class listens to the RK reports
 * from its first use on, which MyApplication makes at start-up).
 */
public class RemaxShortcutUtils implements RemaxDeviceRkListener {

    private static RemaxShortcutUtils instance;

    private RemaxShortcutUtils() {
        RemaxDeviceRkListenerManager.getInstance().registerListener(this);
    }

    public static synchronized RemaxShortcutUtils getInstance() {
        if (instance == null) {
            instance = new RemaxShortcutUtils();
        }
        return instance;
    }

    @Override
    public void onDeviceShortcutSwitch(boolean result, byte[] data) {
        if (result && data != null) {
            int mask = toMask(data);
            UteLog.i("RemaxShortcutUtils shortcut list = " + Integer.toHexString(mask));
            SPDao.getInstance().setShortcutSwitchList(mask);
        }
    }

    /** Whether the watch offers the shortcut (one bit, e.g. 131072). */
    public boolean isSupportShortcutList(int shortcut) {
        return (SPDao.getInstance().getShortcutSwitchList() & shortcut) != 0;
    }

    /** Whether the shortcut is on in the status the watch reported. */
    public boolean queryShortcutStatus(byte[] data, int shortcut) {
        return data != null && (toMask(data) & shortcut) != 0;
    }

    /** The bytes as one mask, the first byte the highest; only the last four bytes count. */
    private static int toMask(byte[] data) {
        int mask = 0;
        for (byte b : data) {
            mask = (mask << 8) | (b & 0xFF);
        }
        return mask;
    }
}
