/*
 * Holds the watch firmware information as a mutable bean.
 */
package com.yc.gloryfitpro.dao.bean;

/**
 * Firmware information of the bound watch (one record).
 */
public class DeviceInfoDao {
    private Long id;
    /**
     * Null until set, so a reader should expect null when no version has been stored yet.
     */
    private String systemVersion;

    public DeviceInfoDao() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
