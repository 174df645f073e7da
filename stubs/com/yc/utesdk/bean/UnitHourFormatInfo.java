/* Stand-in for the maker's watch SDK (com.yc.utesdk), not served by any registry: backed by one simulated watch. */
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
    private int deviceUnit;
    private int deviceHourFormat;

    public UnitHourFormatInfo() {
    }

    public int getDeviceUnit() {
        return deviceUnit;
    }

    public void setDeviceUnit(int deviceUnit) {
        this.deviceUnit = deviceUnit;
    }

    public int getDeviceHourFormat() {
        return deviceHourFormat;
    }

    public void setDeviceHourFormat(int deviceHourFormat) {
        this.deviceHourFormat = deviceHourFormat;
    }
}
