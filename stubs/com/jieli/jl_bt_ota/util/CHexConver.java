/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_bt_ota.util;

/** Byte and number conversions. */
public final class CHexConver {

    private CHexConver() {
    }

    /** The byte as an unsigned value 0..255. */
    public static int byteToInt(byte value) {
        return value & 0xFF;
    }

    /** The low eight bits of the number as a byte (so -1 gives 0xFF and 256 gives 0x00). */
    public static byte intToByte(int value) {
        return (byte) (value & 0xFF);
    }
}
