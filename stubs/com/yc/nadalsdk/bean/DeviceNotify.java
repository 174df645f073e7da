/* Stand-in for the maker's watch SDK (com.yc.nadalsdk), not served by any registry: backed by one simulated watch. */
package com.yc.nadalsdk.bean;

/** One notification the watch sends on its own: its type, error code (100000 = fine) and bean. */
public class DeviceNotify {

    private final int type;
    private final int errorCode;
    private final Object data;

    public DeviceNotify(int type, int errorCode, Object data) {
        this.type = type;
        this.errorCode = errorCode;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getData() {
        return data;
    }
}
