/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.utils.open;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Hex and text conversions. */
public final class GBUtils {

    private static final GBUtils INSTANCE = new GBUtils();

    private GBUtils() {
    }

    public static GBUtils getInstance() {
        return INSTANCE;
    }

    /** Bytes as upper-case hex, two digits each, no separators. */
    public String bytes2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Hex digits (spaces allowed) to bytes; null for null or an odd number of digits. */
    public byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        String clean = hex.replace(" ", "");
        if (clean.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[clean.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    /** Text as the hex of its ASCII codes, e.g. "AB" gives "4142". */
    public String stringToASCII(String text) {
        if (text == null) {
            return "";
        }
        return bytes2HexString(text.getBytes(StandardCharsets.US_ASCII));
    }
}
