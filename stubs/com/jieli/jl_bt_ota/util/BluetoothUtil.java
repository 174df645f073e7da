/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_bt_ota.util;

import java.util.Locale;

/** Bluetooth address conversions. */
public final class BluetoothUtil {

    private BluetoothUtil() {
    }

    /** "AA:BB:CC:DD:EE:10" to its six bytes, most significant first; null if not an address. */
    public static byte[] addressCovertToByteArray(String address) {
        if (address == null) {
            return null;
        }
        String[] parts = address.trim().split(":");
        if (parts.length != 6) {
            return null;
        }
        byte[] out = new byte[6];
        try {
            for (int i = 0; i < 6; i++) {
                if (parts[i].length() != 2) {
                    return null;
                }
                out[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return out;
    }

    /** Six bytes to "AA:BB:CC:DD:EE:10" (upper case); null if not six bytes. */
    public static String hexDataCovetToAddress(byte[] data) {
        if (data == null || data.length != 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder(17);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
